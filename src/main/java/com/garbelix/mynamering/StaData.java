/*
 * Holds process-wide static strings shared between activities; StyleActivity writes style, and
 * each activity here builds its interstitial from adif.
 */
package com.garbelix.mynamering;

public class StaData {
    public static String name;
    public static String path;
    public static String posttxt;
    public static String pretxt;
    public static String lang;
    public static String style;

    public static String apid="YOUR_GREEDYGAME_APP_ID";
    public static String adif="YOUR_AD_UNIT_ID";

}

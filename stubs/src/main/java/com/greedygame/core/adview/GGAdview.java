package com.greedygame.core.adview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.greedygame.core.adview.interfaces.AdLoadCallback;

/**
 * Stand-in for the GreedyGame banner view (an ad service, not rebuilt here): a grey placeholder
 * that serves a blank ad and reports it loaded through the main looper.
 */
public class GGAdview extends TextView {

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(final AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded();
            }
        });
    }
}

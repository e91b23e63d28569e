package com.nabinbhandari.android.permissions;

/**
 * Replacement for the permissions library's handler, which no registry here serves: told when
 * every permission asked for is granted.
 */
public abstract class PermissionHandler {
    public abstract void onGranted();
}

// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), written for this app; it holds only the members the app calls.
package com.tbruyelle.rxpermissions2;

/**
 * The result for several permissions combined.
 */
public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}

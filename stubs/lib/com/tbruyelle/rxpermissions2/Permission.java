// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), written for this app; it holds only the members the app calls.
package com.tbruyelle.rxpermissions2;

/**
 * The result for one permission, or for several combined.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}

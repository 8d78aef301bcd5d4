/*
 * Holds one jumpPath string, exposed by a getter and without any setter.
 */
package com.lanvatra.tiantianzhuan.bean;

public class FaceToFaceInviteBean {
    private String jumpPath;

    public String getJumpPath() {
        return jumpPath;
    }
}

/*
 * Read-only holder of five Strings: url, title, describe, share_img and inviteContentLink, each
 * returned as held and null if never set.
 */
package com.lanvatra.tiantianzhuan.bean;

public class InviteBean {
    private String url, title, describe, share_img, inviteContentLink;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getInviteContentLink() {
        return inviteContentLink;
    }
}

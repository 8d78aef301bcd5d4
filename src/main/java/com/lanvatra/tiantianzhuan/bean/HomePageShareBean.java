package com.lanvatra.tiantianzhuan.bean;

/**
 * A recorded share: the web page to hand to WeChat and the reward it earned.
 */
public class HomePageShareBean {
    private String url, title, describe, img, amount;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImg() {
        return img;
    }

    public String getAmount() {
        return amount;
    }
}

package com.lanvatra.tiantianzhuan.util;

public class StringUtils {

    public static boolean notEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * @return the url with "http://" in front when it has no scheme
     */
    public static String getWebViewUrl(String url) {
        return url.contains("://") ? url : "http://" + url;
    }
}

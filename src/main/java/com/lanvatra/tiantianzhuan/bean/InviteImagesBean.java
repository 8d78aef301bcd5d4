/*
 * Wraps a list of ListBean rows, each pairing an image_max and an image_min String; neither getter
 * substitutes a value for null.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class InviteImagesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image_max, image_min;

        public String getImage_max() {
            return image_max;
        }

        public String getImage_min() {
            return image_min;
        }
    }
}

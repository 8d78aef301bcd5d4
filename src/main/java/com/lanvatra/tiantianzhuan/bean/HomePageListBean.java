/*
 * Wraps a list of ListBean rows; each row carries an int id, display texts such as title, tagsName
 * and price, a jumpUrl and the img string list.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class HomePageListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * show_img_num is a separate int from img, so nothing here ties it to img.size().
         */
        private int id, show_img_num;
        /**
         * price and total_amount are kept as Strings, so no arithmetic is done on them here.
         */
        private String title, tagsName, price, total_amount, jumpUrl;
        private List<String> img;

        public int getId() {
            return id;
        }

        public int getShow_img_num() {
            return show_img_num;
        }

        public String getTitle() {
            return title;
        }

        public String getTagsName() {
            return tagsName;
        }

        public String getPrice() {
            return price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public List<String> getImg() {
            return img;
        }
    }
}

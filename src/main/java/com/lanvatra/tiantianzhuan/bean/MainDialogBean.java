/*
 * Holds two Strings, home_url and home_picture_url, and can cross a Parcel: writeToParcel writes
 * them and the Parcel constructor reads them back.
 */
package com.lanvatra.tiantianzhuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The home pop-up. Parcelable because MainActivity hands it to MainDialogFragment in a Bundle.
 */
public class MainDialogBean implements Parcelable {
    private String home_url, home_picture_url;

    /**
     * Reads in the same order writeToParcel writes, home_url then home_picture_url; swapping
     * either side would exchange the two values.
     */
    protected MainDialogBean(Parcel in) {
        home_url = in.readString();
        home_picture_url = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable contract requires to rebuild instances and arrays
     * of them.
     */
    public static final Creator<MainDialogBean> CREATOR = new Creator<MainDialogBean>() {
        @Override
        public MainDialogBean createFromParcel(Parcel in) {
            return new MainDialogBean(in);
        }

        @Override
        public MainDialogBean[] newArray(int size) {
            return new MainDialogBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(home_url);
        dest.writeString(home_picture_url);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public String getHome_url() {
        return home_url;
    }

    public String getHome_picture_url() {
        return home_picture_url;
    }
}

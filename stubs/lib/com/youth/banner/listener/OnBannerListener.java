// Stand-in for the youth Banner library 1.4.x (com.youth.banner), written for this app; it holds only the members the app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position the index of the tapped item in the list given to setImages
     */
    void OnBannerClick(int position);
}

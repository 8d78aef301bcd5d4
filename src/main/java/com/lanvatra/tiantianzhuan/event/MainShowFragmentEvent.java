package com.lanvatra.tiantianzhuan.event;

/**
 * Asks MainActivity to show a tab: 0 home, 1 team, 2 mine.
 */
public class MainShowFragmentEvent {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

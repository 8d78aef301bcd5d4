// Stand-in for the OpenInstall SDK (com.fm.openinstall), written for this app; it holds only the members the app calls.
package com.fm.openinstall.model;

/**
 * What a wake-up link carries: the channel code and the other parameters as a JSON object text.
 */
public class AppData {

    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}

// Stand-in for the OpenInstall SDK (com.fm.openinstall), written for this app; it holds only the members the app calls.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenInstall {

    private static final String KEY_CHANNEL = "channelCode";

    /**
     * When the intent carries a wake-up link (a hierarchical data Uri), passes its query
     * parameters to the adapter: channelCode as the channel, the others as the data.
     */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !uri.isHierarchical()) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                if (!KEY_CHANNEL.equals(name)) {
                    data.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        adapter.onWakeUp(new AppData(uri.getQueryParameter(KEY_CHANNEL), data.toString()));
    }
}

// Stand-in for the OpenInstall SDK (com.fm.openinstall), written for this app; it holds only the members the app calls.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    /**
     * Calls the adapter when the intent carries a wake-up link (a data Uri).
     */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (intent != null && intent.getData() != null) {
            adapter.onWakeUp(new AppData());
        }
    }
}

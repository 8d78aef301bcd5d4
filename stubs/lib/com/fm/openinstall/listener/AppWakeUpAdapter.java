// Stand-in for the OpenInstall SDK (com.fm.openinstall), written for this app; it holds only the members the app calls.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}

// Stand-in for the OpenInstall SDK (com.fm.openinstall), written for this app; it holds only the members the app calls.
package com.fm.openinstall.model;

/**
 * What a wake-up link carries; the app reads none of it.
 */
public class AppData {
}

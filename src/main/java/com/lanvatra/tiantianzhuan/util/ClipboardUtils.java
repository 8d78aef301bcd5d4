/*
 * Puts plain text on the system clipboard.
 */
package com.lanvatra.tiantianzhuan.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label, and it replaces whatever the primary clip held before.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}

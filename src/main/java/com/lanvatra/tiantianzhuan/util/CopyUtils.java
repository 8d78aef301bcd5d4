package com.lanvatra.tiantianzhuan.util;

/**
 * Copies text to the clipboard without a Context of the caller's.
 */
public class CopyUtils {

    /**
     * @return true when the text was copied, false for empty text
     */
    public static boolean copy(String text) {
        if (!StringUtils.notEmpty(text)) {
            return false;
        }
        ClipboardUtils.copyTextToClipboard(ContextUtil.getContext(), text);
        return true;
    }
}

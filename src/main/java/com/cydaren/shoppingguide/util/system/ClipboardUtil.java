/*
 * Reads the clipboard's first item as text through a stored application context. init must run
 * before getClipboardText; otherwise appContext is still null.
 */
package com.cydaren.shoppingguide.util.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 粘贴板. 使用前由页面调用init传入Context.
 */
public class ClipboardUtil {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    // 粘贴板上的文字, 没有时返回null
    public static String getClipboardText() {
        ClipboardManager manager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null) {
            return null;
        }
        // coerceToText also turns a non-text item, such as a URI or an intent, into text.
        return clip.getItemAt(0).coerceToText(appContext).toString();
    }
}

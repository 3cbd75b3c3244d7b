/*
 * Hides the soft keyboard for the window the given edit text belongs to, using the input method
 * service and that edit text's window token.
 */
package com.cydaren.shoppingguide.util.system;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyboardUtil {

    // 隐藏编辑框的软键盘, flags同InputMethodManager.hideSoftInputFromWindow
    public static void hideSoftInput(EditText editText, int flags) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), flags);
    }
}

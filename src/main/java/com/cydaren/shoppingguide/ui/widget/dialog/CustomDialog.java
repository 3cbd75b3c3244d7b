/*
 * Builder collects the message and each button's text and listener. create then builds a new
 * CustomDialog on the given Activity from the dialog_custom layout and wires two text views as
 * buttons. A button click only passes BUTTON_POSITIVE or BUTTON_NEGATIVE to that button's
 * listener, and no code in this class dismisses the dialog.
 */
package com.cydaren.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dataoke.shoppingguide.app969672.R;

/**
 * 提示弹窗: 一段消息, 确定和取消两个按钮. 由Builder创建.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(activity);
            // Window features must be requested before setContentView, so this order is required.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);
            ((TextView) dialog.findViewById(R.id.tv_custom_dialog_message)).setText(message);
            setButton(dialog, R.id.tv_custom_dialog_positive, positiveText, positiveListener, BUTTON_POSITIVE);
            setButton(dialog, R.id.tv_custom_dialog_negative, negativeText, negativeListener, BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * Shared by both buttons: id picks the text view in the layout, and which is passed back
         * so the listener knows which button was clicked.
         */
        private static void setButton(final CustomDialog dialog, int id, String text,
                                      final DialogInterface.OnClickListener listener, final int which) {
            TextView button = (TextView) dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog itself, so it can call dismiss on it.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}

/*
 * Modal loading dialog run through static methods that keep at most one instance.
 */
package me.mvp.demo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import me.mvp.demo.R;

/**
 * <p>描述：加载中对话框，同一时间只显示一个<p>
 */
public class LoadingDialog extends Dialog {

    /**
     * Holds the dialog currently shown, or null after hideDialog.
     */
    private static LoadingDialog mDialog;

    private LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        setContentView(R.layout.layout_dialog_loading);
        ((TextView) findViewById(R.id.tv_loading_msg)).setText(message);
        setCancelable(cancelable);
        // Touching outside never closes it; only the cancelable flag lets the back key close it.
        setCanceledOnTouchOutside(false);
    }

    public static void showDialog(Context context, int resId) {
        // This overload is cancelable by default.
        showDialog(context, resId, true);
    }

    public static void showDialog(Context context, int resId, boolean cancelable) {
        showDialog(context, context.getString(resId), cancelable);
    }

    public static void showDialog(Context context, String message, boolean cancelable) {
        // The previous dialog is dismissed first, so two loading dialogs never stack.
        hideDialog();
        mDialog = new LoadingDialog(context, message, cancelable);
        mDialog.show();
    }

    public static void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, for example after the user cancelled it.
        mDialog = null;
    }
}

/*
 * Confirm dialog with a title, content text, and cancel and confirm buttons. Title, content and
 * the outside-touch setting are stored in fields and also pushed to the live views or dialog once
 * they exist, so they can be set before or after show().
 */
package me.mvp.demo.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.mvp.demo.R;

/**
 * <p>描述：通用提示对话框（标题、内容、取消/确定）<p>
 * 标题、内容、监听可在 show() 之后设置。
 */
public class CommonDialog extends DialogFragment {

    private String mTitle;
    private String mContent;
    /**
     * Defaults to true; it is stored so that a value set before the Dialog exists can be applied
     * in onCreateView.
     */
    private boolean mCanceledOnTouchOutside = true;
    private DialogListener mDialogListener;

    private TextView mTvTitle;
    private TextView mTvContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_common, container, false);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        // getDialog() is null when the fragment has no dialog, so the stored setting is applied
        // only when there is one.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        }
        // Neither button dismisses the dialog; the listener must do that, and with no listener set
        // the taps do nothing.
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onCancel();
            }
        });
        view.findViewById(R.id.confirm_button).setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onConfirm();
            }
        });
        return view;
    }

    public void setTitle(String title) {
        mTitle = title;
        // Before onCreateView the text is only stored, and it is applied when the view is built.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setContent(String content) {
        mContent = content;
        if (mTvContent != null) {
            mTvContent.setText(content);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        // Before the Dialog exists the value is only stored, and onCreateView applies it later.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    public void setDialogListener(DialogListener listener) {
        mDialogListener = listener;
    }

    public interface DialogListener {
        void onCancel();

        void onConfirm();
    }
}

/*
 * Dialog with a title, one text field, and cancel and confirm buttons; the entered text goes to a
 * listener. Setters store their values in fields and also update views that already exist, so they
 * work before or after the view is built.
 */
package me.mvp.demo.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.mvp.demo.R;

/**
 * <p>描述：输入框对话框<p>
 * 标题、提示、监听可在 show() 之后设置。
 */
public class EditDialog extends DialogFragment {

    /**
     * These hold values given before onCreateView; the view fields below stay null until then.
     */
    private String mTitle;
    private String mHint;
    private DialogListener mDialogListener;

    private TextView mTvTitle;
    private EditText mEtContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_edit, container, false);
        mTvTitle = view.findViewById(R.id.tv_title);
        mEtContent = view.findViewById(R.id.et_content);
        // Values set before the view existed are applied here.
        mTvTitle.setText(mTitle);
        mEtContent.setHint(mHint);
        // The buttons do not dismiss the dialog; the listener must call dismiss, and with no
        // listener set the taps do nothing.
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onCancel();
            }
        });
        view.findViewById(R.id.confirm_button).setOnClickListener(v -> {
            if (mDialogListener != null) {
                // The raw text is passed on, possibly empty; checking it is up to the listener.
                mDialogListener.onConfirm(mEtContent.getText().toString());
            }
        });
        return view;
    }

    public void setTitle(String title) {
        mTitle = title;
        // Before onCreateView the value is only stored, and it is applied when the view is
        // created.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setHint(String hint) {
        mHint = hint;
        if (mEtContent != null) {
            mEtContent.setHint(hint);
        }
    }

    public void setDialogListener(DialogListener listener) {
        mDialogListener = listener;
    }

    public interface DialogListener {
        void onCancel();

        void onConfirm(String text);
    }
}

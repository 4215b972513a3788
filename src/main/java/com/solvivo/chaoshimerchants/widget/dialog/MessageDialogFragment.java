/*
 * Shows a message dialog with a title, a message, a right button and an optional left button,
 * configured through chained setters that return the fragment. The setters only store values, so
 * they must be called before the views are created, and initViews then copies any non-empty text
 * into the layout. Button clicks go to the positive or negative listener along with the fragment
 * itself. Neither button dismisses the dialog on its own, so the listener must do it if needed.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseDialogFragment;
import com.solvivo.chaoshimerchants.base.BasePresenter;

public class MessageDialogFragment extends BaseDialogFragment {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_submit)
    TextView tv_right_btn;

    @BindView(R.id.tv_left_btn)
    TextView tv_left_btn;

    /**
     * Null or empty values leave the layout's own texts in place.
     */
    String mTitle,mMessage,mPositiveText,mLeftText;
    /**
     * Zero until setWidth runs, and zero makes getDialogWidth fall back to its window-based width.
     */
    int width;
    PositiveListener positiveListener;
    NegativeListener negativeListener;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_dialog_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The close button is always hidden here.
        ibClose.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTitle))
            tvTitle.setText(mTitle);
        if (!TextUtils.isEmpty(mMessage))
            tvMessage.setText(mMessage);
        if (!TextUtils.isEmpty(mPositiveText))
            tv_right_btn.setText(mPositiveText);
        if (!TextUtils.isEmpty(mLeftText)){
            tv_left_btn.setText(mLeftText);
        }

        // The left button shows only when a negative listener exists, whatever left text was set.
        if (negativeListener != null){
            tv_left_btn.setVisibility(View.VISIBLE);
        }else{
            tv_left_btn.setVisibility(View.GONE);
        }
    }

    /**
     * A button whose listener is missing does nothing when clicked.
     */
    @OnClick({R.id.btn_submit,R.id.tv_left_btn,R.id.ib_close})
    public void onClickItem(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                if (positiveListener != null)
                    positiveListener.onClick(this);
                break;
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.tv_left_btn:
                if (negativeListener != null)
                    negativeListener.onClick(this);
                break;
        }
    }

    @Override
    public int getDialogWidth() {
        // The width setWidth gave, else 80% of the window width, truncated: a 1080 px window
        // gives 864.
        return width > 0 ? width : (int)(getWindowWidth(getActivity())*0.8f);

    }
    public MessageDialogFragment setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public MessageDialogFragment setTitle(String title) {
        this.mTitle = title;
        return this;
    }


    public MessageDialogFragment setPositiveText(String positiveText) {
        this.mPositiveText = positiveText;
        return this;
    }

    public MessageDialogFragment setLeftText(String leftText) {
        this.mLeftText = leftText;
        return this;
    }

    /**
     * Stores a pixel width taken from the activity's window width. A 1080 px window with 0.5 gives
     * 540.
     */
    public MessageDialogFragment setWidth(Activity activity,float widthAspect) {
        this.width =(int)(getWindowWidth(activity)*widthAspect);
        return this;
    }
    /**
     * Passes the flag to the base class and returns this so the call can be chained.
     */
    public MessageDialogFragment setCancelableDailog(boolean b){
        super.setCancelableBackAndScreen(b);
        return this;
    }

    public MessageDialogFragment setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public MessageDialogFragment setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public interface PositiveListener {
        void onClick(BaseDialogFragment dialog);
    }

    public interface NegativeListener {
        void onClick(BaseDialogFragment dialog);
    }
}

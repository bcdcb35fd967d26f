/*
 * Dialog for entering an image verification code. loadCode stores a key and loads the matching
 * image from AppConstants' URL with Picasso. The refresh icon calls reloadCode, which loads again
 * for the stored key. Confirm passes the key and the typed text to the VerificationListener.
 * loadCode should run before refresh or confirm, so codeKey is set.
 */
package com.dallavan.jktandroid.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.AppConstants;

public class VerificationCodeDialog extends Dialog implements View.OnClickListener{

    private EditText codeInput;

    private Button cancelButton,confirmButton;

    private ImageView codeImage,refreshView;

    private Context context;

    /**
     * Public, so it can be assigned directly as well as through setListener.
     */
    public VerificationListener listener;

    /**
     * Set only by loadCode; refresh and confirm both read it.
     */
    private String codeKey;

    public interface VerificationListener {
        void onVerify(String key,String code);
    }

    public VerificationCodeDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VerificationCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    protected VerificationCodeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Outside touches do not close the dialog; the cancel button or the back key does.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_verficationcode);

        refreshView = findViewById(R.id.dialog_verficationcode_refresh);
        codeInput = findViewById(R.id.dialog_verficationcode_et);
        cancelButton = findViewById(R.id.dialog_verficationcode_btn1);
        confirmButton = findViewById(R.id.dialog_verficationcode_btn2);
        codeImage = findViewById(R.id.dialog_verficationcode_iv);

        refreshView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_verficationcode_refresh:
                reloadCode();
                break;
            case R.id.dialog_verficationcode_btn1:
                if(isShowing()) {
                    dismiss();
                }
                break;
            case R.id.dialog_verficationcode_btn2:
                // Confirm leaves the dialog open, so whoever handles onVerify decides when to
                // dismiss it.
                if(listener!=null) {
                    // The text may be empty, and the key is null if loadCode has not run yet.
                    listener.onVerify(codeKey,codeInput.getText().toString());
                }
                break;
            default:
                break;
        }
    }


    public void setListener(VerificationListener listener) {
        this.listener = listener;
    }

    /**
     * skipMemoryCache makes Picasso fetch again instead of reusing the in-memory image for the
     * same URL, so a refresh can show a new code; fit scales it to codeImage.
     */
    public void reloadCode() {
        Picasso.with(context)
                .load(AppConstants.getVerifyCodeUrl(codeKey))
                .placeholder(R.mipmap.default_loading)
                .skipMemoryCache().fit()
                .into(codeImage);
    }

    public void loadCode(String codeKey) {
        this.codeKey = codeKey;

        Picasso.with(context)
                .load(AppConstants.getVerifyCodeUrl(this.codeKey))
                .placeholder(R.mipmap.default_loading)
                .skipMemoryCache().fit()
                .into(codeImage);
    }
}

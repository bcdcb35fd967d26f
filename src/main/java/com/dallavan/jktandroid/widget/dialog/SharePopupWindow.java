/*
 * Shows a full-screen popup of share targets. Picking one captures the anchor view as a bitmap and
 * either shares it through the UMShare library to WEIXIN or WEIXIN_CIRCLE, or hands it to a
 * ShareImageCallback for other types. The constructor builds, wires and shows the popup at once.
 * The back key, any touch on the root view and the close button all route to dismissWithAnimation,
 * as does each completed choice.
 */
package com.dallavan.jktandroid.widget.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.ClickThrottle;
import com.dallavan.jktandroid.util.ScreenCapture;
import com.dallavan.jktandroid.bean.ShareType;

public class SharePopupWindow extends PopupWindow {
    private Activity activity;
    private View contentView;
    private ShareToTypeLayout shareTypeLayout;

    private RelativeLayout popLayout;
    private View bgView;


    /**
     * Receives the captured bitmap for every share type other than the two WEIXIN ones.
     */
    public interface ShareImageCallback {
        void onImageReady(Bitmap imageBitmap);
    }

    /**
     * Null means non-WEIXIN selections capture an image but deliver it nowhere.
     */
    ShareImageCallback imageCallback;

    public SharePopupWindow(Context context, final View anchor) {

        // On a new instance isShowing is false, so this branch builds the popup and shows it
        // straight away.
        if (!this.isShowing()) {
            // The context must be an Activity, or this cast throws ClassCastException.
            this.activity = (Activity) context;
            contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_share,null);
            popLayout = contentView.findViewById(R.id.pop_layout);
            bgView = contentView.findViewById(R.id.viewBg);

            // Focus in touch mode lets popLayout receive key events, so the back-key listener
            // below can fire.
            popLayout.setFocusableInTouchMode(true);
            popLayout.setOnKeyListener(new View.OnKeyListener() { // 监听返回键
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The back key is consumed only when it actually dismisses the popup;
                    // otherwise it passes on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (SharePopupWindow.this.isShowing()) {
                            SharePopupWindow.this.dismiss();
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
            });
            contentView.findViewById(R.id.PopshareToBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissWithAnimation();
                }
            });
            shareTypeLayout = contentView.findViewById(R.id.PopshareToTypeLayout);
            shareTypeLayout.setShareTypes(ShareType.getShareTypeList());
            shareTypeLayout.setListener(new ShareToTypeLayout.ShareTypeListener() {
                @Override
                public void onTypeSelected(int shareType) {
                    // Taps that ClickThrottle.isFastClick flags are dropped, so quick repeated
                    // taps do not capture and share again.
                    if(!ClickThrottle.isFastClick()) {
                        // The anchor is captured at tap time, so the image shows the anchor's
                        // content when the type is chosen.
                        shareToPlatform(shareType, ScreenCapture.captureView(anchor));
                    }
                }
            });
            this.setOutsideTouchable(true);
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch reaching the root view dismisses; returning false leaves the event
                    // unconsumed.
                    dismissWithAnimation();
                    return false;
                }
            });
            this.setContentView(contentView);
            this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            // PopupWindow needs a non-null background to handle outside touches and back-key
            // dismissal on older platform versions.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);


            // Slides popLayout down by its measured height while dimming bgView alpha from 1 to
            // 0.7 over 300 ms.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(popLayout,"translationY",0,popLayout.getMeasuredHeight()),
                    ObjectAnimator.ofFloat(bgView,"alpha",1f,0.7f ));
            set.setDuration(300).start();
            this.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);


        }
    }

    private void shareToPlatform(int type,Bitmap bitmap) {
        // A failed capture shows a toast and leaves the popup open.
        if (bitmap==null) {
            Toast.makeText(activity,"无法获取到图片",Toast.LENGTH_SHORT).show();
        } else {
            switch (type) {
                // Both WEIXIN cases build the same titled UMImage and differ only in platform; the
                // outcome is reported through ShareResultListener toasts.
                case ShareType.ShareToWeiXin: {
                    UMImage umImage = new UMImage(activity,bitmap) ;
                    umImage.setTitle("健康听讲师");
                    new ShareAction(activity).withMedia(umImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(new ShareResultListener())
                            .share();
                    dismissWithAnimation();
                    break;
                }
                case ShareType.ShareToWeixinZone: {
                    UMImage umImage = new UMImage(activity,bitmap) ;
                    umImage.setTitle("健康听讲师");
                    new ShareAction(activity).withMedia(umImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new ShareResultListener())
                            .share();
                    dismissWithAnimation();
                    break;
                }
                // Any other type value, including one not in the list, goes to the image callback.
                default: {
                    this.dispatchBitmap(bitmap);
                    dismissWithAnimation();
                    break;
                }
            }
        }
    }

    private void dispatchBitmap(Bitmap imageBitmap) {
        if(imageCallback!=null) {
            imageCallback.onImageReady(imageBitmap);
        }
    }

    public void dismissWithAnimation() {
        // The isShowing guard makes repeat calls no-ops; the window is dismissed first, then the
        // reverse animation runs on its views.
        if (this.isShowing()) {
            this.dismiss();

            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(popLayout,"translationY",popLayout.getMeasuredHeight(),0),
                    ObjectAnimator.ofFloat(bgView,"alpha",0.7f,1f) );
            set.setDuration(300).start();

        }
    }

    public void setImageCallback(ShareImageCallback callback) {
        this.imageCallback = callback;
    }

    /**
     * Turns each share callback into a short toast on the activity; the success and failure
     * messages include the platform's enum name.
     */
    private class ShareResultListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(activity,"请稍等",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity,"分享到"+platform.name()+"成功",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity,"分享到"+platform.name()+"失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity,"取消分享",Toast.LENGTH_SHORT).show();
        }
    }
}

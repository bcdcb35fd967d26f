/*
 * Runs the second registration step, in which the user picks a photo of the front and of the back
 * of an ID card. Each photo is compressed, stored by side and shown in its image view. Tapping an
 * image records which side is being picked and opens the album picker, and the picked path comes
 * back through onActivityResult. The next button checks that both sides are present. It then posts
 * a kind-12 CommandMessage carrying the sex and name from step 1 plus the map of image paths.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.DisplayUtil;
import com.dallavan.jktandroid.util.ImageUtils;
import com.dallavan.jktandroid.bean.RegisterStepBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseFragment;
import com.dallavan.jktandroid.widget.album.Album;

import java.io.File;
import java.util.HashMap;

public class RegisterStep2Fragment extends BaseFragment {
    @BindView(R.id.register_step2_idcardz_iv)
    ImageView mRegisterStep2IdcardzIv;
    @BindView(R.id.register_step2_idcardf_iv)
    ImageView mRegisterStep2IdcardfIv;
    @BindView(R.id.register_step2_next_btn)
    Button mRegisterStep2NextBtn;

    // 0: front of the ID card, 1: back
    private int currentSide = -1;
    /**
     * Has the same value as RegisterStepActivity.requestCode, which the activity checks before it
     * forwards a picker result here.
     */
    private static final int requestCode = 0x01;
    /**
     * Keyed by side, 0 or 1; picking the same side again overwrites its entry. The map itself
     * travels in the step 2 message.
     */
    private HashMap<Integer, String> imagePaths = new HashMap<>();
    private RegisterStepBean registerBean;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_second;
    }

    @Override
    public void setUp() {
        readArguments();
    }

    @Override
    public void initViews() {

    }

    private void readArguments() {
        // The activity fills this bean from the kind-11 message, so at this step it holds only the
        // sex and the name.
        registerBean = (RegisterStepBean) getArguments().getSerializable("register");
    }


    @OnClick({R.id.register_step2_idcardz_iv, R.id.register_step2_idcardf_iv, R.id.register_step2_next_btn})
    void onRegisterNextBtnClick(View view) {
        switch (view.getId()) {
            case R.id.register_step2_idcardz_iv:
                currentSide = 0;
                openAlbum();
                break;
            case R.id.register_step2_idcardf_iv:
                currentSide = 1;
                openAlbum();
                break;
            case R.id.register_step2_next_btn:
                validateImages();
                break;
        }
    }

    private void openAlbum() {
        // The picker is started with the hosting activity. The activity passes a result with this
        // code and RESULT_OK on to the top fragment, which is this one.
        Album.startAlbum(activity, requestCode, 1, ContextCompat.getColor(activity, R.color.colorAccent), ContextCompat.getColor(activity, R.color.colorAccent), false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned path is used. currentSide still holds the side chosen by the
        // last image tap, and that decides where the picture goes.
        saveAndShowImage(Album.parseResult(data).get(0));
    }

    private void saveAndShowImage(String path) {
        // The side is passed along with the path. On a null result the error branch runs and any
        // earlier image for that side stays in place.
        String img = ImageUtils.compressPicture(currentSide, path);
        if (img != null) {
            imagePaths.put(currentSide, img);
            // The picture is resized to 60% by 40% of the screen width, for example 648 by 432
            // pixels on a screen 1080 pixels wide. skipMemoryCache makes Picasso decode the file
            // again instead of reusing a cached bitmap.
            Picasso.with(activity).load(new File(img)).skipMemoryCache().resize((int) (DisplayUtil.getScreenWidth(activity) * 0.6), (int) (DisplayUtil.getScreenWidth(activity) * 0.4)).centerCrop().into(currentSide == 0 ? mRegisterStep2IdcardzIv : mRegisterStep2IdcardfIv);
        } else {
            showErrorMessage("上传失败,无sd卡可读写");
        }

    }

    private void validateImages() {
        // The front is checked first, so with neither side set only the front message shows. A
        // null entry and an empty entry both count as missing.
        if (imagePaths.get(0) == null || TextUtils.isEmpty(imagePaths.get(0))) {
            showErrorMessage("请上传身份证正面");
        } else if (imagePaths.get(1) == null || TextUtils.isEmpty(imagePaths.get(1))) {
            showErrorMessage("请上传身份证背面");
        } else {
            submitRegister();
        }
    }

    /**
     * Sex and name are carried over from the step 1 bean and become the status and title of the
     * message, which the activity reads to build step 3.
     */
    private void submitRegister() {
        // 12: step 2 finished
        RxBus.getInstance().post(
                new CommandMessage(12,
                        registerBean.getSex(),
                        registerBean.getName(),
                        imagePaths
                )
        );
    }
}

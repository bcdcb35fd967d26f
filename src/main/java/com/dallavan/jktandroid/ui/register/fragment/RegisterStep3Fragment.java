/*
 * Runs the third registration step. The user enters a hospital, a department and a personal
 * introduction, chooses one of two proof paths with a radio group, and picks photos that are
 * compressed and previewed. setUp styles the profile label, resets the radio group to the doctor
 * option and reads the RegisterStepBean from the arguments, so it needs bound views and those
 * arguments. Clicking an image view records a slot in imageType and opens the album;
 * onActivityResult then stores the compressed file path in the bean's image map under that slot.
 * The next button checks the fields and the images the checked path needs, then posts a
 * CommandMessage on RxBus.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.picasso.Picasso;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.DensityUtils;
import com.dallavan.jktandroid.util.DisplayUtil;
import com.dallavan.jktandroid.util.ImageUtils;
import com.dallavan.jktandroid.bean.RegisterStepBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseFragment;
import com.dallavan.jktandroid.widget.album.Album;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.File;
import java.util.List;

public class RegisterStep3Fragment extends BaseFragment {

    /**
     * Request code handed to the album screen when it is opened.
     */
    private static final int ALBUM_REQUEST_CODE = 1;

    @BindView(R.id.register_edit_hospital_et)
    EditText mRegisterEditHospitalEt;
    @BindView(R.id.register_edit_section_et)
    EditText mRegisterEditSectionEt;
    @BindView(R.id.register_edit_ins_et)
    EditText mRegisterEditInsEt;
    @BindView(R.id.register_step3_next_btn)
    Button mRegisterStep3NextBtn;
    @BindView(R.id.register_profile_tv)
    TextView mRegisterProfileTv;
    @BindView(R.id.register_step3_doctor_iv)
    ImageView mRegisterStep3DoctorIv;
    @BindView(R.id.register_step3_doctor_ll)
    PercentLinearLayout mRegisterStep3DoctorLl;
    @BindView(R.id.register_step3_doctor_personal_iv)
    ImageView mRegisterStep3DoctorPersonalIv;
    @BindView(R.id.register_step3_doctor_practice_iv)
    ImageView mRegisterStep3DoctorPracticeIv;
    @BindView(R.id.register_step3_practice_ll)
    PercentLinearLayout mRegisterStep3PracticeLl;
    @BindView(R.id.register_step3_doctor_rb)
    RadioButton mRegisterStep3DoctorRb;
    @BindView(R.id.register_step3_practice_rb)
    RadioButton mRegisterStep3PracticeRb;
    @BindView(R.id.register_step3_doctor_rg)
    RadioGroup mRegisterStep3DoctorRg;

    /**
     * Comes from the fragment arguments. Its image map collects picked file paths keyed by
     * imageType and is sent whole with the submit message.
     */
    private RegisterStepBean registerStepBean;
    // 2: work card, 3: practice certificate, 4: personal info page
    private int imageType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_third;
    }

    @Override
    public void setUp() {
        // Styling reads the label's current text, so it works on the text the layout already set.
        highlightProfileText();
        setupRoleSwitch();
        loadStepBean();
    }

    private void setupRoleSwitch() {
        mRegisterStep3DoctorLl.setVisibility(View.VISIBLE);
        mRegisterStep3PracticeLl.setVisibility(View.GONE);
        mRegisterStep3DoctorRb.setChecked(true);
        mRegisterStep3PracticeRb.setChecked(false);
        // The listener is attached after the initial checks, so those setChecked calls fire
        // nothing; that is why the two layouts are set directly above.
        mRegisterStep3DoctorRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    // Only the practice button shows the practice layout. Any other id, including
                    // the -1 a RadioGroup reports when cleared, shows the doctor layout.
                    case R.id.register_step3_practice_rb:
                        mRegisterStep3DoctorLl.setVisibility(View.GONE);
                        mRegisterStep3PracticeLl.setVisibility(View.VISIBLE);
                        break;
                    default:
                        mRegisterStep3DoctorLl.setVisibility(View.VISIBLE);
                        mRegisterStep3PracticeLl.setVisibility(View.GONE);
                        break;
                }

            }
        });
    }

    private void highlightProfileText() {
        SpannableString span = new SpannableString( mRegisterProfileTv.getText().toString());
        // The first four characters get a 16sp size, converted to pixels because AbsoluteSizeSpan
        // takes pixels here, and a black color. A label shorter than four characters makes setSpan
        // throw IndexOutOfBoundsException.
        span.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(activity,16)), 0, 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black)), 0, 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRegisterProfileTv.setText(span);
    }

    private void loadStepBean() {
        // Needs arguments holding a RegisterStepBean under the key "register". showPickedImage and
        // validateInput both use the bean without a null check.
        registerStepBean = (RegisterStepBean) getArguments().getSerializable("register");
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.register_step3_doctor_iv, R.id.register_step3_next_btn,R.id.register_step3_doctor_practice_iv, R.id.register_step3_doctor_personal_iv})
    void onRegisterNextBtnClick(View view) {
        // Each image click sets its slot before opening the album, because onActivityResult uses
        // imageType to decide where the picked file goes. The next button only validates.
        switch (view.getId()) {

            case R.id.register_step3_doctor_iv:
                imageType = 2;
                openAlbum();
                break;
            case R.id.register_step3_doctor_practice_iv:
                imageType = 3;
                openAlbum();
                break;
            case R.id.register_step3_doctor_personal_iv:
                imageType = 4;
                openAlbum();
                break;
            case R.id.register_step3_next_btn:
                validateInput();
                break;
        }
    }

    private void openAlbum() {
        Album.startAlbum(activity, ALBUM_REQUEST_CODE, 1, ContextCompat.getColor(activity,R.color.colorAccent), ContextCompat.getColor(activity,R.color.colorAccent), false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the first returned path. It lands in the slot set by the most recent image click.
        List<String> result = Album.parseResult(data);
        showPickedImage(result.get(0));
    }

    private void showPickedImage(String pickedFileName) {
        // A null result from compression is treated as a storage failure and shows the no-SD-card
        // upload error; nothing is stored or previewed.
        String fileName = ImageUtils.compressPicture(imageType, pickedFileName);
        if (fileName != null) {
            // put replaces any earlier pick for the same slot, so choosing again overwrites the
            // previous file.
            registerStepBean.getImagePath().put(imageType, fileName);
            if (imageType == 2) {
                // The work-card preview is 60% by 40% of the screen width; on a 1080px screen that
                // is 648 by 432.
                Picasso.with(activity).load(new File(fileName))
                        .skipMemoryCache()
                        .resize((int) (DisplayUtil.getScreenWidth(activity) * 0.6), (int) (DisplayUtil.getScreenWidth(activity) * 0.4))
                        .centerCrop()
                        .into(mRegisterStep3DoctorIv);
            } else {
                // The practice and personal previews are half the screen width minus 30dp, with
                // height at 80% of that width. For example, 1080px at density 3 gives 540 − 90 =
                // 450 wide and 360 high.
                int w = DisplayUtil.getScreenWidth(activity)/2 - DensityUtils.dpToPx(activity,30);
                int h = (int) (w*0.8);
                Picasso.with(activity).load(new File(fileName))
                        .skipMemoryCache()
                        .resize(w, h)
                        .centerCrop()
                        .into(imageType == 3 ? mRegisterStep3DoctorPracticeIv : mRegisterStep3DoctorPersonalIv);
            }
        } else {
            showErrorMessage("上传失败,无sd卡可读写");
        }

    }

    @OnTextChanged(value = R.id.register_edit_hospital_et,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterHospitalTextChanged(Editable editable){
        // Warns on every edit while the trimmed text is over 20 characters, but leaves the text as
        // it is; validateInput checks the same limit again before submitting.
        if(editable.toString().trim().length()>20){
            showErrorMessage("所属医院不能超过20个字");
        }
    }
    @OnTextChanged(value = R.id.register_edit_section_et,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterSectionTextChanged(Editable editable){
        if(editable.toString().trim().length()>20){
            showErrorMessage("科室不能超过20个字");
        }
    }

    private void validateInput() {
        // The trim check catches whitespace-only input that isEmpty alone would accept. Checks run
        // in order and only the first failure is shown.
        if (TextUtils.isEmpty(mRegisterEditHospitalEt.getText().toString()) || "".equals(mRegisterEditHospitalEt.getText().toString().trim())) {
            showErrorMessage("请填写所属医院");
        } else if(mRegisterEditHospitalEt.getText().toString().trim().length()>20){
            showErrorMessage("所属医院不能超过20个字");
        }else if (TextUtils.isEmpty(mRegisterEditSectionEt.getText().toString()) || "".equals(mRegisterEditSectionEt.getText().toString().trim())) {
            showErrorMessage("请填写科室");
        } else if(mRegisterEditSectionEt.getText().toString().trim().length()>20){
                showErrorMessage("科室不能超过20个字");
        }else if (TextUtils.isEmpty(mRegisterEditInsEt.getText().toString()) || "".equals(mRegisterEditInsEt.getText().toString().trim())) {
            showErrorMessage("请填写个人简介");
        }else if(mRegisterStep3DoctorRb.isChecked()){
            if(registerStepBean.getImagePath().get(2)==null||TextUtils.isEmpty(registerStepBean.getImagePath().get(2))){
                showErrorMessage("请上传医师工卡");
                return;
            }
            submitRegister();
        }else{
            if(registerStepBean.getImagePath().get(3)==null||TextUtils.isEmpty(registerStepBean.getImagePath().get(3))){
                showErrorMessage("请上传医师执业证");
                return;
            }
            if(registerStepBean.getImagePath().get(4)==null||TextUtils.isEmpty(registerStepBean.getImagePath().get(4))){
                showErrorMessage("请上传个人信息页");
                return;
            }
            submitRegister();
        }
    }

    private void submitRegister() {
        // Posts the trimmed field values together with the bean's sex, name and image map. The
        // fragment returns nothing; whatever listens on RxBus for this message carries on from
        // here.
        RxBus.getInstance().post(new CommandMessage(13,registerStepBean.getSex(),registerStepBean.getName(),registerStepBean.getImagePath(),mRegisterEditHospitalEt.getText().toString().trim(),mRegisterEditSectionEt.getText().toString().trim(),mRegisterEditInsEt.getText().toString().trim()));

    }
}

/*
 * Drives RegisterStepActivity through its four steps against the backend's replacement, opening it
 * with a mobile and an openid3 as the login screen does. Each test resets the server, mounts
 * storage, writes a small PNG and builds the screen. Pictures are chosen by answering the picker's
 * result with that file, and results are checked both on the screen and in the teacher record the
 * server stores. One test calls the presenter directly with a recording view to check how picture
 * paths are sent.
 */
package com.dallavan.jktandroid.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.RegisterStepBean;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.register.RegisterStepActivity;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepPresenterImpl;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration in four steps, from the intent the login screen sends, against the backend's replacement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The number and openid3 that the login screen passes on for the seed account that is not yet
     * a teacher.
     */
    private static final String MOBILE = "13900000000", OPENID3 = "openid3-wangwu";
    private File picture;
    private ActivityController<RegisterStepActivity> screen;
    private RegisterStepActivity register;

    @Before
    public void setUp() throws Exception {
        Backend.SERVER.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every picker in these tests is answered with this one 64x48 PNG in the app's cache
        // folder, which is written again before each test.
        picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The controller is kept so the rotation test can recreate the screen.
        screen = Robolectric.buildActivity(RegisterStepActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegisterStepActivity.class).putExtra("mobile", MOBILE).putExtra("openid3", OPENID3)).setup();
        register = screen.get();
    }

    @Test
    public void fourStepsMakeATeacherOpenMainAndCloseLoginAndRegistration() throws Exception {
        // A login screen is built only so the test can check that finishing registration closes it
        // too.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.type(register, R.id.register_edit_name_et, "王五");
        // Choosing girl is stored as sex 2.
        Ui.click(register, R.id.register_sex_girl_rtn);
        Ui.click(register, R.id.register_step1_next_btn);
        pick(R.id.register_step2_idcardz_iv);
        pick(R.id.register_step2_idcardf_iv);
        Ui.click(register, R.id.register_step2_next_btn);
        Ui.type(register, R.id.register_edit_hospital_et, "示例医院");
        Ui.type(register, R.id.register_edit_section_et, "儿科");
        Ui.type(register, R.id.register_edit_ins_et, "儿科医生");
        pick(R.id.register_step3_doctor_iv);
        Ui.click(register, R.id.register_step3_next_btn);
        Ui.type(register, R.id.register_edit_jobtitle_et, "主治医师");
        Ui.type(register, R.id.register_edit_like_et, "儿童营养");
        Ui.type(register, R.id.register_edit_scheduling_et, "周一上午");
        Ui.click(register, R.id.register_submit_info_btn);
        Backend.await(() -> register.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MOBILE, user().getMobile());
        JSONObject teacher = new JSONObject(Backend.SERVER.userJson(MOBILE));
        // One joined string checks five stored fields at once: name, sex, section, job title and
        // schedule.
        assertEquals("王五 2 儿科 主治医师 周一上午", teacher.getString("name") + " " + teacher.getString("sex") + " "
                + teacher.getString("section") + " " + teacher.getString("jobTitle") + " " + teacher.getString("jobSchedule"));
        // Each picked picture is stored under its own field: both ID card sides and the work card.
        assertTrue(teacher.has("idCardImgFileName") && teacher.has("idCardImgFileNameF") && teacher.has("jobCardImgFileName"));
        assertFalse(Ui.loadingShown());
    }

    /**
     * Trips each step's checks in the order they fire, one missing field at a time, then submits
     * with the later link, so the step 4 fields stay empty.
     */
    @Test
    public void eachStepChecksItsFieldsBackReturnsAStepAndLaterSendsNoStep4Fields() throws Exception {
        next(R.id.register_step1_next_btn, "请填写姓名");
        Ui.type(register, R.id.register_edit_name_et, "王五五五五");
        // Five characters go past the limit of four.
        next(R.id.register_step1_next_btn, "姓名不能超过4个字");
        Ui.type(register, R.id.register_edit_name_et, "王五");
        Ui.click(register, R.id.register_step1_next_btn);
        next(R.id.register_step2_next_btn, "请上传身份证正面");
        // The toolbar's back arrow returns one step, to step 1, instead of leaving the screen.
        Ui.tapBackArrow((Toolbar) register.findViewById(R.id.toolbar));
        assertTrue(register.findViewById(R.id.register_step1_next_btn).isShown());
        Ui.click(register, R.id.register_step1_next_btn);
        pick(R.id.register_step2_idcardz_iv);
        next(R.id.register_step2_next_btn, "请上传身份证背面");
        pick(R.id.register_step2_idcardf_iv);
        Ui.click(register, R.id.register_step2_next_btn);
        next(R.id.register_step3_next_btn, "请填写所属医院");
        Ui.type(register, R.id.register_edit_hospital_et, "示例医院");
        next(R.id.register_step3_next_btn, "请填写科室");
        Ui.type(register, R.id.register_edit_section_et, "儿科");
        next(R.id.register_step3_next_btn, "请填写个人简介");
        Ui.type(register, R.id.register_edit_ins_et, "儿科医生");
        next(R.id.register_step3_next_btn, "请上传医师工卡");
        // Picking the practice certificate option replaces the work card with two pictures: the
        // certificate and the personal page.
        Ui.click(register, R.id.register_step3_practice_rb);
        next(R.id.register_step3_next_btn, "请上传医师执业证");
        pick(R.id.register_step3_doctor_practice_iv);
        next(R.id.register_step3_next_btn, "请上传个人信息页");
        pick(R.id.register_step3_doctor_personal_iv);
        Ui.click(register, R.id.register_step3_next_btn);
        // With step 4 still empty, submit stays disabled; the later link submits without it.
        assertFalse(register.findViewById(R.id.register_submit_info_btn).isEnabled());
        Ui.click(register, R.id.register_submit_info_latter_tv);
        Backend.await(() -> register.isFinishing());
        JSONObject teacher = new JSONObject(Backend.SERVER.userJson(MOBILE));
        // The skipped step 4 fields are stored as empty strings, so joined together they are
        // empty.
        assertEquals("", teacher.getString("jobTitle") + teacher.getString("goodAt") + teacher.getString("jobSchedule"));
        // Only the pictures of the chosen option are stored; no work card was picked.
        assertTrue(teacher.has("licenceImgFileName") && teacher.has("infoImgFileName") && !teacher.has("jobCardImgFileName"));
    }

    /**
     * The step reached survives recreate(), which rebuilds the activity as a rotation would;
     * register must then point at the new instance.
     */
    @Test
    public void stepsGoOnOnceTheScreenIsBuiltAgainAfterRotation() throws Exception {
        Ui.type(register, R.id.register_edit_name_et, "王五");
        Ui.click(register, R.id.register_step1_next_btn);
        register = screen.recreate().get();
        pick(R.id.register_step2_idcardz_iv);
        pick(R.id.register_step2_idcardf_iv);
        Ui.click(register, R.id.register_step2_next_btn);
        assertTrue(register.findViewById(R.id.register_step3_next_btn).isShown());
        assertFalse(register.findViewById(R.id.register_step1_next_btn).isShown());
    }

    /**
     * Calls the presenter directly with an image map whose third path is empty; the submit must
     * still succeed, so that entry is not sent as a file.
     */
    @Test
    public void anEmptyPicturePathIsNotSentAsAFile() throws Exception {
        DataManager dataManager = Ui.data();
        RegisterStepPresenterImpl<RegisterStepView> presenter = new RegisterStepPresenterImpl<>(register, dataManager);
        List<String> calls = new ArrayList<>();
        // The view is a dynamic proxy that records each method name. Methods returning boolean get
        // true, and for void methods the returned value is ignored.
        presenter.attachView((RegisterStepView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{RegisterStepView.class},
                (proxy, method, args) -> calls.add(method.getName()) && method.getReturnType() == boolean.class));
        RegisterStepBean bean = new RegisterStepBean();
        bean.setName("王五");
        bean.setSex(1);
        bean.setHospital("示例医院");
        bean.setImagePath(new HashMap<>());
        bean.getImagePath().put(0, picture.getPath());
        bean.getImagePath().put(1, picture.getPath());
        bean.getImagePath().put(2, "");
        presenter.submitRegister(bean, MOBILE, OPENID3, "主治医师", "儿童营养", "周一上午");
        // hideLoading marks the end of the request, whether it succeeded or failed. The call list
        // serves as the failure message, so a failing run shows which callbacks ran.
        Backend.await(() -> calls.contains("hideLoading"));
        assertTrue(calls.toString(), calls.contains("onRegisterSuccess"));
    }

    /** Taps a picture and answers the picker with a picture file. */
    private void pick(int id) {
        // The tap starts a picker for a result; answering that intent with the file's Uri is how
        // the chosen picture comes back.
        Ui.click(register, id);
        Ui.answer(register, Ui.started(register), new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Taps the button and requires that the newest message bar reads this message, meaning the
     * step was refused.
     */
    private void next(int button, String message) {
        Ui.click(register, button);
        assertEquals(message, Ui.message(register));
    }

    /**
     * The saved user, or null if none.
     */
    private static UserBean user() {
        return Ui.data().getUser();
    }
}

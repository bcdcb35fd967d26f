/*
 * Runs a four-step registration flow as fragments stacked in one container and moves between steps
 * on events from the app-wide RxBus. When a step fragment finishes, it posts a CommandMessage
 * whose kind names that step. The subscription copies the message fields into a new
 * RegisterStepBean and puts it in a Bundle under "register". It then adds the next fragment over
 * the previous one, hiding the previous fragment rather than removing it and pushing a back-stack
 * entry. Toolbar navigation and the back key pop that stack one step at a time, and picker results
 * go to the fragment named by the top back-stack entry.
 */
package com.dallavan.jktandroid.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RegisterStepBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStep1Fragment;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStep2Fragment;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStep3Fragment;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStep4Fragment;

import rx.Subscription;
import rx.functions.Action1;

public class RegisterStepActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.registerstep_fl)
    FrameLayout mRegisterstepFl;
    /**
     * Both values come from the launching Intent and stay null when the extras are absent, since
     * getStringExtra returns null for a missing key.
     */
    private String mobile;
    private String openId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_registerstep;
    }

    @Override
    public void setUp() {
        // This runs first so the listener exists before step 1 is shown.
        subscribeStepEvents();
        setupToolbar();
        showStep1();
        // The mobile and openid3 extras are only passed on to step 4.
        readIntentExtras();
    }

    private void readIntentExtras() {
        mobile = getIntent().getStringExtra("mobile");
        openId = getIntent().getStringExtra("openid3");
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Has the same value, 0x01, that the step 2 fragment uses to start its picker.
     * onActivityResult forwards a result only when it carries this code together with RESULT_OK.
     */
    public static final int requestCode = 0x01;
    /**
     * Set in subscribeStepEvents, which setUp calls first, so onDestroy can release it.
     */
    private Subscription subscription;

    private void subscribeStepEvents() {

        // The message fields are used as generic slots: status carries the sex code, title the
        // name and extras the image-path map. For kind 13, name, imageUrl and thumbUrl also carry
        // hospital, section and ins.
        subscription = RxBus.getInstance().toObservable(CommandMessage.class).subscribe(new Action1<CommandMessage>() {
            @Override
            public void call(CommandMessage message) {
                // 11, 12, 13: steps 1 to 3 finished, show the next step; 9: registration done
                if (message.getKind() == 11) {
                    // Step 1 holds the name text field, so the keyboard is hidden before that step
                    // is covered.
                    hideKeyboard();
                    RegisterStepBean registerBean = new RegisterStepBean();
                    registerBean.setSex(message.getStatus());
                    registerBean.setName(message.getTitle());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("register", registerBean);
                    // The field is set to the new instance before showStep2 runs, because the
                    // later showStep3 hides whatever step2Fragment points to.
                    step2Fragment = new RegisterStep2Fragment();
                    step2Fragment.setArguments(bundle);
                    showStep2(step2Fragment);
                } else if (message.getKind() == 12) {
                    RegisterStepBean registerBean = new RegisterStepBean();
                    registerBean.setSex(message.getStatus());
                    registerBean.setName(message.getTitle());
                    registerBean.setImagePath(message.getExtras());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("register", registerBean);
                    step3Fragment = new RegisterStep3Fragment();
                    step3Fragment.setArguments(bundle);
                    showStep3(step3Fragment);
                } else if (message.getKind() == 13) {
                    RegisterStepBean registerBean = new RegisterStepBean();
                    registerBean.setSex(message.getStatus());
                    registerBean.setName(message.getTitle());
                    registerBean.setImagePath(message.getExtras());
                    registerBean.setHospital(message.getName());
                    registerBean.setSection(message.getImageUrl());
                    registerBean.setIns(message.getThumbUrl());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("register", registerBean);
                    bundle.putString("mobile",mobile);
                    bundle.putString("openid3",openId);
                    step4Fragment = new RegisterStep4Fragment();
                    step4Fragment.setArguments(bundle);
                    showStep4(step4Fragment);
                } else if (message.getKind() == 9) {
                    // Closes the activity itself, which takes any stacked steps with it.
                    finish();
                }
            }
        });
    }

    /**
     * Each showStepN hides the previous step through these fields, so each field must point at the
     * instance currently in the container. After the screen is rebuilt, showStep1 refills the
     * first three from their tags. Step 4 is never hidden, so it needs no lookup.
     */
    private RegisterStep2Fragment step2Fragment;
    private RegisterStep3Fragment step3Fragment;
    private RegisterStep1Fragment step1Fragment;
    private RegisterStep4Fragment step4Fragment;

    /**
     * Adds step 4 over step 3 and uses the same string as the tag and as the back-stack name.
     * Popping the stack then removes step 4 and reverses the hide of step 3. A fragment that is
     * already added, visible or being removed is left as it is. commitAllowingStateLoss commits
     * even if the activity state has already been saved.
     */
    private void showStep4(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded() || fragment.isVisible() || fragment.isRemoving()) {

        } else {
            transaction
                    .hide(step3Fragment)
                    .add(R.id.registerstep_fl, fragment, "RegisterStep4Fragment")
                    .addToBackStack("RegisterStep4Fragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Works like showStep4 one level down: it hides step 2 and pushes an entry named like the step
     * 3 tag.
     */
    private void showStep3(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded() || fragment.isVisible() || fragment.isRemoving()) {

        } else {
            transaction
                    .hide(step2Fragment)
                    .add(R.id.registerstep_fl, fragment, "RegisterStep3Fragment")
                    .addToBackStack("RegisterStep3Fragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Hides step 1, which has no back-stack entry of its own, and pushes the first entry. A single
     * pop therefore brings step 1 back.
     */
    private void showStep2(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded() || fragment.isVisible() || fragment.isRemoving()) {

        } else {
            transaction
                    .hide(step1Fragment)
                    .add(R.id.registerstep_fl, fragment, "RegisterStep2Fragment")
                    .addToBackStack("RegisterStep2Fragment")
                    .commitAllowingStateLoss();
        }
    }

    private void showStep1() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A screen built again (after rotation, say) gets its steps back from the saved state; they
        // are found by their tags, and step 1 is added only when it is not among them.
        step1Fragment = (RegisterStep1Fragment) getSupportFragmentManager().findFragmentByTag("RegisterStep1Fragment");
        step2Fragment = (RegisterStep2Fragment) getSupportFragmentManager().findFragmentByTag("RegisterStep2Fragment");
        step3Fragment = (RegisterStep3Fragment) getSupportFragmentManager().findFragmentByTag("RegisterStep3Fragment");
        if (step1Fragment == null) {
            step1Fragment = new RegisterStep1Fragment();
        }
        // A restored step 1 is already in the container, and adding the same fragment again would
        // throw, so the add is skipped.
        if (!step1Fragment.isAdded()) {
            // No back-stack entry is pushed here, so while only step 1 is shown the stack count is
            // 0 and goBack finishes the activity.
            transaction.add(R.id.registerstep_fl, step1Fragment, "RegisterStep1Fragment").commitAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.register_teacher);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        // The navigation icon and the back key both call goBack, so the two behave the same way.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    private void goBack() {
        // With steps 1 to 3 shown, the stack holds two entries, one for step 2 and one for step 3.
        // One pop removes step 3 and shows step 2 again. At zero entries only step 1 is left, and
        // the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pass the result on to the fragment on top of the back stack
        if (requestCode == RegisterStepActivity.requestCode && resultCode == RESULT_OK) {
            // Back-stack names equal the tags used in showStep2 to showStep4, so the top entry's
            // name finds the fragment now shown. For example, with step 2 on top the name
            // RegisterStep2Fragment returns the fragment that picks the ID-card images.
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(entry.getName());
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops the bus from delivering step events to a destroyed
        // activity.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}

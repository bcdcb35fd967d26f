/*
 * Shows the stored user's profile as a sectioned list with a footer, and routes row taps to
 * screens that edit each field. The presenter builds the rows in a fixed order, so taps are
 * dispatched by adapter position and two rows are later replaced in place by index. Results come
 * back through onActivityResult for the avatar picker and the mobile change, and the presenter
 * calls showHeadImage once an upload succeeds. The footer offers a phone call behind a runtime
 * permission request, and a logout that clears the stored user and restarts at the login screen.
 */
package com.dallavan.jktandroid.ui.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.util.AppConstants;
import com.dallavan.jktandroid.util.ImageUtils;
import com.dallavan.jktandroid.bean.SettingBean;
import com.dallavan.jktandroid.bean.SettingSection;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.adpter.SettingRlvAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoActivity;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsActivity;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobileActivity;
import com.dallavan.jktandroid.ui.webview.WebViewActivity;
import com.dallavan.jktandroid.widget.album.Album;
import com.dallavan.jktandroid.widget.sheet.ActionSheet;

import java.util.List;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingView, ActionSheet.ActionSheetListener {

    /**
     * Passed to the edit screen as its "type" extra; openModifyInfo switches on them to pick the
     * title and current value it sends.
     */
    public static final int HOSPITAL_TYPE = 5;
    public static final int SECTION_TYPE = 6;
    public static final int JOB_TITLE_TYPE = 7;
    public static final int GOOD_AT_TYPE = 8;
    /**
     * The album and mobile codes come back through onActivityResult, while REQUEST_CALL_PHONE keys
     * the permission request and its annotated callbacks.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_MODIFY_MOBILE = 2;
    /**
     * Index of the mobile row in the list from getPersonalInfoItems (header 0, avatar 1, name 2,
     * mobile 3); that row is replaced here after the mobile changes.
     */
    private static final int ITEM_MOBILE_POSITION = 3;
    private static final int REQUEST_CALL_PHONE = 4;
    @Inject
    SettingPresenter<SettingView> presenter;
    @BindView(R.id.setting_rlv)
    RecyclerView mSettingRlv;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private SettingRlvAdapter adapter;
    /**
     * The permission library shows this when the call permission was refused before; the confirm
     * button resumes the pending request and the cancel button cancels it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale request) {
            new AlertDialog.Builder(SettingActivity.this).setTitle("温馨提示")
                    .setMessage("您已拒绝了拨打电话权限,这会使您联系不到客服,请允许授权")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            request.resume(); // 授权。
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            request.cancel(); // 拒绝。
                        }
                    }).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void injectDependencies() {
        // The presenter field is null until the component fills it, so injection has to come
        // before attachView.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setUp() {
        // initRecyclerView reads the presenter, so injectDependencies must already have run.
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.personal_settings);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // With no stored user this list is empty, and the screen shows only the footer.
        List<SettingSection> list = presenter.getPersonalInfoItems();
        adapter = new SettingRlvAdapter(R.layout.item_rlv_setting, R.layout.item_rlv_setting_section, list);
        // Inflated without a parent because the adapter attaches it as a footer after the last
        // list row.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_setting_footer, null, false);
        adapter.addFooterView(view);
        mSettingRlv.setLayoutManager(new LinearLayoutManager(this));
        mSettingRlv.setAdapter(adapter);
        mSettingRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header view is added, so positions equal list indices: 0, 4, 8 and 11 are
                // section headers and 2 is the name row, so they fall through with no action, as
                // does the footer; for example, a tap at 6 opens the section editor.
                switch (position) {
                    case 1://头像
                        openAlbum();
                        break;
                    case 3:
                        //修改手机号码
                        openModifyMobile();
                        break;
                    case 5://所属医院
                        openModifyInfo(HOSPITAL_TYPE);
                        break;
                    case 6://科室
                        openModifyInfo(SECTION_TYPE);
                        break;
                    case 7://职位
                        openModifyInfo(JOB_TITLE_TYPE);
                        break;
                    case 9://个人简介
                        openModifyIntro();
                        break;
                    case 10://擅长
                        openModifyInfo(GOOD_AT_TYPE);
                        break;
                    case 12:
                        openTutorial();
                        break;

                }
            }
        });
        // Footer taps go to this activity's onClick, which switches on the view id.
        bindFooterClicks(view);
    }

    private void bindFooterClicks(View view) {
        view.findViewById(R.id.activity_setting_footer_exit_btn).setOnClickListener(this);
        view.findViewById(R.id.activity_setting_footer_phone_tv).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches the view before the activity is destroyed; the presenter's callbacks check
        // isViewAttached before they touch the view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openAlbum() {
        // The picked image returns to onActivityResult under REQUEST_ALBUM, which reads only the
        // first path in the result.
        Album.startAlbum(this, REQUEST_ALBUM, 1
                , ContextCompat.getColor(this, R.color.colorAccent)
                , ContextCompat.getColor(this, R.color.colorAccent)
                , true
                , true);
    }

    @Override
    public void openModifyMobile() {
        // Opened for a result so that the mobile row can be rebuilt from the stored user on
        // return.
        startActivityForResult(new Intent(this, ModifyUserMobileActivity.class), REQUEST_MODIFY_MOBILE);
    }

    @Override
    public void openModifyIntro() {
        startActivity(new Intent(this, ModifyInsActivity.class));
    }

    private void openTutorial() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "如何快速录制一场直播？");
        intent.putExtra("url", ApiEndpoints.description);
        startActivity(intent);
    }

    /**
     * Each known type sends a title, the stored current value (null when no user is stored) and
     * the type itself; any other type still starts the screen, only without extras.
     */
    private void openModifyInfo(int type) {
        Intent intent = new Intent(this, ModifyInfoActivity.class);
        switch (type) {
            case HOSPITAL_TYPE:
                intent.putExtra("title", "所属医院");
                intent.putExtra("content", presenter.getHospital());
                intent.putExtra("type", type);
                break;
            case SECTION_TYPE:
                intent.putExtra("title", "科室");
                intent.putExtra("content", presenter.getSection());
                intent.putExtra("type", type);
                break;
            case JOB_TITLE_TYPE:
                intent.putExtra("title", "职位");
                intent.putExtra("content", presenter.getJobTitle());
                intent.putExtra("type", type);
                break;
            case GOOD_AT_TYPE:
                intent.putExtra("title", "擅长");
                intent.putExtra("content", presenter.getGoodAt());
                intent.putExtra("type", type);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    List<String> imagePath = Album.parseResult(data);
                    // A null compressed path leads to the no-storage error instead of an upload;
                    // after a successful upload the presenter calls showHeadImage.
                    String imgUrl = ImageUtils.compressPicture(imagePath.get(0));
                    if (imgUrl != null) {
                        presenter.uploadHeadImage(imgUrl);
                    } else {
                        showErrorMessage("上传失败,无sd卡可读写");
                    }
                    break;
                case REQUEST_MODIFY_MOBILE:
                    // Rereads the mobile from the presenter's stored user and rebuilds row 3 with
                    // it; an empty number is stored in the row as null.
                    String mobile = presenter.getMobile();
                    adapter.setData(ITEM_MOBILE_POSITION, new SettingSection(new SettingBean(
                            "手机号码", TextUtils.isEmpty(mobile) ? null : mobile, true, true)));
                    break;
            }
        }
    }

    @Override
    public void showHeadImage(String headImage) {
        // Replaces the avatar row at index 1 in place, then posts the new URL on the RxBus and
        // deletes the camera cache directory.
        adapter.setData(1, new SettingSection(new SettingBean(
                "头像", !TextUtils.isEmpty(headImage) ? headImage : null, true, true)));
        RxBus.getInstance().post(new CommandMessage(7, headImage));
        ImageUtils.deleteDirectory(AppConstants.CAMERA_CACHE_DIR);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_footer_phone_tv:
                requestCallPermission();
                break;
            case R.id.activity_setting_footer_exit_btn:
                showLogoutDialog();
                break;
        }
    }

    /**
     * The system's reply reaches the library through onRequestPermissionsResult below, and the
     * library then calls the method annotated with this request code.
     */
    private void requestCallPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CALL_PHONE)
                .permission(new String[]{Manifest.permission.CALL_PHONE})
                .rationale(rationaleListener)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //将结果转发给权限框架处理：
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 成功回调。
     */
    @PermissionYes(REQUEST_CALL_PHONE)
    private void onPermissionGranted(List<String> grantedPermissions) {
        // Even once the permission is granted, the call is placed only after the user confirms in
        // this dialog.
        new AlertDialog.Builder(this)
                .setMessage("您确认要拨打电话吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        dialPhone();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    private void dialPhone() {
        // ACTION_CALL places the call at once, without the dialer, which is why CALL_PHONE is
        // requested first; the dashes are removed before the number goes into the tel: URI.
        Intent phoneIntent = new Intent("android.intent.action.CALL");
        phoneIntent.setData(Uri.parse("tel:" + "400-000-0000".replace("-", "")));
        startActivity(phoneIntent);
    }

    /**
     * 失败回调， 并包含全部失败的权限。
     */
    @PermissionNo(REQUEST_CALL_PHONE)
    private void onPermissionDenied(List<String> deniedPermissions) {
        // A permission denied for good would be refused again at once, over and over, so the
        // user is sent to the app's settings instead of being asked again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CALL_PHONE).show();
        }
    }

    @Override
    public void showLogoutDialog() {
        // The sheet has one button besides cancel, so a call to onOtherButtonClick means the user
        // confirmed the logout.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(new String[]{getString(R.string.ok)})
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Clears the stored user first, then starts login in a new task with the old task cleared,
        // so Back can't return here; finish also ends this activity.
        presenter.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

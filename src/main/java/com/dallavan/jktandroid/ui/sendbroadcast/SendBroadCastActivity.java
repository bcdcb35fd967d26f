/*
 * Form screen for creating or editing a broadcast event. Six list rows take the title,
 * description, time, fee, organization and tags, the header holds the cover images, and the footer
 * holds a live switch. Each input writes shared fields: contents for typed text, and the has*
 * flags, ids, names and lists for picked values. submit checks these in a fixed order and then
 * asks the presenter to create or update. A cover comes from the album, from the camera plus crop,
 * or from a default-image screen, and each path ends in setCoverPath or onCoverUploaded. An
 * "event" intent extra pre-fills the form and turns on edit mode, and an RxBus command of kind 8
 * closes the screen.
 */
package com.dallavan.jktandroid.ui.sendbroadcast;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.AppConstants;
import com.dallavan.jktandroid.util.BlurTransformation;
import com.dallavan.jktandroid.util.DisplayUtil;
import com.dallavan.jktandroid.util.ImageUtils;
import com.dallavan.jktandroid.util.UriUtils;
import com.dallavan.jktandroid.bean.CreateTtkBean;
import com.dallavan.jktandroid.bean.MultipleMainItem;
import com.dallavan.jktandroid.bean.OrganizationBean;
import com.dallavan.jktandroid.bean.SendBroadCastItem;
import com.dallavan.jktandroid.bean.TTKTagsBean;
import com.dallavan.jktandroid.bean.TTKTagsBigBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.adpter.SendBroadCastAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImageActivity;
import com.dallavan.jktandroid.ui.label.LabelActivity;
import com.dallavan.jktandroid.ui.organization.OrganizationActivity;
import com.dallavan.jktandroid.ui.preview.PreviewActivity;
import com.dallavan.jktandroid.widget.album.Album;
import com.dallavan.jktandroid.widget.sheet.ActionSheet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The activity serves as its own click, switch, row-text, presenter-view and action-sheet
 * listener, so every callback lands on this instance and shares its fields.
 */
public class SendBroadCastActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SendBroadCastAdapter.OnItemTextChangedListener, SendBroadcastView, ActionSheet.ActionSheetListener {

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sendbroadcast_rlv)
    RecyclerView mSendbroadcastRlv;
    @BindView(R.id.activity_sendbroadcast_next_btn)
    Button mActivitySendbroadcastNextBtn;
    /**
     * The adapter is created in setupRecyclerView, which also looks up headerBgImage, coverBgImage
     * and liveSwitch from the adapter's header and footer, so all four stay null until then.
     */
    private SendBroadCastAdapter adapter;
    private ImageView headerBgImage, coverBgImage;
    private SwitchButton liveSwitch;

    /**
     * These request codes tag startActivityForResult calls and the permission request, and the
     * result callbacks tell them apart only by this value, so each code must stay distinct.
     */
    public static final int REQUEST_ALBUM = 100;
    public static final int REQUEST_LABEL = 101;
    public static final int REQUEST_ORGANIZATION = 102;
    public static final int REQUEST_DEFAULT_IMAGE = 103;
    private static final int REQUEST_PERMISSION = 104;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_CROP = 1003;
    /**
     * This folder is created with mkdirs, if it does not exist yet, before a camera or crop file
     * is named.
     */
    private static final File CAMERA_CACHE_DIR = new File(Environment.getExternalStorageDirectory() + "/CameraCache");
    /**
     * cameraFile holds the camera shot and cropFile holds the cropped result; each is named by the
     * current time in milliseconds, so every attempt gets a new file.
     */
    private File cameraFile, cropFile;

    @Inject
    SendBroadcastPresenter<SendBroadcastView> presenter;

    /**
     * The subscription is kept so onDestroy can end it and the bus stops delivering to this
     * activity once it is destroyed.
     */
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sendbroadcast;
    }

    @Override
    public void setUp() {
        // The order matters: loadEventFromIntent writes into the adapter, the header images and
        // the footer switch, and setupRecyclerView is what creates them.
        listenForCloseCommand();
        setupToolbar();
        setupRecyclerView();
        loadEventFromIntent();
    }

    private void listenForCloseCommand() {
        subscription = RxBus.getInstance().toObservable(CommandMessage.class)
                .subscribe(new Action1<CommandMessage>() {
                    @Override
                    public void call(CommandMessage commandMessage) {
                        // Any other command kind is ignored.
                        if (commandMessage.getKind() == 8)
                            finish();
                    }
                });
    }

    private void loadEventFromIntent() {
        // Only an incoming event turns on edit mode; without one, the form starts from the six
        // empty rows.
        if (getIntent().getParcelableExtra("event") != null) {
            editMode = true;
            event = getIntent().getParcelableExtra("event");
            if (!TextUtils.isEmpty(event.getCover())) {
                // The header shows a blurred cover at the full screen width and 0.4 of that width
                // in height; for example, a 1080 width gives 1080×432.
                Picasso.with(this)
                        .load(event.getCover())
                        .skipMemoryCache()
                        .transform(new BlurTransformation(this))
                        .resize(DisplayUtil.getScreenWidth(this), (int) (DisplayUtil.getScreenWidth(this) * 0.4))
                        .centerCrop()
                        .into(headerBgImage);
                // The thumbnail is a square 0.35 of the screen width on each side; for example, a
                // 1080 width gives 378×378.
                Picasso.with(this)
                        .load(event.getCover())
                        .resize((int) (DisplayUtil.getScreenWidth(this) * 0.35), (int) (DisplayUtil.getScreenWidth(this) * 0.35))
                        .centerCrop()
                        .into(coverBgImage);
                // Only the last path segment is kept as the cover name sent on submit; for
                // example, "dir/sub/pic.jpg" gives "pic.jpg".
                String[] arr = event.getCover().split("/");
                coverName = arr[arr.length - 1];
                // Setting hasCover lets an edited event be submitted without picking a new cover.
                hasCover = true;
            }
            if (!TextUtils.isEmpty(event.getTitle())) {
                // Adapter index i holds the row of item type i+1. Title, description and fee are
                // also put into contents because submit reads those three from there.
                adapter.setData(0, new SendBroadCastItem(1, event.getTitle()));
                contents.put(1, event.getTitle());
            }
            if (!TextUtils.isEmpty(event.getDes())) {
                adapter.setData(1, new SendBroadCastItem(2, event.getDes()));
                contents.put(2, event.getDes());
            }
            if (!TextUtils.isEmpty(event.getEventDate())) {
                adapter.setData(2, new SendBroadCastItem(3, event.getEventDate()));
                // The stored date string is used as given, unlike a picked date, which
                // showTimePicker formats.
                eventDate = event.getEventDate();
                hasEventDate = true;
            }
            if (!TextUtils.isEmpty(String.valueOf(event.getPriceBegin()))) {
                adapter.setData(3, new SendBroadCastItem(4, String.valueOf(event.getPriceBegin())));
                contents.put(4, String.valueOf(event.getPriceBegin()));
            }
            if (!TextUtils.isEmpty(event.getBelongToName())) {
                adapter.setData(4, new SendBroadCastItem(5, event.getBelongToName()));
                // A belongTo of 1 carries no organization id, so it uses 0; 2 takes the hospital
                // id; any other value is stored as 3 with the organization id.
                if (event.getBelongTo() == 1) {
                    belongTo = 1;
                    organizationId = 0;
                } else if (event.getBelongTo() == 2) {
                    belongTo = 2;
                    organizationId = event.getTtkHospitalID();
                } else {
                    belongTo = 3;
                    organizationId = event.getTtkOrgID();
                }
                hasOrganization = true;
            }
            if (event.getTags() != null) {
                List<TTKTagsBigBean> list = event.getTags();
                // Tag names are joined with single spaces and no trailing space; for example,
                // names a, b and c give "a b c".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    if (i != list.size() - 1) {
                        sb.append(list.get(i).getName() + " ");
                    } else {
                        sb.append(list.get(i).getName());
                    }
                }
                adapter.setData(5, new SendBroadCastItem(6, sb.toString()));
                // The same tags are copied into TTKTagsBean objects because that list is what
                // submit sends.
                for (TTKTagsBigBean tagsBean : event.getTags()) {
                    TTKTagsBean ttkTagsBean = new TTKTagsBean(tagsBean.getName(), tagsBean.getId());
                    tags.add(ttkTagsBean);
                }
                hasTags = true;
            }
            // A question-user count above zero turns the live switch on, and zero or less turns it
            // off. liveFlag uses the same 1 or 0 values as onCheckedChanged.
            if (event.getQuestionUser() > 0) {
                liveSwitch.setChecked(true);
                liveFlag = 1;
            } else {
                liveSwitch.setChecked(false);
                liveFlag = 0;
            }
        }
    }

    @Override
    public void injectDependencies() {
        // The presenter field is null until inject runs, so attachView must come after it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.main_direct_broadcast);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupRecyclerView() {
        // These are six rows with item types 1 to 6 and empty text. Their order fixes the adapter
        // indices that setData uses and the click positions handled below.
        List<SendBroadCastItem> list = new ArrayList<>();
        list.add(new SendBroadCastItem(1, ""));
        list.add(new SendBroadCastItem(2, ""));
        list.add(new SendBroadCastItem(3, ""));
        list.add(new SendBroadCastItem(4, ""));
        list.add(new SendBroadCastItem(5, ""));
        list.add(new SendBroadCastItem(6, ""));
        adapter = new SendBroadCastAdapter(list);
        View header = LayoutInflater.from(this).inflate(R.layout.activity_sendbroadcast_header, null, false);
        adapter.addHeaderView(header);
        View footer = LayoutInflater.from(this).inflate(R.layout.activity_sendbroadcast_footer, null, false);
        adapter.addFooterView(footer);
        mSendbroadcastRlv.setLayoutManager(new LinearLayoutManager(this));
        mSendbroadcastRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 2, 4 and 5 are the setData indices of the time, organization and tag
                // rows. The other rows take typed text and react to no click here.
                switch (position) {
                    case 2:
                        showTimePicker();
                        break;
                    case 4:
                        Intent intent1 = new Intent(SendBroadCastActivity.this, OrganizationActivity.class);
                        startActivityForResult(intent1, REQUEST_ORGANIZATION);
                        break;
                    case 5:
                        Intent intent = new Intent(SendBroadCastActivity.this, LabelActivity.class);
                        startActivityForResult(intent, REQUEST_LABEL);
                        break;
                }
            }
        });
        mSendbroadcastRlv.setAdapter(adapter);
        // The header and footer views are looked up after they are attached to the adapter, and
        // their listeners go to this activity.
        bindHeaderViews(header);
        bindFooterViews(footer);
    }

    private void bindHeaderViews(View header) {
        headerBgImage = header.findViewById(R.id.activity_sendbroadcast_heaser_bg_iv);
        headerBgImage.setOnClickListener(this);
        coverBgImage = header.findViewById(R.id.activity_sendbroadcast_cover_bg_iv);
        coverBgImage.setOnClickListener(this);
    }

    private void bindFooterViews(View footer) {
        liveSwitch = footer.findViewById(R.id.activity_sendbroadcast_live_switch_btn);
        liveSwitch.setOnCheckedChangeListener(this);
    }


    @Override
    public void showTimePicker() {
        // The keyboard is hidden first so it is not left open over the picker.
        hideKeyboard();
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted as year-month-day plus a 24-hour hour:minute, so 2:05 pm
                // ends in "14:05". The same string is shown in the row and sent on submit.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                eventDate = format.format(date);
                adapter.setData(2, new SendBroadCastItem(3, eventDate));
                hasEventDate = true;
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build();

        // The picker opens on the current time.
        Calendar timeCalendar = Calendar.getInstance();
        pvTime.setDate(timeCalendar);
        pvTime.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the form stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    // Only the first returned path is used as the cover.
                    List<String> pathList = Album.parseResult(data);
                    setCoverPath(pathList.get(0));
                    break;
                case REQUEST_LABEL:
                    // The returned checked tags replace the previous list entirely rather than
                    // adding to it.
                    tags = data.getParcelableArrayListExtra("checkTags");
                    StringBuilder sb = new StringBuilder();
                    if (tags != null) {
                        for (int i = 0; i < tags.size(); i++) {
                            if (i != tags.size() - 1) {
                                sb.append(tags.get(i).getName() + " ");
                            } else {
                                sb.append(tags.get(i).getName());
                            }
                        }
                        adapter.setData(5, new SendBroadCastItem(6, sb.toString()));
                        hasTags = true;
                    }
                    break;
                case REQUEST_ORGANIZATION:
                    // A null organization leaves the earlier choice and hasOrganization unchanged.
                    organization = (OrganizationBean) data.getSerializableExtra("organization");
                    if (organization != null) {
                        adapter.setData(4, new SendBroadCastItem(5, organization.getName()));
                        belongTo = organization.getBelongTo();
                        organizationId = organization.getId();
                        hasOrganization = true;
                    }
                    break;
                case REQUEST_DEFAULT_IMAGE:
                    // A default image is already a remote path, so it skips compression and upload
                    // and goes straight to onCoverUploaded.
                    String result = data.getStringExtra("defaultimage");
                    loadRemoteImage(result);
                    onCoverUploaded(result);
                    break;
                case REQUEST_CAMERA:
                    // A camera shot is not used directly; it goes on to startCrop, and only the
                    // crop result becomes the cover.
                    if (cameraFile == null || !cameraFile.exists()) {
                        cameraFile = new File(AppConstants.CAMERA_CACHE_DIR, System.currentTimeMillis() + ".jpg");
                    }
                    Uri sourceUri = Uri.fromFile(cameraFile);
                    startCrop(sourceUri);
                    break;
                case REQUEST_CROP:
                    // startCrop sets cropFile before the crop screen opens, so this reads the file
                    // the crop wrote.
                    setCoverPath(cropFile.getAbsolutePath());
                    break;
            }
        }
    }

    private void startCrop(Uri sourceUri) {
        if (!CAMERA_CACHE_DIR.exists()) {
            CAMERA_CACHE_DIR.mkdirs();
        }
        // The crop output gets its own timestamped name so it does not overwrite the camera shot
        // it reads from.
        cropFile = new File(AppConstants.CAMERA_CACHE_DIR, System.currentTimeMillis() + ".jpg");
        Uri destinationUri = Uri.fromFile(new File(cropFile.getPath()));
        String path = UriUtils.getPathFromUri(this, sourceUri);
        Album.startSystemCrop(this, REQUEST_CROP, sourceUri, destinationUri, path);
    }

    /**
     * Shows the cover-source sheet. Button order must match the indices 0, 1 and 2 in
     * onOtherButtonClick.
     */
    @Override
    public void showCoverSourceSheet() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(R.string.close)
                .setOtherButtonTitles(
                        "从手机相册选择",
                        "拍一张",
                        "选择默认图片")
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancelled) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        switch (index) {
            //从相册获取
            case 0:
                Album.startAlbum(this, REQUEST_ALBUM
                        , 1
                        , ContextCompat.getColor(this, R.color.colorAccent)
                        , ContextCompat.getColor(this, R.color.colorAccent)
                        , true
                        , false);
                break;
            //拍一张
            case 1:
                // The camera opens only after permissions are granted, in onPermissionGranted.
                requestCameraPermission();
                break;
            case 2:
                Intent intent = new Intent(this, DefaultImageActivity.class);
                startActivityForResult(intent, REQUEST_DEFAULT_IMAGE);
                break;
        }
    }

    /**
     * This dialog appears when the permission was refused before. Confirm resumes the request;
     * cancel ends it, which leads to onPermissionDenied.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            new AlertDialog.Builder(SendBroadCastActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("您已拒绝了拍照和写入sd卡权限,这会使您无法拍照,请允许授权")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    private void requestCameraPermission() {
        // Storage write and camera are asked for together because the shot is saved as a file on
        // external storage.
        AndPermission.with(this)
                .requestCode(REQUEST_PERMISSION)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale(rationaleListener)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded so AndPermission can call the @PermissionYes or @PermissionNo
        // method registered for REQUEST_PERMISSION.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //允许权限
    @PermissionYes(REQUEST_PERMISSION)
    private void onPermissionGranted(List<String> permissions) {
        //跳到拍照界面
        if (!CAMERA_CACHE_DIR.exists()) {
            CAMERA_CACHE_DIR.mkdirs();
        }
        // Each shot gets a new file, and the REQUEST_CAMERA result then crops it.
        cameraFile = new File(AppConstants.CAMERA_CACHE_DIR, System.currentTimeMillis() + ".jpg");
        Album.startSystemCarmera(this, REQUEST_CAMERA, cameraFile);
    }

    //拒绝权限
    @PermissionNo(REQUEST_PERMISSION)
    private void onPermissionDenied(List<String> permissions) {
        // A permission denied for good would be refused again at once, over and over, so the
        // user is sent to the app's settings instead of being asked again.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_PERMISSION).show();
        }
    }

    @Override
    public void setCoverPath(String coverPath) {
        // When the compressed path is null, nothing is uploaded or previewed and only an error
        // message is shown.
        String compressPath = ImageUtils.compressPicture(coverPath);
        if (compressPath != null) {
            // The upload and the local preview start together; the blurred header shows the local
            // file while hasCover and coverName wait for onCoverUploaded.
            presenter.uploadCover(compressPath);
            loadLocalImage(compressPath);
        } else {
            showErrorMessage("上传失败,无sd卡可读写");
        }
    }

    private void loadLocalImage(String coverPath) {
        // With NO_CACHE on both memory and network, Picasso reads the image fresh each time
        // instead of reusing an earlier cached result.
        Picasso.with(this)
                .load(new File(coverPath))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new BlurTransformation(this))
                .resize(DisplayUtil.getScreenWidth(this), (int) (DisplayUtil.getScreenWidth(this) * 0.4))
                .centerCrop()
                .into(headerBgImage);
    }

    private void loadRemoteImage(String coverPath) {
        Picasso.with(this)
                .load(coverPath)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new BlurTransformation(this))
                .resize(DisplayUtil.getScreenWidth(this), (int) (DisplayUtil.getScreenWidth(this) * 0.4))
                .centerCrop()
                .into(headerBgImage);
    }


    @Override
    public void onCoverUploaded(String serverPath) {
        // The cover name is the last segment of the server path; for example, "a/b/pic.jpg" gives
        // "pic.jpg". Setting hasCover here is what lets submit pass the cover check.
        String[] arr = serverPath.split("/");
        coverName = arr[arr.length - 1];
        hasCover = true;
        Picasso.with(this)
                .load(serverPath)
                .resize((int) (DisplayUtil.getScreenWidth(this) * 0.35), (int) (DisplayUtil.getScreenWidth(this) * 0.35))
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(coverBgImage);
        // The camera cache folder is cleared once a cover is set, removing shots and crops left
        // from this pick.
        ImageUtils.deleteDirectory(AppConstants.CAMERA_CACHE_DIR);
    }

    @Override
    public void onClick(View v) {
        // The header background and the cover thumbnail both open the same cover-source sheet.
        switch (v.getId()) {
            case R.id.activity_sendbroadcast_heaser_bg_iv:
            case R.id.activity_sendbroadcast_cover_bg_iv:
                showCoverSourceSheet();
                break;
        }
    }


    /**
     * contents holds the text typed into rows, keyed by the number onItemTextChanged receives.
     * submit reads key 1 for the title, 2 for the description and 4 for the fee.
     */
    private Map<Integer, String> contents = new HashMap<>();

    @OnClick(R.id.activity_sendbroadcast_next_btn)
    void onSendBroadCastNextBtnClick() {
        submit();
    }

    /**
     * liveFlag starts at 1 and is then set to 1 or 0 by the switch or by a loaded event. The has*
     * flags record which picked values exist, because submit checks the flags rather than the
     * values themselves.
     */
    private int liveFlag = 1;
    private String coverName;
    private String eventDate;
    private ArrayList<TTKTagsBean> tags = new ArrayList<>();
    private OrganizationBean organization;
    private int organizationId;
    private int belongTo;
    private boolean hasCover;
    private boolean hasEventDate;
    private boolean hasTags;
    private boolean hasOrganization;
    /**
     * editMode makes submit call updateTtk instead of createTtk; it is set by a loaded event or
     * after a create succeeds.
     */
    private boolean editMode;

    private MultipleMainItem event;

    private void submit() {
        // The checks run in this order, only the first failure is shown, and nothing is sent until
        // every check passes.
        if (!hasCover) {
            showErrorMessage("请上传封面");
        } else if (contents.get(1) == null || contents.get(1).trim().equals("")) {
            showErrorMessage("请填写直播标题");
        } else if (contents.get(1).length() > 20) {
            showErrorMessage("标题长度不能大于20个字");
        } else if (contents.get(2) == null || contents.get(2).trim().equals("")) {
            showErrorMessage("请填写内容介绍");
        } else if (!hasEventDate) {
            showErrorMessage("请选择直播时间");
        } else if (contents.get(4) == null || contents.get(4).trim().equals("")) {
            showErrorMessage("请填写费用");
        } else if (!hasOrganization) {
            showErrorMessage("请选择合作组织");
        } else if (!hasTags) {
            showErrorMessage("请添加标签");
        } else {
            if (editMode) {
                // An update needs the event's id, which comes either from a loaded event or from
                // onTtkCreated.
                presenter.updateTtk(event.getEventID(), coverName, contents.get(1), contents.get(2), eventDate, contents.get(4), organizationId, belongTo, liveFlag, tags);
            } else {
                presenter.createTtk(coverName, contents.get(1), contents.get(2), eventDate, contents.get(4), organizationId, belongTo, liveFlag, tags);
            }

        }
    }

    @Override
    public void onTtkCreated(CreateTtkBean createTtkBean) {
        // A null result does nothing and leaves the form in create mode.
        if (createTtkBean != null) {
            if (event == null) {
                event = new MultipleMainItem();
            }
            // Storing the new id and turning on edit mode means that pressing next again after
            // returning from the preview updates this event instead of creating another one.
            event.setEventID(createTtkBean.getEventID());
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("eventID", createTtkBean.getEventID());
            editMode = true;
            startActivity(intent);
        }
    }

    @Override
    public void onItemTextChanged(int position, String text) {
        // A title over 20 characters is not stored, so contents keeps the last accepted title. For
        // example, typing a 21st character shows the error and the 20-character title stays.
        if (position == 1 && text.length() > 20) {
            showErrorMessage("标题长度不能大于20个字");
        } else {
            contents.put(position, text);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        liveFlag = isChecked ? 1 : 0;
    }

    @Override
    protected void onDestroy() {
        // This undoes attachView and ends the subscription made in listenForCloseCommand.
        presenter.detachView();
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}

/*
 * Shows a coupon screen with a QR image, the user's avatar and details, used and remaining counts,
 * a price text and a donation marker. It lets the user open the settings screen or share and save
 * the screen's image. setUp subscribes to bus messages, sets up the toolbar and asks the presenter
 * to load the coupon. The presenter calls back showCoupon, which fills the views and seeds
 * receiveNum, remainingNum, couponMoney and donation. Bus messages later change those same fields
 * and views, and the settings button passes their current values to SetTicketActivity. Sharing
 * runs from a popup that yields a bitmap, through a storage permission request, to a gallery save
 * once the permission is granted.
 */
package com.dallavan.jktandroid.ui.ticket;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.DensityUtils;
import com.dallavan.jktandroid.util.ScreenCapture;
import com.dallavan.jktandroid.bean.CouponBean;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.setticket.SetTicketActivity;
import com.dallavan.jktandroid.widget.dialog.SharePopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class TicketActivity extends BaseActivity implements TicketView {
    private static final int REQUEST_CODE = 0;

    @Inject
    TicketPresenter<TicketView> presenter;

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbarIconMenuIB)
    ImageButton mToolbarIconMenuIB;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_ticket_set_btn)
    Button mActivityTicketSetBtn;
    @BindView(R.id.activity_ticket_photo_civ)
    CircleImageView mActivityTicketPhotoCiv;
    @BindView(R.id.activity_ticket_name_tv)
    TextView mActivityTicketNameTv;
    @BindView(R.id.activity_ticket_job_tv)
    TextView mActivityTicketJobTv;
    @BindView(R.id.activity_ticket_address_tv)
    TextView mActivityTicketAddressTv;
    @BindView(R.id.activity_ticket_qr_action_tv)
    TextView mActivityTicketQrActionTv;
    @BindView(R.id.activity_ticket_used_tv)
    TextView mActivityTicketUsedTv;
    @BindView(R.id.activity_ticket_over_tv)
    TextView mActivityTicketOverTv;
    @BindView(R.id.activity_ticket_qr_iv)
    ImageView mActivityTicketQrIv;
    @BindView(R.id.activity_ticket_donation_tv)
    TextView mActivityTicketDonationTv;
    @BindView(R.id.activity_ticket_rl)
    RelativeLayout mActivityTicketRl;
    /**
     * These four start at 0, are seeded by showCoupon, are changed by bus messages and are passed
     * on by onSettingTicketClick.
     */
    private int receiveNum;
    private int remainingNum;
    private int couponMoney;
    private int donation;
    /**
     * The last image from the share popup, held from the popup callback until the permission
     * result that saves it; recycled in onDestroy.
     */
    private Bitmap qrBitmap;
    /**
     * Kept so onDestroy can stop the bus subscription.
     */
    private Subscription subscription;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    public void setUp() {
        // loadCoupon relies on the presenter that injectDependencies injects and attaches.
        subscribeTicketMessages();
        setupToolbar();
        loadCoupon();
    }

    private void subscribeTicketMessages() {
        // Listens for CommandMessage posts for the rest of the activity's life; each message
        // updates both the stored fields and the visible views so the two stay in step.
        subscription = RxBus.getInstance().toObservable(CommandMessage.class)
                .subscribe(new rx.functions.Action1<CommandMessage>() {
                    @Override
                    public void call(CommandMessage message) {
                        // kind 1: coupon settings changed, kind 2: remaining count changed
                        if (message.getKind() == 1) {
                            // Only counts -1, 0 and 1 are handled; any other value leaves
                            // couponMoney and the price text unchanged, while the donation flag
                            // below still updates.
                            switch (message.getCount()) {
                                case -1:
                                    couponMoney = -1;
                                    SpannableString ss = new SpannableString("\u7528\u5fae\u4fe1\u626b\u4e00\u626b,\u652f\u4ed8\u539f\u4ef7\n\u5373\u53ef\u53c2\u4e0e\u76f4\u64ad");
                                    // The enlarged, accent-colored span runs from index 9 to 7
                                    // before the end; this text is 18 chars long, so the span
                                    // covers indices 9 and 10, just before the newline at 11.
                                    ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(TicketActivity.this, 30.0F)), 9, ss.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TicketActivity.this, R.color.colorAccent)), 9, ss.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mActivityTicketQrActionTv.setText(ss);
                                    break;
                                case 0:
                                    couponMoney = 0;
                                    SpannableString ss2 = new SpannableString("\u7528\u5fae\u4fe1\u626b\u4e00\u626b,\u5373\u53ef\u514d\u8d39\n\u53c2\u4e0e\u76f4\u64ad");
                                    // This text is 16 chars long, so the span 9 to 12 covers
                                    // indices 9 and 10 and the newline at 11.
                                    ss2.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(TicketActivity.this, 30.0F)), 9, ss2.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TicketActivity.this, R.color.colorAccent)), 9, ss2.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mActivityTicketQrActionTv.setText(ss2);
                                    break;
                                case 1:
                                    couponMoney = 1;
                                    SpannableString ss3 = new SpannableString("\u7528\u5fae\u4fe1\u626b\u4e00\u626b,\u652f\u4ed81\u5143\n\u5373\u53ef\u53c2\u4e0e\u76f4\u64ad");
                                    // This text is 18 chars long, so the span 9 to 10 covers only
                                    // the digit 1 at index 9.
                                    ss3.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(TicketActivity.this, 30.0F)), 9, ss3.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ss3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TicketActivity.this, R.color.colorAccent)), 9, ss3.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mActivityTicketQrActionTv.setText(ss3);
                                    break;
                            }
                            // donation is stored as 1 or 0. INVISIBLE hides the text but keeps its
                            // space, so the layout does not shift.
                            if (message.isChecked()) {
                                donation = 1;
                                mActivityTicketDonationTv.setVisibility(View.VISIBLE);
                            } else {
                                donation = 0;
                                mActivityTicketDonationTv.setVisibility(View.INVISIBLE);
                            }
                        } else if (message.getKind() == 2) {
                            // The count is a change, not a new total: with 5 remaining, a message
                            // with count -2 leaves 3 and shows "3". receiveNum is not touched.
                            remainingNum += message.getCount();
                            mActivityTicketOverTv.setText(String.valueOf(remainingNum));
                        }
                    }
                });
    }

    private void loadCoupon() {
        // This only starts the request; the result arrives later through showCoupon or the
        // presenter's error path.
        presenter.loadCoupon();
    }

    /**
     * The back arrow finishes the activity, and the menu button becomes a share button.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.main_ticket);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarIconMenuIB.setVisibility(View.VISIBLE);
        mToolbarIconMenuIB.setImageResource(R.mipmap.ic_share);
        mToolbarIconMenuIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built around the ticket layout. The bitmap it returns is stored
                // first, because the save happens later in onPermissionGranted, after the
                // permission answer.
                new SharePopupWindow(TicketActivity.this, mActivityTicketRl).
                        setImageCallback(new SharePopupWindow.ShareImageCallback() {
                            @Override
                            public void onImageReady(Bitmap bitmap) {
                                qrBitmap = bitmap;
                                requestStoragePermission();
                            }
                        });
            }
        });
    }

    private void requestStoragePermission() {
        // The rationale listener runs when the permission library decides an explanation is due
        // before asking again.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(permissionListener)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets AndPermission match the request code and call the annotated handler
        // below; without it neither handler runs.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs when storage access is granted and saves the last bitmap taken from the share popup.
     * The toast appears once the save is done; a failed save is only printed.
     */
    @PermissionYes(REQUEST_CODE)
    private void onPermissionGranted(List<String> grantPermissions) {
        try {
            ScreenCapture.saveImageToGallery(qrBitmap, TicketActivity.this);
            showToast("\u4fdd\u5b58\u6210\u529f");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @PermissionNo(REQUEST_CODE)
    private void onPermissionDenied(List<String> deniedPermissions) {
        // A permission denied for good would be refused again at once, over and over, so the
        // user is sent to the app's settings instead of being asked again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE).show();
        }
    }

    /**
     * Explains why storage access is needed. OK calls resume so the request goes on, and Cancel
     * calls cancel so it ends without the permission.
     */
    private RationaleListener permissionListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            new AlertDialog.Builder(TicketActivity.this)
                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                    .setMessage("\u60a8\u5df2\u62d2\u7edd\u4e86\u8bfb\u5199sd\u5361\u6743\u9650,\u8fd9\u4f1a\u4f7f\u60a8\u4fdd\u5b58\u4e0d\u4e86\u56fe\u7247,\u8bf7\u5141\u8bb8\u6388\u6743")
                    .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    /**
     * The presenter field is null until inject runs, so attachView must come after it. Attaching
     * lets the presenter's isViewAttached checks pass, so its results reach this activity.
     */
    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first keeps a late response from reaching a destroyed activity. The bus
        // subscription is stopped for the same reason, since its callback writes to this
        // activity's views.
        presenter.detachView();
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Recycling frees the bitmap's pixel memory at once, and nulling the field keeps later
        // code from touching a recycled bitmap.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * The extra keys must match what SetTicketActivity reads. The values are whatever showCoupon
     * or bus messages last set, or 0 if neither has run.
     */
    @OnClick(R.id.activity_ticket_set_btn)
    void onSettingTicketClick() {
        Intent intent = new Intent(this, SetTicketActivity.class);
        intent.putExtra("receiveNum", receiveNum);
        intent.putExtra("remainingNum", remainingNum);
        intent.putExtra("donation", donation);
        intent.putExtra("couponMoney", couponMoney);
        startActivity(intent);
    }

    @Override
    public void showCoupon(CouponBean coupon, UserBean user) {
        // A null coupon leaves every view as it was. When coupon is present, user is dereferenced
        // without a check.
        if (coupon != null) {
            mActivityTicketRl.setVisibility(View.VISIBLE);
            // Empty URLs become null because Picasso rejects an empty path string, while a null
            // path just shows the placeholder or nothing.
            Picasso.with(this).load(TextUtils.isEmpty(coupon.getImgurl()) ? null : coupon.getImgurl()).into(mActivityTicketQrIv);
            // skipMemoryCache makes Picasso skip its memory cache for the avatar, so a new image
            // at the same URL is not hidden by a cached copy.
            Picasso.with(this).load(TextUtils.isEmpty(user.getHeadImgUrl()) ? null : user.getHeadImgUrl()).placeholder(R.mipmap.ic_main_user_avator).skipMemoryCache().into(mActivityTicketPhotoCiv);
            mActivityTicketNameTv.setText(TextUtils.isEmpty(user.getName()) ? "" : user.getName());
            // Title and section are joined with a space, so two empty values give a single space.
            mActivityTicketJobTv.setText((TextUtils.isEmpty(user.getJobTitle()) ? "" : user.getJobTitle()) + " " + (TextUtils.isEmpty(user.getSection()) ? "" : user.getSection()));
            mActivityTicketAddressTv.setText(TextUtils.isEmpty(user.getHospital()) ? "" : user.getHospital());
            // The counts arrive as strings; they are shown as they are and then parsed, and a
            // non-numeric value makes parseInt throw NumberFormatException.
            mActivityTicketUsedTv.setText(coupon.getReceiveNum());
            mActivityTicketOverTv.setText(coupon.getRemainingNum());
            receiveNum = Integer.parseInt(coupon.getReceiveNum());
            remainingNum = Integer.parseInt(coupon.getRemainingNum());
            // The cast drops any fractional part. Any value other than -1 and 0, such as 2, falls
            // to the last branch and shows the third text.
            couponMoney = (int) coupon.getCouponMoney();
            if (couponMoney == -1) {
                SpannableString ss = new SpannableString("\u7528\u5fae\u4fe1\u626b\u4e00\u626b,\u652f\u4ed8\u539f\u4ef7\n\u5373\u53ef\u53c2\u4e0e\u76f4\u64ad");
                ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(TicketActivity.this, 30.0F)), 9, ss.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TicketActivity.this, R.color.colorAccent)), 9, ss.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mActivityTicketQrActionTv.setText(ss);
            } else if (couponMoney == 0) {
                SpannableString ss = new SpannableString("\u7528\u5fae\u4fe1\u626b\u4e00\u626b,\u5373\u53ef\u514d\u8d39\n\u53c2\u4e0e\u76f4\u64ad");
                ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(TicketActivity.this, 30.0F)), 9, ss.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TicketActivity.this, R.color.colorAccent)), 9, ss.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mActivityTicketQrActionTv.setText(ss);
            } else {
                SpannableString ss = new SpannableString("\u7528\u5fae\u4fe1\u626b\u4e00\u626b,\u652f\u4ed81\u5143\n\u5373\u53ef\u53c2\u4e0e\u76f4\u64ad");
                ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(TicketActivity.this, 30.0F)), 9, ss.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TicketActivity.this, R.color.colorAccent)), 9, ss.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mActivityTicketQrActionTv.setText(ss);
            }
            // Any nonzero donation shows the text, which matches the bus handler's 1 for shown and
            // 0 for hidden.
            donation = coupon.getDonation();
            if (coupon.getDonation() == 0) {
                mActivityTicketDonationTv.setVisibility(View.INVISIBLE);
            } else {
                mActivityTicketDonationTv.setVisibility(View.VISIBLE);
            }
        }
    }

}

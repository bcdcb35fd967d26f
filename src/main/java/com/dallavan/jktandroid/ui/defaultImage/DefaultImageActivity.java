/*
 * Shows a four-column grid of default image choices and returns the tapped one to the caller.
 * setUp builds the toolbar and the grid adapter before asking the presenter to load, so
 * showDefaultImages has an adapter to fill when data arrives. The presenter is injected and
 * attached in injectDependencies and detached in onDestroy. A tapped item goes back as the
 * "defaultimage" extra with RESULT_OK.
 */
package com.dallavan.jktandroid.ui.defaultImage;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.ui.adpter.DefalutImageAdpter;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DefaultImageActivity extends BaseActivity implements DefaultImageView {
    @Inject
    DefaultImagePresenter<DefaultImageView> mPresenter;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rlv)
    RecyclerView mRlv;
    private DefalutImageAdpter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_defaultimage;
    }

    @Override
    public void setUp() {
        setupToolbar();
        setupRecycler();
        mPresenter.loadDefaultImages();
    }

    private void setupRecycler() {
        // The size passed is a fifth of the screen width, truncated to int; for example, a 1080 px
        // screen gives 216. The list starts empty and is filled later by showDefaultImages.
        mAdapter = new DefalutImageAdpter(R.layout.item_rlv_defalutimage, new ArrayList<>(), (int) (ScreenUtils.getScreenWidth(this) * 0.2));
        mAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.activity_defaultimage_header, null, false));
        // Four columns with vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRlv.setLayoutManager(layoutManager);
        mRlv.setAdapter(mAdapter);
        mRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hand the picked image back to the caller
                Intent intent = new Intent();
                // Items are the Strings handed to showDefaultImages.
                intent.putExtra("defaultimage", mAdapter.getItem(position));
                // The caller reads the chosen string from this intent, and finish closes the
                // screen so the result is delivered at once.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes without setResult, so the caller gets the activity's default
                // canceled result.
                finish();
            }
        });
        mToolbarTitleTv.setText(R.string.upload_cover);
    }


    @Override
    public void showDefaultImages(List<String> images) {
        // setNewData replaces whatever list was shown before.
        mAdapter.setNewData(images);
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // Injection must come first, because attachView is called on the field it fills.
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching lets the presenter's isViewAttached checks skip callbacks that land after the
        // screen has closed.
        mPresenter.detachView();
        super.onDestroy();
    }
}

/*
 * Lets the user pick one or more tags from a flow layout and returns them to the caller. setUp
 * wires the toolbar, including a confirm button, and asks the presenter to load tags. showTags
 * stores the list in mTags and fills the flow layout with one inflated TextView per tag. On
 * confirm, the layout's selected indices are mapped back through mTags and sent as the "checkTags"
 * extra with RESULT_OK. With nothing selected, an error is shown and the screen stays open.
 */
package com.dallavan.jktandroid.ui.label;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.TTKTagsBean;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.widget.flow.FlowLayout;
import com.dallavan.jktandroid.widget.flow.TagAdapter;
import com.dallavan.jktandroid.widget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class LabelActivity extends BaseActivity implements LabelView {
    @BindView(R.id.label_tfl)
    TagFlowLayout mLabelFlow;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTextMenuBtn)
    Button mToolbarTextMenuBtn;
    @Inject
    LabelPresenter<LabelView> mPresenter;
    /**
     * This is the same list the flow adapter was built from, so a selected index in the layout is
     * also an index here.
     */
    private List<TTKTagsBean> mTags;
    /**
     * Rebuilt on each confirm that has a selection.
     */
    private ArrayList<TTKTagsBean> mCheckedTags;

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public void setUp() {
        setupToolbar();
        mPresenter.loadTags();
    }

    private void setupToolbar(){
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbarTitleTv.setText(R.string.choose_label);
        mToolbarTextMenuBtn.setText(R.string.success);
        mToolbarTextMenuBtn.setVisibility(View.VISIBLE);
        mToolbarTextMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect the selected tags and return them to the caller
                Set<Integer> checkedTagsIndex = mLabelFlow.getSelectedList();
                // A null or empty selection goes to the error branch, so an empty result is never
                // sent.
                if (checkedTagsIndex!=null && !checkedTagsIndex.isEmpty()){
                    mCheckedTags = new ArrayList<>();
                    for (Integer index : checkedTagsIndex){
                        // For example, selected indices {0, 2} pick mTags.get(0) and mTags.get(2),
                        // in the set's iteration order.
                        mCheckedTags.add(mTags.get(index));
                    }

                    Intent intent = new Intent();
                    // This call compiles only because TTKTagsBean is Parcelable, which lets the
                    // list travel in the intent.
                    intent.putParcelableArrayListExtra("checkTags",mCheckedTags);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    showErrorMessage(R.string.no_choose_label);
                }

            }
        });
    }

    @Override
    public void showTags(List<TTKTagsBean> tags) {
        // A null list leaves both mTags and the layout unchanged.
        if (tags!=null){
            mTags = tags;
            mLabelFlow.setAdapter(new TagAdapter<TTKTagsBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int i, TTKTagsBean s) {
                    TextView tv = (TextView) LayoutInflater.from(LabelActivity.this)
                            .inflate(R.layout.activity_tags_tv,mLabelFlow, false);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        }

    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}

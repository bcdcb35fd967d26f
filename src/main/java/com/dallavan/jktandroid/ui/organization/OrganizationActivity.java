/*
 * Shows a sectioned list of organizations to pick from and returns the chosen one to the caller as
 * an activity result. injectDependencies fills the presenter and attaches this view. setUp builds
 * the toolbar and the list, then asks the presenter to load, and the presenter answers through
 * showOrganizations. Tapping a non-header row puts its OrganizationBean into the result under the
 * key 'organization' and finishes the activity.
 */
package com.dallavan.jktandroid.ui.organization;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.OrganizationBean;
import com.dallavan.jktandroid.bean.OrganizationSection;
import com.dallavan.jktandroid.ui.adpter.OrganizationAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrganizationActivity extends BaseActivity implements OrganizationView {
    @Inject
    OrganizationPresenter<OrganizationView> presenter;

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rlv)
    RecyclerView mRlv;

    private OrganizationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_organization;
    }

    @Override
    public void setUp() {
        setupToolbar();
        setupRecyclerView();

        // Loading starts only after the adapter exists, because the reply goes to
        // adapter.setNewData in showOrganizations.
        presenter.loadOrganizations();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbarTitleTv.setText(R.string.choose_organization);
    }

    private void setupRecyclerView() {
        adapter = new OrganizationAdapter(R.layout.item_rlv_organization, R.layout.item_rlv_organization_section, new ArrayList<OrganizationSection>());
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mRlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the activity's adapter is
                // named explicitly. position indexes the combined list of header and entry rows.
                OrganizationSection item = OrganizationActivity.this.adapter.getItem(position);
                OrganizationBean organizationBean = item.t;
                // Header rows are ignored, so only an entry row sets a result and closes the
                // screen.
                if (!item.isHeader) {
                    Intent intent = new Intent();
                    intent.putExtra("organization", organizationBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRlv.setAdapter(adapter);
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy means presenter callbacks that arrive later find no
        // attached view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showOrganizations(List<OrganizationBean> organizations, String organizationName, int orgId) {
        // Rebuilds the whole list on every call. The fixed personal entry comes first. The
        // hospital section follows only when organizationName is non-empty and orgId is non-zero.
        // The organizations section comes last, and only when the list is non-empty. For example,
        // a name with orgId 0 leaves out the hospital section.
        List<OrganizationSection> data = new ArrayList<>();
        data.add(new OrganizationSection(true, "个人"));
        data.add(new OrganizationSection(new OrganizationBean("个人", 0, 1)));

        if (!TextUtils.isEmpty(organizationName) && orgId != 0) {
            data.add(new OrganizationSection(true, "医院"));
            data.add(new OrganizationSection(new OrganizationBean(organizationName, orgId, 2)));
        }

        if (organizations != null && !organizations.isEmpty()) {
            data.add(new OrganizationSection(true, "组织"));
            for (OrganizationBean organization : organizations) {
                // Tags each passed bean in place with setBelongTo(3) before wrapping it, so the
                // caller's objects are changed too.
                organization.setBelongTo(3);
                data.add(new OrganizationSection(organization));
            }
        }

        adapter.setNewData(data);
    }
}

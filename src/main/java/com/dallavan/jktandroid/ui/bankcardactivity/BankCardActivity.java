/*
 * Shows the bank card screen: a toolbar with a back arrow, and a list that holds at most the one
 * card passed in through the intent under "bankcard", or the empty-data layout when there is none.
 * The row's edit button opens AddBankCardActivity in edit mode with that card, and a successful
 * result replaces the card at list position 0. The base class sets the order: views are bound,
 * injectDependencies attaches the presenter, then setUp builds the toolbar and the list and loads
 * the card last. onDestroy detaches the presenter.
 */
package com.dallavan.jktandroid.ui.bankcardactivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.ProfitBean;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardActivity;
import com.dallavan.jktandroid.ui.adpter.BankCardAdapter;
import com.dallavan.jktandroid.ui.base.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 银行卡 activity.
 */

public class BankCardActivity extends BaseActivity implements BankCardMvpView {
    @Inject
    BankCardMvpPresenter<BankCardMvpView> presenter;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bankcard_rlv)
    RecyclerView mBankcardRlv;

    BankCardAdapter adapter;
    /**
     * Request code for the edit screen, with the value 0. onActivityResult accepts only results
     * that carry this same value.
     */
    private int requestCode = 0;
    /**
     * The card on screen. The edit button sends it, and a returned result overwrites it.
     */
    private ProfitBean bankCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard;
    }

    @Override
    public void setUp() {
        setupToolbar();
        // loadBankCard adds to the adapter, so the list and its adapter must be set up first.
        setupRecyclerView();
        loadBankCard();
    }

    /**
     * 从 intent 中读取传入的银行卡
     */
    private void loadBankCard() {
        bankCard = (ProfitBean) getIntent().getSerializableExtra("bankcard");
        if (bankCard != null)
            adapter.addData(0, bankCard);
    }

    private void setupRecyclerView() {
        adapter = new BankCardAdapter(R.layout.item_rlv_bankcard, new ArrayList<ProfitBean>());
        // The list shows this layout while it holds no card, for example when the intent carried
        // none.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.activity_bankcard_emptydata, null, false));
        mBankcardRlv.setLayoutManager(new LinearLayoutManager(this));
        mBankcardRlv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is not used; the card sent is always the bankCard field.
                switch (view.getId()) {
                    case R.id.item_rlv_bankcard_edit_btn:
                        Intent intent = new Intent(BankCardActivity.this, AddBankCardActivity.class);
                        intent.putExtra("edit", true);//是否是编辑模式
                        intent.putExtra("bankcard", bankCard);//当前的bankCard
                        startActivityForResult(intent, requestCode);
                        break;
                    default:
                        break;
                }
            }
        });
        mBankcardRlv.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.bankcard);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);
        // Results with another request code, or a cancelled edit, leave the list as it was.
        if (reqCode == requestCode && resultCode == Activity.RESULT_OK) {
            bankCard = (ProfitBean) intent.getSerializableExtra("bankcard");
            if (bankCard != null)
                adapter.setData(0, bankCard);
        }
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}

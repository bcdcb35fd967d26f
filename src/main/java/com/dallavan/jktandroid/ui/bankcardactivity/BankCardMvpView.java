package com.dallavan.jktandroid.ui.bankcardactivity;

import com.dallavan.jktandroid.ui.base.MvpView;

/**
 * 银行卡管理界面 view接口
 */

public interface BankCardMvpView extends MvpView {
}

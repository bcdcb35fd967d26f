/*
 * Lists the calls a main screen's presenter can make on it: showing the app version, the event
 * list and the teacher's info, saying when listing or deleting an event is done, and opening the
 * preview, profit, ticket, setting, broadcast, question and broadcast-editing pages.
 */
package com.dallavan.jktandroid.ui.main;

import com.dallavan.jktandroid.bean.Apk;
import com.dallavan.jktandroid.bean.MultipleMainItem;
import com.dallavan.jktandroid.bean.TTKListBean;
import com.dallavan.jktandroid.bean.TeacherInfoBean;
import com.dallavan.jktandroid.ui.base.MvpView;

public interface MainView extends MvpView {
    void showAndroidVersion(Apk info);

    void onEventListFinished();

    void showEventList(TTKListBean ttkListBean);

    void onEventDeleted();

    void showTeacherInfo(TeacherInfoBean teacherInfoBean);

    void openEventPreview();

    void openProfitPage();

    void openTicketPage();

    void openSettingPage();

    void openBroadcastPage();

    void openEditBroadcast(MultipleMainItem item);

    void openQuestionPage();
}

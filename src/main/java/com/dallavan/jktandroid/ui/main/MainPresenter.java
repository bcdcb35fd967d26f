/*
 * Operations MainActivity calls from its setup, resume, refresh and click handlers: version check,
 * client registration, event list load and delete, teacher info, and taking the header views.
 */
package com.dallavan.jktandroid.ui.main;

import android.widget.TextView;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

@PerActivity
public interface MainPresenter<V extends MainView> extends MvpPresenter<V> {
    void loadAndroidVersion();

    void registerClient();
    void deleteEvent(int eventID);
    void loadEventList();

    void loadTeacherInfo();

    void bindHeaderViews(CircleImageView avatarView, TextView nameText, TextView jobText, TextView addressText, TextView fanText, TextView directText);
}

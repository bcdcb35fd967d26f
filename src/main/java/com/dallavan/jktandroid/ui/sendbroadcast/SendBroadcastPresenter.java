/*
 * Declares the presenter for the broadcast form: uploading a cover image, then creating or
 * updating an item from the form fields and a list of tags.
 */
package com.dallavan.jktandroid.ui.sendbroadcast;

import com.dallavan.jktandroid.bean.TTKTagsBean;
import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

import java.util.ArrayList;

@PerActivity
public interface SendBroadcastPresenter<V extends SendBroadcastView> extends MvpPresenter<V> {
    void uploadCover(String cover);

    void createTtk(String cover, String title, String introduce, String startTime,
                   String price,int liveId,int chooseWay,int allowAskQuestion,ArrayList<TTKTagsBean> list);

    /**
     * Takes the same fields as createTtk, plus the id of the item to change.
     */
    void updateTtk(int id, String cover, String title, String introduce, String startTime,
                   String price,int liveId,int chooseWay,int allowAskQuestion,ArrayList<TTKTagsBean> list);

}

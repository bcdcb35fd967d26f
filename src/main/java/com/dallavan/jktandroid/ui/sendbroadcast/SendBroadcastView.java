/*
 * Callbacks between the broadcast presenter and its screen: results of a create, update or cover
 * upload, and prompts for a start time and a cover source.
 */
package com.dallavan.jktandroid.ui.sendbroadcast;

import com.dallavan.jktandroid.bean.CreateTtkBean;
import com.dallavan.jktandroid.ui.base.MvpView;

public interface SendBroadcastView extends MvpView {
    void onTtkCreated(CreateTtkBean createTtkBean);

    void showTimePicker();

    void setCoverPath(String path);

    void onCoverUploaded(String fileName);

    void showCoverSourceSheet();

}

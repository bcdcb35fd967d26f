/*
 * Callbacks from the record presenter to its screen: the talk's detail list, confirmations of file
 * checks, deletions and the start and stop of recording, the results of voice and image uploads,
 * and the steps after submission.
 */
package com.dallavan.jktandroid.ui.record;

import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.bean.RecordImgBean;
import com.dallavan.jktandroid.bean.TTKDetailBean;
import com.dallavan.jktandroid.ui.base.MvpView;

import java.util.List;

public interface RecordView extends MvpView {
    void showDetail(List<TTKDetailBean> recordList);

    void onVoiceFileChecked();

    void onChatImagesDeleted();

    void openAlbum(int position);

    void onChatDeleted();

    void startRecord();

    void onRecordStarted();

    void stopRecording();

    void onRecordStopped();

    void onVoiceUploaded(RecordChatBean bean);

    void onImageUploaded(RecordImgBean bean);

    void onSubmitSuccess();

    void navigateToSubmitSuccess();
}

/*
 * Methods the reply screen offers its presenter: set the recording flags, show the recording or
 * sent state, start the playback progress timer, and handle a sent reply.
 */
package com.dallavan.jktandroid.ui.reply;

import com.dallavan.jktandroid.bean.ReplyBean;
import com.dallavan.jktandroid.ui.base.MvpView;

public interface ReplyView extends MvpView {
    void stopRecording();

    void startRecording();

    void showRecordingState();

    void showSentState();

    void onReplySuccess(ReplyBean replyBean);

    void startProgressTimer();
}

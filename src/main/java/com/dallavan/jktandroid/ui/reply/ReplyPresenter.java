/*
 * Actions the reply screen asks of its presenter: start and stop recording, start and stop
 * playback, delete the recording, and send it for a chat id and event id.
 */
package com.dallavan.jktandroid.ui.reply;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface ReplyPresenter<V extends ReplyView> extends MvpPresenter<V> {
    void sendReply(int chatID, int eventID);

    void startRecord();

    void deleteReply();

    void stopRecord();

    void startPlayback();

    void stopPlayback();

}

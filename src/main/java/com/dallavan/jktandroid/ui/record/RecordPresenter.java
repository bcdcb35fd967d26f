/*
 * Declares the recording screen's presenter contract for one event: start and finish an audio
 * recording, play back a recorded file to check it, upload images, delete a chat or a chat with
 * its images, load the event's detail and submit the chat list. Each method is typed against a
 * view V bounded by RecordView.
 */
package com.dallavan.jktandroid.ui.record;

import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.bean.RecordImgBean;
import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

@PerActivity
public interface RecordPresenter<V extends RecordView> extends MvpPresenter<V> {

    /**
     * 开始录音
     */
    void startRecording();

    /**
     * 完成录音
     */
    void finishRecording(String eventId);

    /**
     * 删除聊天
     */
    void deleteChat(int chatId);

    /**
     * 删除聊天
     */
    void deleteChatImages(int chatId, ArrayList<RecordImgBean> imgs);

    /**
     * 清除录音缓存
     */
    void clearRecordCache();

    /**
     * 检查录音文件
     */
    void checkVoiceFile(String recordPath);

    /**
     * 上传图片
     */
    void uploadImage(String eventId, String imgPath, int chatId);

    /**
     * 加载详情
     */
    void loadDetail(String eventId);

    /**
     * 提交聊天记录到服务器后台
     */
    void submitRecord(String eventId, List<RecordChatBean> chatList);
}

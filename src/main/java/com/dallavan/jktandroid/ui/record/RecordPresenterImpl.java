/*
 * Drives the recording screen for one event. Audio is recorded through one AudioEncoder held in a
 * field, then encoded on an io thread and uploaded, while chat deletion, image upload, detail
 * loading and the final submit are POST requests built by DataManager and queued with addRequest.
 * The network listeners share one shape: show loading on start, read a JSON body whose boolean
 * success chooses between a view callback and the server's message, show the network hint on a
 * parse error or failure, and hide loading on finish. startRecording must come before
 * finishRecording, which hands the encoded file to uploadVoice, whose finish callback frees the
 * recorder.
 */
package com.dallavan.jktandroid.ui.record;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.bean.RecordImgBean;
import com.dallavan.jktandroid.bean.SubmitRequest;
import com.dallavan.jktandroid.bean.TTKDetailBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.di.ActivityContext;
import com.dallavan.jktandroid.ui.base.BasePresenter;
import com.dallavan.jktandroid.util.AudioPlayer;
import com.dallavan.jktandroid.widget.audio.AudioEncoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every view call below is guarded by isViewAttached, so a response that arrives after the view
 * detaches updates nothing on screen, while recorder cleanup and AudioPlayer release still run.
 */
public class RecordPresenterImpl<V extends RecordView> extends BasePresenter<V> implements RecordPresenter<V> {

    /**
     * Request codes passed as what to addRequest, each the previous plus one, so they run from 0
     * to 4; deleteChat and deleteChatImages share the same code for the same endpoint.
     */
    private static final int REQUEST_UPDATE_CHAT = 0;
    private static final int REQUEST_UPLOAD_IMG = REQUEST_UPDATE_CHAT + 1;
    private static final int REQUEST_DETAIL = REQUEST_UPLOAD_IMG + 1;
    private static final int REQUEST_UPLOAD_VOICE = REQUEST_DETAIL + 1;
    private static final int REQUEST_SUBMIT = REQUEST_UPLOAD_VOICE + 1;
    /**
     * Set by startRecording and cleared after a failed encode or in uploadVoice's onFinish(int what)
     * callback. While it is set, startRecording does nothing.
     */
    private AudioEncoder recorder;

    /**
     * Both arguments go to BasePresenter, whose getContext and getDataManager the methods below
     * read; the context is the activity-scoped one.
     */
    @Inject
    public RecordPresenterImpl(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void startRecording() {
        // One timestamp names both files, so for a time T the encoder gets T.raw and T.mp3 in the
        // public Music directory, differing only in extension.
        long currentTimeMillis = System.currentTimeMillis();
        if (null == recorder) {
            // The encoder is started right after construction, and the view hears onRecordStarted
            // only when a new recorder was created here.
            recorder = new AudioEncoder(getContext(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + currentTimeMillis + ".raw", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + currentTimeMillis + ".mp3");
            recorder.start();
            if (isViewAttached()) {
                getView().onRecordStarted();
            }
        }
    }

    @Override
    public void finishRecording(final String eventId) {
        // With no view attached nothing happens at all: the recording is neither stopped nor
        // encoded, and recorder stays set.
        if (isViewAttached()) {
            getView().showLoading();
            // The view is told of the stop before encoding begins, so it learns of it even when
            // encoding later fails.
            getView().onRecordStopped();
            // stopAndEncode runs on an io thread and its result comes back on the Android main
            // thread, where the view calls are made.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // A null recorder emits no value but an error, which tells the view on the main
                    // thread.
                    if (null != recorder) {
                        // The encoder reports its outcome as a boolean, so a failed encode arrives
                        // in onNext as false rather than in onError.
                        boolean result = recorder.stopAndEncode();
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new IllegalStateException("no recording"));
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                // Nothing to do here, since every outcome is handled in onNext or onError.
                @Override
                public void onCompleted() {
                }

                // No recorder exists on this path, so unlike the false branch of onNext there are
                // no files to delete and nothing to release.
                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showErrorMessage("转码失败了");
                    }
                }
                @Override
                public void onNext(Boolean encoded) {
                    //转码成功
                    if (encoded) {
                        // File 2 is uploaded as the voice and file 1 is deleted at once. File 2
                        // and the recorder must stay until uploadVoice's onFinish(int what) callback,
                        // which still reads recorder.
                        String filePath = recorder.getFilePath(2);
                        File file = new File(filePath);
                        // Loading stays visible on this branch; it is hidden by uploadVoice's
                        // finish callback, not here.
                        uploadVoice(eventId, file);
                        recorder.deleteFile(1);
                    } else {//转码失败
                        //清除缓存
                        recorder.deleteFile(1);
                        recorder.deleteFile(2);
                        // release runs before the reference is dropped so the encoder's resources
                        // are freed first.
                        recorder.release();
                        recorder = null;
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showErrorMessage("转码失败了");
                        }
                    }
                }
            });
        }
    }

    /**
     * Deletes a chat and its images in one request. Each image's chat ID is collected and chatId
     * is appended last, so images 7 and 8 with chatId 5 send chatID as the JSON array [7,8,5]; an
     * empty imgs list sends [5].
     */
    @Override
    public void deleteChatImages(int chatId, ArrayList<RecordImgBean> imgs) {
        ArrayList<Integer> idList = new ArrayList<>();
        for (RecordImgBean img : imgs) {
            idList.add(img.getChatID());
        }
        //删除图片
        idList.add(chatId);
        String idJson = new Gson().toJson(idList);
        Request request = getDataManager().buildPostRequest("ttk/updateTtkChat?v=1.0");
        request.add("chatID", idJson);
        // Same endpoint and request code as deleteChat; success reports onChatImagesDeleted
        // instead of onChatDeleted.
        addRequest(REQUEST_UPDATE_CHAT, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // A body that is not JSON, or has no boolean success, makes the JSONObject
                // constructor or getBoolean throw, which lands in the catch and shows the network
                // hint.
                try {
                    String result = response.get();
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        if (isViewAttached()) {
                            getView().showInfoMessage(R.string.delete_success);
                            getView().onChatImagesDeleted();
                        }
                    } else {
                        if (isViewAttached()) {
                            // optString returns an empty string when the server sends no message.
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            // A transport failure, as opposed to a false success flag, shows the network hint.
            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            // NoHttp calls onFinish after onSucceed or onFailed, so loading is hidden whatever the
            // outcome.
            @Override
            public void onFinish(int what) {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Checks a recorded file by asking AudioPlayer to play it; the boolean it returns selects the
     * view callback.
     */
    @Override
    public void checkVoiceFile(final String recordPath) {
        if (isViewAttached()) {
            getView().showLoading();
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // play runs on an io thread, and its result is delivered on the main thread.
                    boolean result = AudioPlayer.play(getContext(), recordPath);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean playing) {
                    // True marks the voice file as ready. False reuses the network hint. A screen
                    // left while the clip loaded has already stopped its sound, so a clip that
                    // starts now is stopped too.
                    if (!isViewAttached()) {
                        AudioPlayer.release();
                    } else if (playing) {
                        getView().hideLoading();
                        getView().onVoiceFileChecked();
                    } else {
                        getView().hideLoading();
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            });
        }
    }

    /**
     * Uploads one image file in the file field together with eventID and chatID; on success the
     * data object becomes a RecordImgBean handed to onImageUploaded.
     */
    @Override
    public void uploadImage(String eventId, String imgPath, int chatId) {
        FileBinary fileBinary = new FileBinary(new File(imgPath));
        Request request = getDataManager().buildPostRequest("ttk/uploadImg?v=1.0");
        request.add("file", fileBinary);
        request.add("eventID", eventId);
        request.add("chatID", chatId);
        // Loading is shown by onStart and hidden by onFinish, as in the other listeners.
        addRequest(REQUEST_UPLOAD_IMG, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String result = response.get();
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // getJSONObject throws when data is missing or not an object, so a success
                        // without data ends in the catch with the network hint.
                        String chatStr = jsonObject.getJSONObject("data").toString();
                        RecordImgBean bean = new Gson().fromJson(chatStr, RecordImgBean.class);
                        if (isViewAttached()) {
                            getView().showInfoMessage(R.string.upload_img_success);
                            getView().onImageUploaded(bean);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFinish(int what) {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Loads the detail list for one event and hands it to showDetail.
     */
    @Override
    public void loadDetail(String eventId) {
        Request request = getDataManager().buildPostRequest("ttk/ttkDetail?v=1.0");
        request.add("eventID", eventId);
        addRequest(REQUEST_DETAIL, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        if (jsonObject.getJSONArray("data") != null) {
                            String listStr = jsonObject.getJSONArray("data").toString();
                            // The anonymous TypeToken subclass carries the generic type, so Gson
                            // builds a List of TTKDetailBean instead of raw maps; an empty data
                            // array gives an empty list.
                            List<TTKDetailBean> chatList = new Gson().fromJson(listStr, new TypeToken<List<TTKDetailBean>>() {
                            }.getType());
                            if (isViewAttached()) {
                                getView().showDetail(chatList);
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showDetail(null);
                            }
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFinish(int what) {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Sends the single ID as a one-element JSON array, so chatId 5 becomes [5], the same chatID
     * format deleteChatImages uses on this endpoint.
     */
    @Override
    public void deleteChat(int chatId) {
        ArrayList<Integer> idList = new ArrayList<>();
        idList.add(chatId);
        String idJson = new Gson().toJson(idList);
        Request request = getDataManager().buildPostRequest("ttk/updateTtkChat?v=1.0");
        request.add("chatID", idJson);
        addRequest(REQUEST_UPDATE_CHAT, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (isViewAttached()) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String result = response.get();
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        if (isViewAttached()) {
                            getView().showInfoMessage(R.string.delete_success);
                            getView().onChatDeleted();
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFinish(int what) {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Builds one SubmitRequest per chat and sends the list as JSON in chats with eventID. A chat
     * with ID 5 and images 7 and 8 gives a voice entry of 5 and image entries 7 and 8. A null or
     * empty list sends nothing and asks the user to record.
     */
    @Override
    public void submitRecord(String eventId, List<RecordChatBean> chatList) {
        if (null != chatList && !chatList.isEmpty()) {
            ArrayList<SubmitRequest> requests = new ArrayList<>();
            for (RecordChatBean chat : chatList) {
                SubmitRequest request = new SubmitRequest();
                ArrayList<RecordImgBean> imgList = chat.getImagePathList();
                // setImage is called only for a chat with at least one image; a chat without
                // images leaves it uncalled.
                if (imgList.size() > 0) {
                    ArrayList<SubmitRequest.ImageBean> imgBeanList = new ArrayList<>();
                    for (RecordImgBean bean : imgList) {
                        int id = bean.getChatID();
                        imgBeanList.add(new SubmitRequest.ImageBean(id));
                    }
                    request.setImage(imgBeanList);
                }
                // The chat's own ID is always the voice entry, whether or not the chat has images.
                int id = chat.getChatID();
                request.setVoice(new SubmitRequest.VoiceBean(id));
                requests.add(request);
            }
            String json = new Gson().toJson(requests);
            Request request = getDataManager().buildPostRequest("ttk/submitTtk?v=1.0");
            // add returns the request, so both parameters chain on one line.
            request.add("eventID", eventId).add("chats", json);
            // Success calls onSubmitSuccess with no info message, unlike the delete and upload
            // requests.
            addRequest(REQUEST_SUBMIT, request, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        String result = response.get();
                        JSONObject jsonObject = new JSONObject(result);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            if (isViewAttached()) {
                                getView().onSubmitSuccess();
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showErrorMessage(jsonObject.optString("message"));
                            }
                        }
                    } catch (Exception e) {
                        if (isViewAttached()) {
                            getView().showErrorMessage(R.string.please_check_wifi);
                        }
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }

                @Override
                public void onFinish(int what) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
            });
        } else {
            if (isViewAttached()) {
                getView().showErrorMessage(R.string.please_record);
            }
        }
    }

    /**
     * Releases only the shared AudioPlayer used by checkVoiceFile; the recorder and its files are
     * cleaned up by finishRecording and uploadVoice.
     */
    @Override
    public void clearRecordCache() {
        AudioPlayer.release();
    }

    /**
     * 上传录音文件
     */
    private void uploadVoice(String eventId, File mp3File) {
        // mp3File is file 2 from finishRecording. It is deleted only in this listener's onFinish(int
        // what) callback.
        FileBinary fileBinary = new FileBinary(mp3File);
        // Sent with eventID and the mp3 file under the same field names that uploadImage uses.
        Request request = getDataManager().buildPostRequest("ttk/uploadVoice?v=1.0");
        request.add("eventID", eventId);
        request.add("file", fileBinary);
        addRequest(REQUEST_UPLOAD_VOICE, request, new OnResponseListener<String>() {
            // Empty because finishRecording already showed loading before encoding began.
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        String chatStr = jsonObject.getJSONObject("data").toString();
                        // The data object of a successful response becomes the RecordChatBean
                        // passed to onVoiceUploaded.
                        RecordChatBean bean = new Gson().fromJson(chatStr, RecordChatBean.class);
                        if (isViewAttached()) {
                            getView().showInfoMessage(R.string.upload_voice_success);
                            getView().onVoiceUploaded(bean);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showErrorMessage(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    if (isViewAttached()) {
                        getView().showErrorMessage(R.string.please_check_wifi);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (isViewAttached()) {
                    getView().showErrorMessage(R.string.please_check_wifi);
                }
            }

            @Override
            public void onFinish(int what) {
                // Hides the loading from finishRecording and frees the recorder on success or
                // failure alike, the view attached or not. Clearing recorder lets the next
                // startRecording create a new one.
                if (isViewAttached()) {
                    getView().hideLoading();
                }
                //清除缓存
                recorder.deleteFile(2);
                // On the successful encode path this is the only place recorder is released and
                // cleared, after file 2 is deleted.
                recorder.release();
                recorder = null;
            }
        });
    }
}

package com.dallavan.jktandroid.bean;

import java.util.ArrayList;

/**
 * One clip of a ttk/submitTtk request. A list of these goes out as JSON in the "chats" parameter,
 * so the field names are the wire keys, e.g. {"voice":{"chatID":4},"image":[{"chatID":11}]}.
 * Gson leaves out a null image list.
 */
public class SubmitRequest {

    private VoiceBean voice;
    private ArrayList<ImageBean> image;

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    public ArrayList<ImageBean> getImage() {
        return image;
    }

    public void setImage(ArrayList<ImageBean> image) {
        this.image = image;
    }

    public static class VoiceBean {

        private int chatID;

        public VoiceBean(int chatID) {
            this.chatID = chatID;
        }

        public int getChatID() {
            return chatID;
        }

        public void setChatID(int chatID) {
            this.chatID = chatID;
        }
    }

    public static class ImageBean {

        private int chatID;

        public ImageBean(int chatID) {
            this.chatID = chatID;
        }

        public int getChatID() {
            return chatID;
        }

        public void setChatID(int chatID) {
            this.chatID = chatID;
        }
    }
}

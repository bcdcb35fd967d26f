package com.dallavan.jktandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the broadcast form. itemType picks the row layout (1 title, 2 content, 3 time, 4 cost,
 * 5 organization, 6 labels); content is the text shown in it.
 */
public class SendBroadCastItem implements MultiItemEntity {

    private int itemType;
    private String content;

    public SendBroadCastItem(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

package com.dallavan.jktandroid.bean;

/**
 * The data of ttk/replyQuestion. No caller reads a member of it.
 */
public class ReplyBean {
}

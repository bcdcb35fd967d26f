/*
 * Generic message object in which every constructor sets kind, and each constructor fills a
 * different subset of status, title, count, checked, content, extras and image fields, leaving the
 * rest at null, 0 or false. The TYPE_ constants are int codes 1 to 13 with no code 10. All other
 * members are plain getters and setters.
 */
package com.dallavan.jktandroid.cache;

import java.util.HashMap;

public class CommandMessage {
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_IMAGE = 2;
	public static final int TYPE_VOICE = 3;
	public static final int TYPE_VIDEO = 4;
	public static final int TYPE_FILE = 5;
	public static final int TYPE_LINK = 6;
	public static final int TYPE_LOCATION = 7;
	public static final int TYPE_CARD = 8;
	public static final int TYPE_EMOJI = 9;
	public static final int TYPE_QUOTE = 11;
	public static final int TYPE_STATE = 12;
	public static final int TYPE_SYSTEM = 13;












	private int kind;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String name;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	private String imageUrl;
	private String thumbUrl;

	public HashMap<Integer, String> getExtras() {
		return extras;
	}

	public void setExtras(HashMap<Integer, String> extras) {
		this.extras = extras;
	}

	/**
	 * extras is stored by reference from the constructor or setter, so later changes the caller
	 * makes to the map are visible through getExtras.
	 */
	private HashMap<Integer, String> extras;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	private int status;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String title;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	private boolean checked;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	private String content;

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	private int count;

	/**
	 * Constructors differ only in parameter types and count, so (int, int) sets count while (int,
	 * String) sets content; status is set only by the three-argument form taking a String title
	 * and by the longer ones.
	 */
	public CommandMessage(int kind, int count) {
		this.kind = kind;
		this.count = count;
	}

	public CommandMessage(int kind, String content) {
		this.kind = kind;
		this.content = content;
	}

	public CommandMessage(int kind, int count, boolean checked) {
		this.kind = kind;
		this.count = count;
		this.checked = checked;
	}

	public CommandMessage(int kind) {
		this.kind = kind;
	}

	public CommandMessage(int kind, int status, String title) {
		this.kind = kind;
		this.status = status;
		this.title = title;
	}

	public CommandMessage(int kind, int status, String title, HashMap<Integer, String> extras) {
		this.kind = kind;
		this.status = status;
		this.title = title;
		this.extras = extras;
	}

	/**
	 * Fullest form: sets everything except checked, count and content, which stay false, 0 and
	 * null.
	 */
	public CommandMessage(int kind, int status, String title, HashMap<Integer, String> extras, String name, String imageUrl, String thumbUrl) {
		this.kind = kind;
		this.status = status;
		this.title = title;
		this.extras = extras;
		this.name = name;
		this.imageUrl = imageUrl;
		this.thumbUrl = thumbUrl;
	}
}

// Stand-in for Getui's Tag (not served): one push tag. A plain field, so Gson can store it with the
// user.
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

// Stand-in for NoHttp's FileBinary (not served): a file sent as one part of a multipart/form-data
// request.
package com.yanzhenjie.nohttp;

import java.io.File;

public class FileBinary {
    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}

/* Stand-in for xUtils 2 (com.lidroid.xutils): a file part of a MultipartEntity. */
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileBody {
    private final File file;

    public FileBody(File file) {
        this.file = file;
    }

    public String getFilename() {
        return file.getName();
    }

    public void writeTo(OutputStream out) throws IOException {
        // Reads the whole file into memory at once, unlike the library's FileBody, which streams
        // it through a small buffer.
        out.write(Files.readAllBytes(file.toPath()));
    }
}

/* Stand-in for xUtils 2 (com.lidroid.xutils): a multipart/form-data body for org.apache.http requests. */
package com.lidroid.xutils.http.client.multipart;

import com.lidroid.xutils.http.client.multipart.content.FileBody;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultipartEntity extends AbstractHttpEntity {
    private final String boundary = "----bigben" + Long.toHexString(System.nanoTime());
    private final Map<String, FileBody> parts = new LinkedHashMap<String, FileBody>();

    public MultipartEntity() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    /**
     * A repeated part name replaces the earlier part here, while xUtils keeps both.
     */
    public void addPart(String name, FileBody body) {
        parts.put(name, body);
    }

    private byte[] toBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, FileBody> part : parts.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                    + "\"; filename=\"" + part.getValue().getFilename()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            part.getValue().writeTo(out);
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        try {
            return toBytes().length;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public InputStream getContent() throws IOException {
        return new java.io.ByteArrayInputStream(toBytes());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(toBytes());
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}

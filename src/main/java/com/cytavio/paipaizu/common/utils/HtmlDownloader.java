package com.cytavio.paipaizu.common.utils;

import com.cytavio.paipaizu.base.DataCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a web page with a blocking HTTP call; run it off the main thread.
 */
public class HtmlDownloader {

    public HtmlDownloader() {
    }

    /**
     * Returns the page body as UTF-8 text, or null on failure.
     */
    public String request(String method, String url) {
        byte[] body = fetch(method, url);
        return body == null ? null : new String(body, java.nio.charset.Charset.forName("UTF-8"));
    }

    /**
     * Saves the page under the cache root with the given file name. Returns the file path, or
     * null on failure.
     */
    public String download(String method, String url, String fileName) {
        byte[] body = fetch(method, url);
        if (body == null) {
            return null;
        }
        File file = new File(DataCache.getCacheRoot() + fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(body);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private byte[] fetch(String method, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

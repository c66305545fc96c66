/*
 * Downloads a URL into an app-private "download" folder with OkHttp. Every result is delivered on
 * the main thread. download picks the folder and builds a target file named from the URL. It then
 * queues an asynchronous call whose response body is streamed into that file. A shared client and
 * a main-looper Handler are used by all downloads. Both success and failure go through
 * MAIN_HANDLER, and a null callback is tolerated at delivery time.
 */
package com.unicom.basetool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载工具（OkHttp 异步下载，结果回调在主线程）
 */
public class FileDownloadUtil {

    /**
     * One static client is reused, so all downloads share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp runs its callbacks on background threads, so this Handler is what moves each result
     * onto the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 下载结果回调，在主线程调用
     */
    public interface fileDownLoadCallBack {
        void success(String path);

        void failed();
    }

    /**
     * 下载 url 到应用私有目录 download/ 下，文件名取 url 的最后一段
     */
    public static void download(Context context, String url, final fileDownLoadCallBack callBack) {
        // getExternalFilesDir returns null when external storage is unavailable, and then internal
        // storage is used instead.
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file with the same name already in the folder is overwritten when FileOutputStream
        // opens it.
        final File target = new File(dir, getFileName(url));

        Request request;
        try {
            // Request.Builder rejects a null or malformed URL by throwing, which is reported as a
            // failure before any network work starts.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            // url 为空或不合法
            e.printStackTrace();
            // This failure is also posted, so the callback never runs synchronously inside
            // download.
            postFailed(callBack);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                postFailed(callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure. The response is closed
                // first so its connection is released.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFailed(callBack);
                    return;
                }
                InputStream is = null;
                OutputStream os = null;
                try {
                    is = body.byteStream();
                    os = new FileOutputStream(target);
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                    os.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly written file is removed, so a failed download leaves nothing
                    // behind.
                    target.delete();
                    postFailed(callBack);
                    return;
                } finally {
                    closeQuietly(is);
                    closeQuietly(os);
                    response.close();
                }
                // Success is posted only after the finally block has flushed and closed the file,
                // so the path handed to the callback points to complete content.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.success(target.getAbsolutePath());
                        }
                    }
                });
            }
        });
    }

    /**
     * 文件扩展名（不含点，小写），没有扩展名返回空串
     */
    public static String getFileType(String path) {
        // Only the last path segment is examined. "/a/b/Photo.JPG" gives "jpg", "notes." gives "",
        // and ".bashrc" gives "bashrc".
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static String getFileName(String url) {
        String name = url == null ? "" : url;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        // A URL ending in "/" or an empty URL leaves no name, so a timestamp-based name is used.
        if (name.isEmpty()) {
            name = "download_" + System.currentTimeMillis();
        }
        return name;
    }

    private static void postFailed(final fileDownLoadCallBack callBack) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.failed();
                }
            }
        });
    }

    /**
     * Close errors are ignored, so cleanup in the finally block cannot replace the outcome already
     * decided.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}

/*
 * Uploads a report's pictures and then its recordings. The URLs returned for them collect in this
 * instance's two lists. The caller calls reset, then calls upLoadImg once for each picture file.
 * When as many picture URLs have arrived as imgUris has non-null entries, all recordings are sent
 * at once, or the event is posted directly if there are none. After the last audio URL arrives,
 * both lists are joined and posted as UploadPicAndAudioEvent. Each response is parsed by
 * UploadObserver. A failed upload hides the activity's loading dialog, shows a toast, and never
 * advances the chain.
 */
package com.unicom.commonui.util;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.commonui.model.RecordAudioBean;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 上传图片和音频：图片逐张上传，全部传完后再传音频，都传完后发出UploadPicAndAudioEvent
 */
public class FileUploadUtil {

    public static final String UPLOAD_FILE = "apibase/file/upload"; // 上传文件接口
    private static final String FILE_KEY = "file";

    /**
     * These lists persist across calls on the same instance. Without reset, URLs from an earlier
     * round are counted and posted again.
     */
    private final List<String> picUrls = new ArrayList<>();
    private final List<String> audioUrls = new ArrayList<>();

    /**
     * 上传一个文件，回调为响应体字符串
     */
    public static void uploadFile(File file, Observer<String> observer) {
        NetworkServiceUtil.getInstance().getApiService()
                .uploadSingleFile(observer, UPLOAD_FILE, null, null, FILE_KEY, file);
    }

    /**
     * 开始新一轮上传前清空已传的地址
     */
    public void reset() {
        picUrls.clear();
        audioUrls.clear();
    }

    /**
     * 上传一张(压缩后的)图片；imgUris中的图片都传完后，有音频则接着传音频，否则发出事件
     */
    public void upLoadImg(final BaseTopActivity activity, File file, final ArrayList<String> imgUris, final ArrayList<RecordAudioBean> audioList) {
        uploadFile(file, new UploadObserver(activity) {
            @Override
            void onUploaded(String url) {
                picUrls.add(url);
                // With imgUris [a, null, b] two pictures are expected, so the first URL returns
                // here and the second continues.
                if (picUrls.size() < countPics(imgUris)) {
                    return;
                }
                if (audioList != null && !audioList.isEmpty()) {
                    upLoadAudio(activity, audioList);
                } else {
                    post();
                }
            }
        });
    }

    /**
     * 上传全部音频，传完后发出事件
     */
    public void upLoadAudio(final BaseTopActivity activity, final ArrayList<RecordAudioBean> audioList) {
        // All audio uploads start at once, so URLs are appended in completion order, not list
        // order.
        for (RecordAudioBean audio : audioList) {
            uploadFile(new File(audio.getFilePath()), new UploadObserver(activity) {
                @Override
                void onUploaded(String url) {
                    audioUrls.add(url);
                    // The count check fires exactly once, when the last expected URL arrives. A
                    // failed recording keeps it from ever being reached.
                    if (audioUrls.size() == audioList.size()) {
                        post();
                    }
                }
            });
        }
    }

    private void post() {
        // TextUtils.join on an empty list gives "", so a report without audio posts an empty
        // logAudio.
        EventBus.getDefault().post(new UploadPicAndAudioEvent(TextUtils.join(",", picUrls), TextUtils.join(",", audioUrls)));
    }

    private static int countPics(List<String> imgUris) {
        int count = 0;
        for (String img : imgUris) {
            if (img != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * 解析上传结果 {"code":200,"data":{"url":..}}，失败时关掉加载框并提示
     */
    private abstract static class UploadObserver implements Observer<String> {

        private final BaseTopActivity activity;

        UploadObserver(BaseTopActivity activity) {
            this.activity = activity;
        }

        abstract void onUploaded(String url);

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(String body) {
            String url = null;
            String message = null;
            try {
                JsonObject result = JsonParser.parseString(body).getAsJsonObject();
                JsonElement code = result.get("code");
                JsonElement success = result.get("success");
                JsonElement data = result.get("data");
                // A response counts as successful when either code is 200 or success is true.
                boolean ok = (code != null && code.getAsInt() == 200) || (success != null && success.getAsBoolean());
                // A URL is taken only from a successful response whose data object has a "url"
                // key. Otherwise url stays null and the upload fails.
                if (ok && data != null && data.isJsonObject() && data.getAsJsonObject().has("url")) {
                    url = data.getAsJsonObject().get("url").getAsString();
                }
                if (result.has("message") && !result.get("message").isJsonNull()) {
                    message = result.get("message").getAsString();
                }
            } catch (RuntimeException e) {
                message = e.getMessage();
            }
            if (TextUtils.isEmpty(url)) {
                fail(message);
            } else {
                onUploaded(url);
            }
        }

        @Override
        public void onError(Throwable e) {
            fail(e.getMessage());
        }

        @Override
        public void onComplete() {
        }

        private void fail(String message) {
            // fail never calls onUploaded, so no event is posted for a round in which any upload
            // fails.
            activity.hideLoadDialog();
            ToastUtils.show(activity, "上传失败：" + message);
        }
    }
}

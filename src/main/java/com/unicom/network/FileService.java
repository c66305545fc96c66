/*
 * Uploads one file as a multipart request. Extra parameters become text parts and the file becomes
 * a binary part. The built call is handed to NetworkController, which delivers the outcome to the
 * given Observer. The base URL passed to the constructor decides which CommonPTService sends the
 * request.
 */
package com.unicom.network;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 单文件上传(multipart)，结果为响应体字符串
 */
public class FileService {

    private final Context context;
    private final String baseUrl;

    public FileService(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }

    public void uploadSingleFile(Observer<String> subscriber, String url, Map<String, String> header, Map<String, String> extraParams, String fileKey, File file) {
        Map<String, RequestBody> params = new HashMap<>();
        // A null map adds no text parts. Otherwise each value is sent as a text/plain part named
        // by its key.
        if (extraParams != null) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                params.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
            }
        }
        // The part is named by fileKey and carries the file's own name as its filename, with the
        // generic application/octet-stream content type.
        MultipartBody.Part part = MultipartBody.Part.createFormData(fileKey, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // no address of its own (the api service was not init with one): the current address, as for the other calls
        CommonGWService.CommonPTService service = TextUtils.isEmpty(baseUrl)
                ? CommonGWService.getService() : CommonGWService.newCommonPTService(baseUrl);
        // A null header map is replaced by an empty one before the call is built.
        NetworkController.getInstance(context).noGwApiCallGenic(subscriber,
                service.upload(url, header == null ? new HashMap<String, String>() : header, params, part));
    }
}

/*
 * Result of a file upload: a status code, a success flag and the data that carries the file URL.
 */
package com.unicom.taskmodule.bean;

import com.unicom.basetool.model.BaseModel;

import java.io.Serializable;

/**
 *
 * 描述 : 上传文件接口(apibase/file/upload)返回的数据bean {"code":200,"data":{"url":..}}
 *
 */
public class UpFile extends BaseModel {
    private int code;
    private boolean success;
    private UpFileData data;

    //网关返回200或success为true时上传成功
    public boolean isSuccess() {
        // Either signal is enough: code 200 with success missing (false) returns true, and so does
        // success true with code 500. Only a non-200 code together with a false flag returns
        // false.
        return success || code == 200;
    }

    public UpFileData getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints data through UpFileData's toString, and prints null when data is missing.
        return "UpFile{code=" + code + ", success=" + success + ", data=" + data + "}";
    }

    public static class UpFileData implements Serializable {
        private String url;//文件地址

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "UpFileData{url=" + url + "}";
        }
    }
}

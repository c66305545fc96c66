/*
 * Event carrying the uploaded picture URLs and audio URLs, each list joined with commas.
 */
package com.unicom.commonui.model.event;

/**
 * 图片和音频都已上传，带上它们的地址（逗号分隔）
 */
public class UploadPicAndAudioEvent {

    public String logPic;
    public String logAudio;

    public UploadPicAndAudioEvent(String logPic, String logAudio) {
        this.logPic = logPic;
        this.logAudio = logAudio;
    }
}

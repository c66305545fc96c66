/*
 * One recording: a name, a file path, a length in milliseconds and a play flag.
 * RecordAudioRecyclerAdapter reads these, and FileUploadUtil uploads the file at filePath.
 */
package com.unicom.commonui.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 一段录音
 */
public class RecordAudioBean extends BaseModel {

    private String name;
    private String filePath;
    private long time; // 时长，毫秒
    /**
     * RecordAudioRecyclerAdapter treats 1 as playing and any other value as stopped.
     */
    private int isPlay; // 1为正在播放

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }
}

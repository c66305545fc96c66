// Stand-in for Pgyer's com.pgyersdk.update.javabean.AppBean (not served here): an available update; never
// made here, since no update is ever found. Written from this project's callers.
package com.pgyersdk.update.javabean;

public class AppBean {
    private String versionName;
    private String versionCode;
    private String releaseNote;
    private String downloadURL;

    public String getVersionName() { return versionName; }

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public String getVersionCode() { return versionCode; }

    public void setVersionCode(String versionCode) { this.versionCode = versionCode; }

    public String getReleaseNote() { return releaseNote; }

    public void setReleaseNote(String releaseNote) { this.releaseNote = releaseNote; }

    public String getDownloadURL() { return downloadURL; }

    public void setDownloadURL(String downloadURL) { this.downloadURL = downloadURL; }
}

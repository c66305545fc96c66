// Stand-in for the TBS SDK's com.tencent.smtt.sdk.TbsReaderView: the served tbssdk 44286 keeps the class but its
// constructor always throws ("Current SDK not support TbsReaderView"), and the document renderer behind it cannot be
// had. This plain view takes the file it is asked to open and shows its name; it is compiled ahead of the jar's copy.
// Written from this project's callers.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends TextView {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Whether a file of this type can be opened: the document types the TBS reader takes. */
    public boolean preOpen(String fileType, boolean isDownload) {
        return fileType != null && fileType.matches("pdf|docx?|xlsx?|pptx?|txt");
    }

    public void openFile(Bundle bundle) {
        setText(new File(bundle.getString("filePath")).getName());
    }

    public void onStop() {
    }
}

// Stand-in for Luban's top.zibin.luban.OnCompressListener (not served here): callbacks of one compression,
// called on the main thread. Written from this project's callers.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

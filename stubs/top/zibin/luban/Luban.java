// Stand-in for Luban's top.zibin.luban.Luban (not served here): compresses each picture on a background thread
// (sampled so its longer side is at most 1280 px, JPEG quality 60, into the target dir or the cache dir; files
// under ignoreBy KB are handed back as they are) and reports on the main thread. Written from this project's callers.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<File> files = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        if (file != null) files.add(file);
        return this;
    }

    public Luban load(String path) {
        if (path != null) files.add(new File(path));
        return this;
    }

    /** Items may be File or String paths. */
    public <T> Luban load(List<T> list) {
        if (list == null) return this;
        for (T item : list) {
            if (item instanceof File) load((File) item);
            else if (item != null) load(item.toString());
        }
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreByKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses each loaded file in turn: onStart, then onSuccess or onError, for each one. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<File> todo = new ArrayList<>(files);
        new Thread(() -> {
            for (final File src : todo) {
                main.post(() -> { if (listener != null) listener.onStart(); });
                try {
                    final File out = compress(src);
                    main.post(() -> { if (listener != null) listener.onSuccess(out); });
                } catch (final Throwable e) {
                    main.post(() -> { if (listener != null) listener.onError(e); });
                }
            }
        }, "luban").start();
    }

    /** Compresses one file now, on the calling thread. */
    private File compress(File src) throws IOException {
        if (!src.isFile()) throw new IOException("No such picture: " + src);
        if (src.length() <= ignoreByKb * 1024L) return src;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Not a picture: " + src);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / sample > MAX_SIDE) sample *= 2;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), opts);
        if (bitmap == null) throw new IOException("Cannot decode picture: " + src);

        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot make " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) throw new IOException("Cannot write " + out);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}

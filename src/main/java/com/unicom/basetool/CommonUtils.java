/*
 * Static helpers for Android screens: network and location checks, hiding the soft keyboard, empty
 * tests, runtime permission requests, two-decimal formatting and click throttling.
 * getFilePathFromUri turns a Uri into a readable local path. It first tries the content provider's
 * _data column and, failing that, copies the content into the app cache. queryColumn serves both
 * that lookup and the display-name lookup inside copyToCache.
 */
package com.unicom.basetool;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Collection;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * Request code handed to requestPermissions; the activity's onRequestPermissionsResult
     * receives it back to match the reply.
     */
    private static final int REQUEST_CODE_PERMISSION = 1001;

    /**
     * 网络是否可用
     */
    public static boolean isNetworkEnable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Only an active network that reports itself connected counts; an absent or
        // still-connecting network gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies a window token, so the hide request still
        // reaches this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        // Requires a non-null context; either the GPS or the network provider being on is enough
        // to return true.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 打开系统定位设置页
     */
    public static void toOpenGPS(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 未授予时申请单个运行时权限（6.0 以下无需申请）
     */
    public static void requestPermission(Activity activity, String permission) {
        // Below Android 6.0 permissions are granted at install time, so there is nothing to ask
        // for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 保留两位小数，如 1.5 -> "1.50"
     */
    public static String floatFormat2(float value) {
        // The "0.00" pattern forces a leading zero and exactly two decimals, for example 0.5 gives
        // "0.50", using the default locale's decimal separator.
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 防重复点击：在 time 毫秒内禁用该 View
     */
    public static void clickProtect(final View view, long time) {
        if (view == null) {
            return;
        }
        // A Runnable posted to the view's own queue re-enables it after time ms; a second call
        // while disabled posts another re-enable.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, time);
    }

    /**
     * 把 file:// 或 content:// Uri 转成本地文件路径；
     * content Uri 查不到 _data 列时，把内容复制到缓存目录并返回该文件路径
     */
    public static String getFilePathFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Only content Uris go on to the provider lookup; any other scheme yields null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryColumn(context, uri, "_data");
        // The _data path is used only if a file really exists there; otherwise the content is
        // copied so the caller still gets a readable file.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * Returns the first row's value of one column, or null when the query gives no row, lacks the
     * column or throws; the cursor is closed in every case.
     */
    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // 部分 provider 不支持该列
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name != null) {
            // Keeping only the last path segment turns a display name such as "a/../b" into "b",
            // so the copy lands directly in the cache directory.
            name = new File(name).getName();
        }
        // Empty, "." or ".." names fall back to "file_" followed by the current time in
        // milliseconds.
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        File target = new File(context.getCacheDir(), name);
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            if (is == null) {
                return null;
            }
            // FileOutputStream truncates an existing file, so a second copy with the same display
            // name replaces the first.
            os = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            // The path is returned only after the whole stream is copied; if opening or copying
            // throws, null is returned instead.
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Drives a single update on the main thread. checkUpdate shows a dialog only when webVersion is
 * greater than localVersion; accepting starts download, which shows a non-cancellable progress
 * dialog and fetches on a new thread. The worker reports each changed percentage, then success or
 * failure, through a main-looper handler, so every dialog call runs on the main thread. On success
 * install hands the file to the package installer. On failure a toast is shown, and a forced
 * update brings the dialog back so the user cannot get past it.
 */
package com.rentetra.xinshidai.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.rentetra.xinshidai.net.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App update: checkUpdate() compares the server's version with the running one; when the server's
 * is newer it asks the user (a forced update cannot be put off), downloads the APK from the url into
 * the app's own download folder and hands it to the package installer.
 */
public class UpdateManager {

    /**
     * The MIME type the installer matches to open an APK.
     */
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Activity activity;
    private final int webVersion;
    private final int localVersion;
    private final boolean force;
    private final String url;
    /**
     * Bound to the main looper, so runnables posted from the download thread run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created anew on each download() and touched only on the main thread.
     */
    private ProgressDialog progressDialog;

    public UpdateManager(Activity activity, int webVersion, int localVersion, boolean force, String url) {
        this.activity = activity;
        this.webVersion = webVersion;
        this.localVersion = localVersion;
        this.force = force;
        this.url = url;
    }

    /**
     * A version name as a number that orders as the versions do, group by group: "1.2.3" is
     * 1002003 and "1.1" is 1001000, so "1.1" is newer than "1.0.10".
     */
    public static int versionNumber(String version) {
        String[] groups = version.split("\\.");
        int number = 0;
        for (int i = 0; i < 3; i++) {
            // "1.2" traced: 1, then 1*1000+2 = 1002, then a missing third group gives 1002*1000+0
            // = 1002000.
            number = number * 1000 + (i < groups.length ? Integer.parseInt(groups[i]) : 0);
        }
        return number;
    }

    public void checkUpdate() {
        // Equal versions show nothing.
        if (webVersion > localVersion) {
            showUpdateDialog();
        }
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(force ? "发现新版本，请更新后继续使用。" : "发现新版本，是否立即更新？")
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The name is fixed, so each download overwrites the last one in app-specific storage.
        final File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(apk);
                    // Posted only after fetch has returned, so try-with-resources has already
                    // closed the file before install reads it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            install(apk);
                        }
                    });
                } catch (IOException e) {
                    LogUtil.e("UpdateManager", e.toString());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            // For a forced update the dialog reappears, so retrying is the only
                            // way on.
                            if (force) {
                                showUpdateDialog();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /** Runs off the main thread: writes the APK at url to the file, posting the percentage done. */
    private void fetch(File apk) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(HttpUtil.TIME_OUT);
        connection.setReadTimeout(HttpUtil.TIME_OUT);
        try {
            // Any status other than 200 becomes an IOException, which leads to the failure path in
            // download().
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length; the percentage then stays 0.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Long arithmetic keeps done*100 from overflowing. Example: 500,000 of
                    // 2,000,000 bytes gives 25.
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // A post happens only when the whole percentage changes, so there are at most
                    // about 101 posts, not one per 8 KB buffer.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setProgress(percent);
                            }
                        });
                    }
                }
            }
        } finally {
            // Runs on the error paths too, including a non-200 response.
            connection.disconnect();
        }
    }

    private void install(File apk) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A file:// Uri may not leave the app from N on; the FileProvider grants the installer read access.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // NEW_TASK starts the installer as its own task; GRANT_READ lets it read a content Uri
        // from the FileProvider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}

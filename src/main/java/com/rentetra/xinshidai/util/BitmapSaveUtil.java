package com.rentetra.xinshidai.util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.rentetra.xinshidai.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture into the device's pictures folder.
 */
public class BitmapSaveUtil {

    /**
     * Writes the bitmap as name.jpg into the pictures folder and lets the gallery know of it.
     *
     * @return the file written, or null when it could not be written
     */
    public File saveBitmap(Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e("BitmapSaveUtil", e + "");
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        MediaScannerConnection.scanFile(BaseApplication.getContext(), new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }
}

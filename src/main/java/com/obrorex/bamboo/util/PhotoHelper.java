package com.obrorex.bamboo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photos: take one with the camera, pick one from the gallery, crop it, compress it for upload
 * (at most Constant.PHOTOCOMPRESSEDSIZE KB and PHOTOCOMPRESSEDWIDTH x PHOTOCOMPRESSEDHEIGHT px)
 * and save images. Files it makes go to the app folder's "image" directory.
 */
public class PhotoHelper {

    /**
     * Files are named prefix + current time in ms + ".jpg". Two calls with the same prefix in the
     * same millisecond get the same file.
     */
    private static File newImageFile(String prefix) {
        File folder = new File(App.APPPATH + "image");
        // Called on every use; it does nothing when the folder already exists.
        folder.mkdirs();
        return new File(folder, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Compresses the image at path into a new JPEG and returns its path; if the image can't be
     * read, the original path is returned.
     */
    public static String doCompressPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only width and height, not pixels. This lets the sample size be
        // chosen before any pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = getSampleSize(options);
        options.inJustDecodeBounds = false;
        // If the file can't be decoded, bitmap is null and saveCompressed returns null.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        String compressed = saveCompressed(bitmap);
        return compressed != null ? compressed : path;
    }

    /** As doCompressPhoto(String), for the camera's Uri. */
    public static String doCompressPhoto(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        try {
            // A content stream can't be rewound, so it is opened twice: once for the bounds and
            // once for the pixels.
            InputStream in = App.getInstance().getContentResolver().openInputStream(uri);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = getSampleSize(options);
            options.inJustDecodeBounds = false;
            in = App.getInstance().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (IOException e) {
            // After an error bitmap stays null, and uri.getPath() is returned.
            e.printStackTrace();
        }
        String compressed = saveCompressed(bitmap);
        return compressed != null ? compressed : uri.getPath();
    }

    /** The power-of-two scale that brings the image within the size bounds. */
    private static int getSampleSize(BitmapFactory.Options options) {
        // Doubling keeps the scale a power of two; the decoder rounds other values down to one
        // anyway. If the width bound were 1000, a 4000 px wide image would step through 1, 2, 4;
        // 4000 / 4 = 1000 is not over the bound, so the result is 4. If the bounds could not be
        // read, outWidth is -1 and the result is 1.
        int sampleSize = 1;
        while (options.outWidth / sampleSize > Constant.PHOTOCOMPRESSEDWIDTH
                || options.outHeight / sampleSize > Constant.PHOTOCOMPRESSEDHEIGHT) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** Lowers the JPEG quality until the file is within the size limit, then writes it. */
    private static String saveCompressed(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // out.size() / 1024 counts whole KB rounded down, so up to 1023 bytes over the limit still
        // pass. Quality steps 100, 90, ... 10 and stops at 10 even if the file is still too large.
        while (out.size() / 1024 > Constant.PHOTOCOMPRESSEDSIZE && quality > 10) {
            // Clears the last attempt so each try starts from empty.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return GetByteToImage(out.toByteArray());
    }

    /**
     * Opens the system crop screen on uri; the result comes to onActivityResult with requestCode.
     *
     * @param square true for a 1:1 crop frame
     * @return the path the cropped image will be written to
     */
    public static String doCropPhoto(Activity activity, Uri uri, int requestCode, boolean square) {
        // The file is only named here. The crop app creates it when it writes the result.
        File outFile = newImageFile("crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop app read uri even when it is a content Uri it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Without aspectX and aspectY the crop frame is free.
        if (square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        // The result is written to EXTRA_OUTPUT rather than returned as a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
        return outFile.getAbsolutePath();
    }

    /**
     * Opens the camera to take a photo into path (a new file in the app folder when null).
     *
     * @return the Uri the photo is written to; the camera's result intent does not carry it
     */
    public static Uri selectMyPhotoForCamera(Activity activity, String path, int requestCode) {
        File file = path != null ? new File(path) : newImageFile("camera_");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.obrorex.bamboo.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo to the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        // The caller must keep this Uri to read the photo back, e.g. with doCompressPhoto(Uri).
        return uri;
    }

    /** Opens the gallery; the picked image's Uri comes back as the result intent's data. */
    public static void selectMyPhotoFormGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Saves the bitmap as a JPEG in the public Pictures folder and adds it to the gallery. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Gallery copies are kept at full JPEG quality.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            if (saved) {
                // Scanned only after the file is closed and written in full. If compress failed,
                // the file is not scanned.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes image bytes to a new file and returns its path, or null if writing failed. */
    public static String GetByteToImage(byte[] bytes) {
        // An empty prefix, so files are named <millis>.jpg.
        File file = newImageFile("");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

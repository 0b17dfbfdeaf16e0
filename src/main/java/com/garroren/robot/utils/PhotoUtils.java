package com.garroren.robot.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.garroren.library.util.FileUtils;

import java.io.File;

/**
 * Picking an image for a fragment: from the album (result code 4) or the camera (result code 3).
 */
public class PhotoUtils {

    public static final int REQUEST_TAKE_PHOTO = 3;
    public static final int REQUEST_OPEN_ALBUM = 4;

    public static void openAlbum(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_OPEN_ALBUM);
    }

    /**
     * Starts the camera writing to a new file in StorageDirs.pictureDir and returns that file's
     * Uri (a file Uri, so getPath() is the file path). From API 24 the camera gets the file
     * through the app's FileProvider.
     */
    public static Uri takePhoto(Fragment fragment) {
        File file = new File(FileUtils.ensureDirectory(StorageDirs.pictureDir),
                System.currentTimeMillis() + ".jpg");
        Uri outputUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(fragment.getContext(),
                    fragment.getContext().getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            outputUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        return Uri.fromFile(file);
    }

    /**
     * The Uri of the image picked in the album, as returned in data.
     */
    public static Uri getImageUri(FragmentActivity activity, Intent data) {
        return data == null ? null : data.getData();
    }

    /**
     * Asks the media scanner to add the image file at path, so galleries show it.
     */
    public static void scanImageFile(FragmentActivity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        activity.sendBroadcast(intent);
    }
}

// Stand-in for PictureSelector 2 (com.luck.picture.lib): opens the system gallery and reads the picked pictures back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static Context sContext;

    /** Starts the system picker for images; the result comes back to activity.onActivityResult with requestCode. */
    public static void openGallery(Activity activity, int requestCode) {
        sContext = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** The pictures in the Intent the picker returned (its ClipData, else its data Uri), as file paths. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            String path = toPath(uri);
            media.setPath(path);
            // Nothing is compressed here: the picked file is used as it is.
            media.setCompressPath(path);
            result.add(media);
        }
        return result;
    }

    // A file Uri gives its path; a content Uri the file path the media store keeps for it.
    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = uri.toString();
        Cursor cursor = sContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}

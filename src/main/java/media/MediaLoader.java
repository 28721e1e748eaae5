/*
 * Asks MediaStore only for each row's id and file path, sorted by DATE_ADDED descending, and turns
 * each row into a SelectMediaEntity holding a content URI built from the id and the path.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from MediaStore, newest first: type 2 the videos, otherwise the images.
 */
public final class MediaLoader {

    public static List<SelectMediaEntity> load(Context context, int type) {
        // Any type other than 2, such as 0 or 1, falls to the images collection.
        Uri collection = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, and a null cursor is skipped at
        // close.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor gives the empty list rather than an exception.
            if (cursor == null) return list;
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                // The row id is appended to the collection URI, so id 42 gives that collection's
                // URI ending in /42.
                Uri uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn));
                list.add(new SelectMediaEntity(uri, cursor.getString(dataColumn)));
            }
        }
        return list;
    }
}

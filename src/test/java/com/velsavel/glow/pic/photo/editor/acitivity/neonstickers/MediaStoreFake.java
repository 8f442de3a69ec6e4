/*
 * Answers queries from the static rows list, projecting each row onto the requested columns by
 * their position in COLUMNS and recording every cursor it returns. Both lists are static, so their
 * contents outlast a single test unless cleared. Every other operation returns a fixed value and
 * changes nothing.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's media provider for tests: rows of COLUMNS, newest first; a query with an argument
 * gives the rows whose _data is that argument; inserts get id 9.
 */
public class MediaStoreFake extends ContentProvider {
    /**
     * Row arrays hold values in this order; a projected column not listed here gives indexOf -1
     * and an ArrayIndexOutOfBoundsException.
     */
    public static final List<String> COLUMNS = Arrays.asList("_data", "_id", "bucket_display_name", "bucket_id", "orientation", "width", "height");
    public static final List<Object[]> rows = new ArrayList<>();
    /** Every cursor handed out, to see that the app closes them. */
    public static final List<Cursor> cursors = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            // Only args[0] counts and is compared with _data, and the selection text is ignored;
            // e.g. args {"/a.jpg"} returns only rows whose first value is "/a.jpg".
            if (args == null || args[0].equals(row[0])) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // E.g. a projection {"_id", "_data"} takes row[1], then row[0].
                    values[i] = row[COLUMNS.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
        }
        // Recorded before returning, so tests can later check isClosed on each one.
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Always id 9, so the result is the given uri with "/9" appended.
        return ContentUris.withAppendedId(uri, 9);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        return new Bundle();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

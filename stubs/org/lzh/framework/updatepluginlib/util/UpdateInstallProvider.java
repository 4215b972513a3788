// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the system installer read a downloaded update: content://&lt;package&gt;.updateprovider/&lt;file name&gt; is
 * that file of {@link UpdateInstaller#updateDir}, read-only. Declared in the app's manifest with
 * grantUriPermissions="true".
 */
public class UpdateInstallProvider extends ContentProvider {

    public static final String AUTHORITY_SUFFIX = ".updateprovider";

    @Override
    public boolean onCreate() {
        return true;
    }

    private File file(Uri uri) {
        return new File(UpdateInstaller.updateDir(getContext()), new File(uri.getPath()).getName());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return UpdateInstaller.APK_TYPE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = file(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}

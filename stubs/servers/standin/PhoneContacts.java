/*
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric does not
 * have: a table of names and numbers, seeded from phone-contacts.txt, answering queries with the columns
 * asked for. The start and the tests register it.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PhoneContacts extends ContentProvider {
    private final List<String[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/servers/phone-contacts.txt"), StandardCharsets.UTF_8)) {
                String[] nameAndNumber = line.split(",", 2);
                if (nameAndNumber.length == 2) rows.add(nameAndNumber);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This stub ignores uri, selection, selectionArgs and sortOrder and returns every row; the
        // real contacts provider filters and sorts by them.
        String[] columns = projection != null ? projection : new String[]{Phone.DISPLAY_NAME, Phone.NUMBER};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (String[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = Phone.DISPLAY_NAME.equals(columns[i]) ? row[0] : Phone.NUMBER.equals(columns[i]) ? row[1] : null;
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and gives null, where the real provider gives the new row's uri.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_TYPE;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

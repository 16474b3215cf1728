/*
 * Answers the contacts app's queries in Robolectric tests from a fixed array of people, once
 * install registers it with ShadowContentResolver under the contacts authority. A query whose path
 * starts with /data/phones returns id and number for the person whose id equals the first
 * selection argument. Any other query returns id and display name for the person whose id is the
 * URI's last path segment. Writes do nothing and report no rows changed.
 */
package com.cytavio.paipaizu;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.shadows.ShadowContentResolver;

/** The phone's contacts as the contacts app's provider answers: contacts rows and phone data rows. */
public class PhoneContacts extends ContentProvider {
    /**
     * Ids are matched as strings; a person with a duplicate id adds another matching row.
     */
    final String[][] people;   // {id, name, number}

    public PhoneContacts(String[]... people) {
        this.people = people;
    }

    /** The phone's contacts app answers from these contacts from now on. */
    public static void install(PhoneContacts contacts) {
        // ContactsContract.AUTHORITY is the authority of Contacts.CONTENT_URI and of
        // Phone.CONTENT_URI, whose path is /data/phones, so both reach query.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, contacts);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPath().startsWith("/data/phones")) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] p : people) {
                // With null args no row is added, so an unfiltered phone query returns an empty
                // cursor; the selection text itself is ignored.
                if (args != null && p[0].equals(args[0])) {
                    c.addRow(new Object[]{p[0], p[2]});
                }
            }
            return c;
        }
        MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        for (String[] p : people) {
            // A contact URI ending in /7 has last segment "7" and matches {"7", name, number};
            // projection and sortOrder are ignored.
            if (p[0].equals(uri.getLastPathSegment())) {
                c.addRow(new Object[]{p[0], p[1]});
            }
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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

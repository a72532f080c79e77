/*
 * Stores each searched number as a row in one table and reads the numbers back. Rows get
 * increasing ids, so ordering by id descending returns the most recent search first. A number
 * searched twice is kept as two rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The searched numbers, kept in a local SQLite table.
 */
public class SearchDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "search_history.db";
    private static final String TABLE = "search_values";

    public SearchDbHelper(Context context) {
        // Database version 1; raising it would call onUpgrade, which here leaves the table
        // unchanged.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, mobilenumber TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertSearchValue(String mobilenumber) {
        ContentValues values = new ContentValues();
        values.put("mobilenumber", mobilenumber);
        getWritableDatabase().insert(TABLE, null, values);
    }

    // Newest first.
    public ArrayList<MobileNumber> getAllSearchValues() {
        ArrayList<MobileNumber> numbers = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws, and the single
        // requested column is read at index 0.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"mobilenumber"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                numbers.add(new MobileNumber(cursor.getString(0)));
            }
        }
        return numbers;
    }
}

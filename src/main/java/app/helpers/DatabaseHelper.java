/*
 * Creates the SQLite table for saved recordings, counts its rows and inserts new ones, then
 * notifies one static listener. SQLiteOpenHelper runs onCreate the first time the database is
 * opened, which getRecordingCount or addRecording does lazily.
 */
package app.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved_recordings table: one row per voice recording that RecordingService made.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so every DatabaseHelper instance notifies the same listener; null means no one is
     * notified.
     */
    public static RecordingChangeListener recordingChangeListener;

    public DatabaseHelper(Context context) {
        super(context, "saved_recordings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE saved_recordings (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "recording_name TEXT, file_path TEXT, length INTEGER, time_added INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getRecordingCount() {
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "saved_recordings");
    }

    /**
     * Stores a finished recording, then tells the list.
     */
    public long addRecording(String recordingName, String filePath, long length) {
        ContentValues values = new ContentValues();
        values.put("recording_name", recordingName);
        values.put("file_path", filePath);
        values.put("length", length);
        values.put("time_added", System.currentTimeMillis());
        // insert returns the new row id, or -1 on failure, and the listener is notified in both
        // cases.
        long id = getWritableDatabase().insert("saved_recordings", null, values);
        if (recordingChangeListener != null) {
            recordingChangeListener.onNewDatabaseEntryAdded();
        }
        return id;
    }
}

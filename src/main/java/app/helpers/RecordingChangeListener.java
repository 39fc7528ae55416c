/*
 * Set as DatabaseHelper's static listener and called right after each insert.
 */
package app.helpers;

/**
 * Told when RecordingService has stored a new recording.
 */
public interface RecordingChangeListener {
    void onNewDatabaseEntryAdded();
}

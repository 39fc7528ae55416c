/*
 * A plain holder for one stored recording's values.
 */
package com.dorririx.namemaker.comman;

/**
 * One row of the saved_recordings table; length is in milliseconds, time_added in epoch
 * milliseconds.
 */
public class RecordingItem {
    public int id;
    public String name;
    public String filePath;
    public int length;
    public long time_added;
}

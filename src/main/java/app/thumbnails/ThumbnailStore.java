/*
 * Static lists shared across the filter code; both stay null until something assigns them.
 */
package app.thumbnails;

import java.util.List;

/**
 * The thumbnails of the last filter run: all of them, and those already filtered (shown).
 */
public class ThumbnailStore {
    public static List<Thumbnail> thumbnails;
    public static List<Thumbnail> processed;
}

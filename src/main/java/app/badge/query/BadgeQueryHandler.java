/*
 * An AsyncQueryHandler bound to the given ContentResolver; the SonyHomeBadger argument is accepted
 * but not stored.
 */
package app.badge.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class BadgeQueryHandler
        extends AsyncQueryHandler {

    public BadgeQueryHandler (SonyHomeBadger sonyHomeBadger, ContentResolver contentResolver){
        super(contentResolver);
    }
}

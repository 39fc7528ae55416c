/**
 * Stand-in for OneSignal's bundled ShortcutBadger class, which no registry here serves. The app
 * only passes it to BadgeQueryHandler, which ignores it, so it has no members.
 */
package com.onesignal.shortcutbadger.impl;

/**
 * Unlike the library class, it sends no badge count to Sony launchers.
 */
public class SonyHomeBadger {
}

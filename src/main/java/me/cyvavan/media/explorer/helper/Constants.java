/*
 * Shared-preference key names for the last URL, its display name and the last group.
 */
package me.cyvavan.media.explorer.helper;

public class Constants {
    public static final String PREFKEY_LAST_URL = "LAST_URL";
    public static final String PREFKEY_LAST_URL_NAME = "LAST_URL_NAME";
    public static final String PREFKEY_LAST_GROUP = "LAST_GROUP";
}

/*
 * Keeps one string, "action", in the default shared preferences and caches it in memory after the
 * first non-null read. The constructor publishes itself in the static instance field, so an
 * ActionStore must be constructed before that field is used.
 */
package app.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ActionStore {
    public static ActionStore instance;
    public String action = null;
    public SharedPreferences prefs;

    public ActionStore(Context c) {
        prefs = PreferenceManager.getDefaultSharedPreferences(c);
        instance = this;
    }

    public String getAction() {
        if (action != null) {
            return action;
        }
        // A missing value is not cached, so every call rereads preferences until one exists.
        String action = prefs.getString("action", null);
        if (action == null) {
            return null;
        }
        this.action = action;
        return this.action;
    }
}

/*
 * Keeps app state in a private SharedPreferences file behind a singleton whose static accessors
 * each read or write one key. init must run before any accessor, because prefs and context stay
 * null until it does. Writes use apply, so they show up in memory at once and reach disk
 * asynchronously. toString gathers the stored values into a JSON object, and calling it also runs
 * the open counter.
 */
package com.cyvano.bigwinworld;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArraySet;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

class AppPrefs {

    private static final AppPrefs instance = new AppPrefs();
    private SharedPreferences prefs;
    private Context context;

    /**
     * Cleared by the first incrementAppOpens call, so the stored count grows by at most one for
     * each lifetime of this singleton.
     */
    private Boolean firstOpenPending = true;
    /**
     * Compiled patterns keyed by their source string, so each stored regex is compiled at most
     * once; entries are never removed, not even by clearDuplicateRegs.
     */
    private Map<String, Pattern> patternCache = new HashMap<>();

    private AppPrefs() {
    }

    static void init(Context context) {
        instance.prefs = context.getSharedPreferences(context.getString(R.string.preferences), Context.MODE_PRIVATE);
        instance.context = context;
    }

    static AppPrefs getInstance() {
        return instance;
    }

    @Override
    public String toString() {
        JsonObject result = new JsonObject();
        // Serializing has a side effect here: the first call in a process raises the stored open
        // count.
        result.add("AppOpens", new JsonPrimitive(incrementAppOpens()));
        result.add("AppID", new JsonPrimitive(getOrCreateAppId()));
        result.add("UserID", new JsonPrimitive(getUserId()));
        result.add("CompliancePath", new JsonPrimitive(getAnalyticsUrl()));
        result.add("GamePath", new JsonPrimitive(getPath()));
        result.add("ReferenceID", new JsonPrimitive(getReference()));
        result.add("Registered", new JsonPrimitive(isRegistered()));
        return result.toString();
    }

    static void setAnalyticsUrl(String s) {
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putString("Analytics", s);
        edit.apply();
    }

    static String getAnalyticsUrl() {
        return AppPrefs.getInstance().prefs.getString("Analytics", "https://stats.example/game/build-analytics");
    }

    /**
     * Returns the earlier value, false when the key was never set, and always leaves it true, so
     * only the first caller for a key sees false; synchronized keeps two threads from both reading
     * false.
     */
    static synchronized Boolean getAndSetFlag(String key) {
        Boolean result = AppPrefs.getInstance().prefs.getBoolean(key, false);
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putBoolean(key, true);
        edit.apply();
        return result;
    }

    static String getOrCreateAppId() {
        // A new UUID is built on every call but is only kept when no AppID is stored; writing it
        // back makes the first one permanent.
        String result = AppPrefs.getInstance().prefs.getString("AppID", UUID.randomUUID().toString());
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putString("AppID", result);
        edit.apply();
        return result;
    }

    static void setRegistered(Boolean val) {
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putBoolean("Registered", val);
        edit.apply();
    }

    /**
     * True when any stored regex finds a match anywhere in host, case-insensitively; an empty set
     * or a set holding only empty strings yields false.
     */
    static Boolean matchesDuplicateRegex(String host) {
        Set<String> all = AppPrefs.getInstance().prefs.getStringSet("duplicateReg", new ArraySet<String>());
        if (Objects.requireNonNull(all).size() == 0) {
            return false;
        }

        for (String s : all) {
            if (s.length() == 0)
                continue;

            if (!AppPrefs.getInstance().patternCache.containsKey(s)) {
                AppPrefs.getInstance().patternCache.put(s, Pattern.compile(s, Pattern.CASE_INSENSITIVE));
            }

            Pattern result = AppPrefs.getInstance().patternCache.get(s);
            if (result == null)
                continue;

            // find accepts a partial match, so the pattern abc matches the host x.abc.y.
            if (result.matcher(host).find()) {
                return true;
            }
        }

        return false;
    }

    static Integer incrementAppOpens() {
        // Example: with 4 stored, the first call in a process stores and returns 5, and later
        // calls return 5 without changing it.
        int result = AppPrefs.getInstance().prefs.getInt("AppOpens", 0);
        if (AppPrefs.getInstance().firstOpenPending) {
            ++result;
            AppPrefs.getInstance().firstOpenPending = false;
        }
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putInt("AppOpens", result);
        edit.apply();

        return result;
    }

    static void clearDuplicateRegs() {
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.remove("duplicateReg");
        edit.apply();
    }

    static void setPath(String s) {
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putString("Path", s);
        edit.apply();
    }

    static String getPath() {
        // Falls back to the app_name string resource when no Path is stored.
        return AppPrefs.getInstance().prefs.getString("Path", AppPrefs.getInstance().context.getString(R.string.app_name));
    }

    static void setReference(String s) {
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putString("Reference", s);
        edit.apply();
    }

    static void setFirstRun(Boolean val) {
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putBoolean("is_first_run", val);
        edit.apply();
    }

    static Boolean isFirstRun() {
        return AppPrefs.getInstance().prefs.getBoolean("is_first_run", false);
    }

    static void setSafePath(String s) {
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        // Only {lang2} is replaced, with the default locale's language code, before storing.
        edit.putString("SafePath", s.replace("{lang2}", Locale.getDefault().getLanguage()));
        edit.apply();
    }

    static String getReference() {
        return AppPrefs.getInstance().prefs.getString("Reference", "");
    }

    static void setUserId(Integer value) {
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putInt("UserID", value);
        edit.apply();
    }

    static void addDuplicateReg(String duplicateRegex) {
        // The set returned by getStringSet must not be modified, so a copy is stored.
        Set<String> all = new HashSet<>(Objects.requireNonNull(AppPrefs.getInstance().prefs.getStringSet("duplicateReg", new ArraySet<String>())));
        // The set ignores a pattern that is already stored.
        all.add(duplicateRegex);
        SharedPreferences.Editor edit = AppPrefs.getInstance().prefs.edit();
        edit.putStringSet("duplicateReg", all);
        edit.apply();
    }

    static Boolean isRegistered() {
        return AppPrefs.getInstance().prefs.getBoolean("Registered", false);
    }

    static String getSafePath() {
        return AppPrefs.getInstance().prefs.getString("SafePath", AppPrefs.getInstance().context.getString(R.string.app_name));
    }

    static Integer getUserId() {
        // Returns -1 when no user id has been stored.
        return AppPrefs.getInstance().prefs.getInt("UserID", -1);
    }
}

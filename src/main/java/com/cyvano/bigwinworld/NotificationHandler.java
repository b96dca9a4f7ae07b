/*
 * Applies a JSON server response to stored state, handling each optional key on its own in a fixed
 * order. Notify events are logged through EventLogger at most once per install, because
 * AppPrefs.getAndSetFlag acts as a lasting one-shot guard. A regex array replaces the stored
 * duplicate patterns.
 */
package com.cyvano.bigwinworld;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

public class NotificationHandler implements ResponseCallback<JsonObject> {

    @Override
    public void handle(JsonObject result) {
        if (result.has("Path")) {
            AppPrefs.setPath(result.get("Path").getAsString().replace("{lang2}", Locale.getDefault().getLanguage())
                    .replace("{lang3}", Locale.getDefault().getISO3Language()));
        }

        if (result.has("Notify")) {
            // Lowercased only to match the known types; toLowerCase uses the default locale.
            String type = result.get("Notify").getAsString().toLowerCase();
            switch (type) {
                case "tutorial":
                    if (!AppPrefs.getAndSetFlag("tutorial"))
                        EventLogger.logEvent("Tutorial");
                    break;
                case "achievement":
                    if (!AppPrefs.getAndSetFlag("achieved")) {
                        Bundle params = new Bundle();
                        // Value must be present, since get returns null for a missing key.
                        params.putString("name", result.get("Value").getAsString());
                        EventLogger.logEvent("Achievement", params);
                    }
                    break;
                case "purchase":
                    if (!AppPrefs.getAndSetFlag("purchased"))
                        EventLogger.logEvent("Purchased");
                    break;
                case "register":
                    // Registered is stored on every register notice; only the event log is
                    // one-shot.
                    AppPrefs.setRegistered(true);
                    if (!AppPrefs.getAndSetFlag("registered"))
                        EventLogger.logEvent("Registered");
                    break;
                default:
                    // Unknown types use the raw Notify string, not lowercased, as both flag key
                    // and event name, so Bonus and bonus are tracked apart; Value is required here
                    // too.
                    if (!AppPrefs.getAndSetFlag(result.get("Notify").getAsString())) {
                        Bundle params = new Bundle();
                        params.putString("value", result.get("Value").getAsString());
                        EventLogger.logEvent(result.get("Notify").getAsString(), params);
                    }
                    break;
            }
        }

        // The pixel string is passed to HttpPostTask together with a null argument, and nothing
        // here waits for the result.
        if (result.has("pixel")) {
            (new HttpPostTask(null)).execute(result.get("pixel").getAsString());
        }
        if (result.has("safePath")) {
            AppPrefs.setSafePath(result.get("safePath").getAsString());
        }

        if (result.has("regex")) {
            // Clearing first makes the new array replace the stored set rather than extend it; an
            // empty array leaves no patterns.
            AppPrefs.clearDuplicateRegs();
            for (JsonElement reg : result.get("regex").getAsJsonArray()) {
                AppPrefs.addDuplicateReg(reg.getAsString());
            }
        }
    }
}

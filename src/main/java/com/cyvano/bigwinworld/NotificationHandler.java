package com.cyvano.bigwinworld;

import android.os.Bundle;

import d.b.b.b_2;
import d.b.b.e_2;

import java.util.Locale;

public class NotificationHandler implements ResponseCallback<e_2> {

    @Override
    public void handle(e_2 result) {
        if (result.b("Path")) {
            // The placeholders become the device language, e.g. {lang2} becomes "en" and {lang3}
            // becomes "eng".
            AppPrefs.setPath(result.a("Path").f().replace("{lang2}", Locale.getDefault().getLanguage())
                    .replace("{lang3}", Locale.getDefault().getISO3Language()));
        }

        if (result.b("Notify")) {
            // Lower-casing applies to the switch only. The default branch uses the original casing
            // for both the flag key and the event name.
            String type = result.a("Notify").f().toLowerCase();
            switch (type) {
                case "tutorial":
                    // getAndSetFlag returns the previous value, so each event is logged at most
                    // once while the stored flag lasts.
                    if (!AppPrefs.getAndSetFlag("tutorial"))
                        EventLogger.logEvent("Tutorial");
                    break;
                case "achievement":
                    if (!AppPrefs.getAndSetFlag("achieved")) {
                        Bundle params = new Bundle();
                        params.putString("name", result.a("Value").f());
                        EventLogger.logEvent("Achievement", params);
                    }
                    break;
                case "purchase":
                    if (!AppPrefs.getAndSetFlag("purchased"))
                        EventLogger.logEvent("Purchased");
                    break;
                case "register":
                    // Registered is stored every time, even when the event was already logged.
                    AppPrefs.setRegistered(true);
                    if (!AppPrefs.getAndSetFlag("registered"))
                        EventLogger.logEvent("Registered");
                    break;
                default:
                    if (!AppPrefs.getAndSetFlag(result.a("Notify").f())) {
                        Bundle params = new Bundle();
                        params.putString("value", result.a("Value").f());
                        EventLogger.logEvent(result.a("Notify").f(), params);
                    }
                    break;
            }
        }

        if (result.b("pixel")) {
            (new HttpPostTask(null)).execute(result.a("pixel").f());
        }
        if (result.b("safePath")) {
            AppPrefs.setSafePath(result.a("safePath").f());
        }

        if (result.b("regex")) {
            // The received list replaces the stored patterns rather than adding to them.
            AppPrefs.clearDuplicateRegs();
            for (b_2 reg : result.a("regex").c()) {
                AppPrefs.addDuplicateReg(reg.f());
            }
        }
    }
}

/*
 * Caches identifiers from a wrapped source in static fields, backed by the sp_id_identifier
 * preferences file. Each getter tries memory first, then the preferences file, then the wrapped
 * source. Only non-empty results are stored, so an empty answer leads to a fresh query on the next
 * call, while isSupported is not cached and goes straight to the wrapped source.
 */
package com.meizu.statsapp.core.remote.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 基于 SharedPreferences 的标识缓存
 */
public class SpIdentifierCache extends IdentifierDelegate {

    private Context context;
    /**
     * These fields are static, so every instance in the process shares them, and the first
     * non-empty value that any instance loads or saves is what all later calls return.
     */
    private static String aaid;
    private static String oaid;
    private static String udid;
    private static String vaid;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SpIdentifierCache(Context context, IdentifierSource source) {
        super(source);
        this.context = context;
        preferences = this.context.getSharedPreferences("sp_id_identifier", Context.MODE_PRIVATE);
        // One editor is reused for every save in this instance.
        editor = preferences.edit();
    }

    private void saveAaid(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        aaid = id;
        // The in-memory copy is set before commit, which writes synchronously on the calling
        // thread, so the value is returned from memory even if the file write fails.
        editor.putString("aaid", aaid).commit();
    }

    private String loadAaid() {
        if (!TextUtils.isEmpty(aaid)) {
            return aaid;
        }
        // A missing key reads as the empty string, which the getters treat as absent.
        aaid = preferences.getString("aaid", "");
        return aaid;
    }

    private void saveOaid(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        oaid = id;
        editor.putString("oaid", oaid).commit();
    }

    private String loadOaid() {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        oaid = preferences.getString("oaid", "");
        return oaid;
    }

    private void saveUdid(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        udid = id;
        editor.putString("udid", udid).commit();
    }

    private String loadUdid() {
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        udid = preferences.getString("udid", "");
        return udid;
    }


    private void saveVaid(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        vaid = id;
        editor.putString("vaid", vaid).commit();
    }

    private String loadVaid() {
        if (!TextUtils.isEmpty(vaid)) {
            return vaid;
        }
        vaid = preferences.getString("vaid", "");
        return vaid;
    }


    @Override
    public String getUDID() {
        // On first use, memory and preferences are both empty, so the wrapped source is queried
        // and a non-empty id is saved to both; after the process restarts, the id comes from
        // preferences without asking the source.
        String identifier = loadUdid();
        if (TextUtils.isEmpty(identifier)) {
            identifier = super.getUDID();
            // An empty or null result is not saved but is still returned to the caller as it is.
            saveUdid(identifier);
        }
        return identifier;
    }

    @Override
    public String getAAID() {
        String identifier = loadAaid();
        if (TextUtils.isEmpty(identifier)) {
            identifier = super.getAAID();
            saveAaid(identifier);
        }
        return identifier;
    }

    @Override
    public String getOAID() {
        String identifier = loadOaid();
        if (TextUtils.isEmpty(identifier)) {
            identifier = super.getOAID();
            saveOaid(identifier);
        }
        return identifier;
    }

    @Override
    public String getVAID() {
        String identifier = loadVaid();
        if (TextUtils.isEmpty(identifier)) {
            identifier = super.getVAID();
            saveVaid(identifier);
        }
        return identifier;
    }
}

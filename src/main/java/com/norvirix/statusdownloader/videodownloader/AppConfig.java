/*
 * Keeps two process-wide static values, a shared string that starts empty and a JSON array that
 * starts null, each read and replaced through plain accessors without locking.
 */
package com.norvirix.statusdownloader.videodownloader;

import org.json.JSONArray;

public final class AppConfig {


    private static String sharedText = "";

    private static JSONArray savedJson;

    public static final String getSharedText() {
        return sharedText;
    }



    public static final void setSharedText(String str){
        sharedText = str;
    }

    public static final void setSavedJson(JSONArray jSONArray) {

        savedJson = jSONArray;
    }

    public static final JSONArray getSavedJson() {
        return savedJson;
    }
}

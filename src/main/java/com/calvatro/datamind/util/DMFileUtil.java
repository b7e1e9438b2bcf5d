/*
 * Persists collected usage data as JSON strings in one private SharedPreferences file. The file
 * holds two independent lists of DMUploadItem records, one of which also carries lastingTime under
 * "time_last", along with a saved version code and one DMInitInfo object. Each list is rewritten
 * whole on every save: the single-item savers read the stored list, append and write it all back,
 * while the list savers replace it with what they are given. Readers return null rather than an
 * empty list when nothing is stored or the text does not parse, and each remove method clears one
 * key. Every write uses commit, so it finishes before the call returns.
 */
package com.calvatro.datamind.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.calvatro.datamind.entity.DMInitInfo;
import com.calvatro.datamind.entity.DMUploadItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DMFileUtil {
    /**
     * Name of the single preferences file; every key below lives in it, so the lists, version code
     * and init info share one store.
     */
    public static final String ACTIONS = "action-data";
    /**
     * Keys of the two separately stored lists; saving or removing one never touches the other.
     */
    public static final String KEY_ACTIONS = "saved-action";
    public static final String KEY_ACTIONS_VIA_LASTING_TIME = "saved-action-via-lasting-time";
    public static final String KEY_VERSION_CODE = "save-version-code";
    public static final String KEY_INIT_INFO = "init_info";
    public static final String APP_DATA = "app_data";


    /**
     * Replaces the stored list with exactly the given items, discarding what was there;
     * lastingTime is not written on this path. A null field makes put remove its key, so that
     * field reads back as null.
     */
    public static void saveDMAction(@NonNull Context context, List<DMUploadItem> items) {
        JSONArray array = new JSONArray();
        for (DMUploadItem item : items) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("gid", item.gid);
                obj.put("uid", item.uid);
                obj.put("start_time", item.startTime);
                obj.put("end_time", item.endTime);
                obj.put("start_type", item.startType);
                obj.put("end_type", item.endType);
                obj.put("vcode", item.vcode);
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
                // Stops at the first failing item: items before it are still saved, while the
                // failing one and all after it are dropped.
                break;
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        // The remove and the put are in one edit, so the net effect is the new value; commit
        // writes it synchronously.
        editor.remove(KEY_ACTIONS);
        editor.putString(KEY_ACTIONS, array.toString());
        editor.commit();
    }

    /**
     * Appends one item by reading, adding and rewriting: with [A, B] stored, saving C writes [A,
     * B, C]. If the stored text does not parse, getSavedActions gives null, so the new list holds
     * only this item and replaces the unreadable text.
     */
    public static void saveDMAction(@NonNull Context context, DMUploadItem uploadItem) {
        List<DMUploadItem> items = getSavedActions(context);
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(uploadItem);

        JSONArray array = new JSONArray();
        for (DMUploadItem item : items) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("gid", item.gid);
                obj.put("uid", item.uid);
                obj.put("start_time", item.startTime);
                obj.put("end_time", item.endTime);
                obj.put("start_type", item.startType);
                obj.put("end_type", item.endType);
                obj.put("vcode", item.vcode);
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
                break;
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_ACTIONS);
        editor.putString(KEY_ACTIONS, array.toString());
        editor.commit();
    }

    /**
     * Raw stored JSON, or an empty string when nothing has been saved.
     */
    public static String getSavedActionsString(Context context) {
        String string = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).getString(KEY_ACTIONS, "");
        return string;
    }

    /**
     * Returns null when nothing is stored or the array fails to parse; a key that is missing (a null
     * field that put dropped) reads back as null.
     */
    public static List<DMUploadItem> getSavedActions(Context context) {
        List<DMUploadItem> list = null;
        String string = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).getString(KEY_ACTIONS, "");
        if (!TextUtils.isEmpty(string)) {
            JSONArray array = null;
            try {
                array = new JSONArray(string);
            } catch (JSONException e) {
                e.printStackTrace();
                return list;
            }
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    // An element that is not an object throws here and is skipped, so the list can
                    // be shorter than the array; a stored "[]" yields an empty list, not null.
                    JSONObject obj = array.getJSONObject(i);
                    DMUploadItem item = new DMUploadItem();
                    item.gid = obj.optString("gid", null);
                    item.uid = obj.optString("uid", null);
                    item.startTime = obj.optString("start_time", null);
                    item.endTime = obj.optString("end_time", null);
                    item.startType = obj.optString("start_type", null);
                    item.endType = obj.optString("end_type", null);
                    item.vcode = obj.optString("vcode", null);
                    list.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Clears only the plain list key; the other keys in the file stay.
     */
    public static void removeSavedActions(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_ACTIONS);
        editor.commit();
    }

    /**
     * Same raw JSON as getSavedActionsString, but the literal text "null value" when the key is
     * absent.
     */
    public static String getActionList(Context context) {
        return context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).getString(KEY_ACTIONS, "null value");
    }

    /**
     * Same as the list form of saveDMAction but under the lasting-time key, with lastingTime
     * stored as "time_last".
     */
    public static void saveDMActionViaLastingTime(@NonNull Context context, List<DMUploadItem> items) {
        JSONArray array = new JSONArray();
        for (DMUploadItem item : items) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("gid", item.gid);
                obj.put("uid", item.uid);
                obj.put("start_time", item.startTime);
                obj.put("end_time", item.endTime);
                obj.put("start_type", item.startType);
                obj.put("end_type", item.endType);
                obj.put("vcode", item.vcode);
                obj.put("time_last", item.lastingTime);
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
                break;
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_ACTIONS_VIA_LASTING_TIME);
        editor.putString(KEY_ACTIONS_VIA_LASTING_TIME, array.toString());
        editor.commit();
    }

    /**
     * Appends to the lasting-time list the same way the single-item saveDMAction does.
     */
    public static void saveDMActionViaLastingTime(@NonNull Context context, DMUploadItem uploadItem) {
        List<DMUploadItem> items = getSavedActionsViaLastingTime(context);
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(uploadItem);
        // items is never empty here since an item was just added; index 0 is the oldest stored
        // entry, and is the new item only when nothing was stored before.
        Log.e("saveDMActionViaLastingTime item", String.valueOf(items.get(0).uid));
        JSONArray array = new JSONArray();
        for (DMUploadItem item : items) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("gid", item.gid);
                obj.put("uid", item.uid);
                obj.put("start_time", item.startTime);
                obj.put("end_time", item.endTime);
                obj.put("start_type", item.startType);
                obj.put("end_type", item.endType);
                obj.put("vcode", item.vcode);
                obj.put("time_last", item.lastingTime);
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
                break;
            }
        }
        Log.e("saveDMActionViaLastingTime json", array.toString());
        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_ACTIONS_VIA_LASTING_TIME);
        editor.putString(KEY_ACTIONS_VIA_LASTING_TIME, array.toString());
        editor.commit();
    }

    /**
     * Raw lasting-time JSON, or an empty string when none is stored.
     */
    public static String getSavedActionsStringViaLastingTime(Context context) {
        String string = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).getString(KEY_ACTIONS_VIA_LASTING_TIME, "");
        return string;
    }

    /**
     * Like getSavedActions, with "time_last" read into lastingTime.
     */
    public static List<DMUploadItem> getSavedActionsViaLastingTime(Context context) {
        List<DMUploadItem> list = null;
        String string = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).getString(KEY_ACTIONS_VIA_LASTING_TIME, "");
        if (!TextUtils.isEmpty(string)) {
            JSONArray array = null;
            try {
                array = new JSONArray(string);
            } catch (JSONException e) {
                e.printStackTrace();
                return list;
            }
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    DMUploadItem item = new DMUploadItem();
                    item.gid = obj.optString("gid", null);
                    item.uid = obj.optString("uid", null);
                    item.startTime = obj.optString("start_time", null);
                    item.endTime = obj.optString("end_time", null);
                    item.startType = obj.optString("start_type", null);
                    item.endType = obj.optString("end_type", null);
                    item.vcode = obj.optString("vcode", null);
                    item.lastingTime = obj.optString("time_last", null);
                    list.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Clears only the lasting-time list; the plain list and other keys remain.
     */
    public static void removeSavedActionsViaLastingTime(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_ACTIONS_VIA_LASTING_TIME);
        editor.commit();
    }

    /**
     * Raw lasting-time JSON, or the literal "null value" when the key is absent.
     */
    public static String getActionListViaLastingTime(Context context) {
        return context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).getString(KEY_ACTIONS_VIA_LASTING_TIME, "null value");
    }

    /**
     * Does nothing for a null context; otherwise the value overwrites any earlier one.
     */
    public static void saveVersionCode(Context context, int versionCode) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_VERSION_CODE, versionCode);
        editor.commit();
    }

    /**
     * Returns -1 for a null context and 0 when nothing was saved, so callers can tell the two
     * apart.
     */
    public static int getSavedVersionCode(Context context) {
        if (context == null) {
            return -1;
        }
        return context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).getInt(KEY_VERSION_CODE, 0);
    }

    /**
     * Writes only when both arguments are non-null. A null field is dropped by put, and
     * getInitInfo then fails on getString and returns null for the whole record.
     */
    public static void saveInitInfo(Context context, DMInitInfo dmInitInfo) {
        if (context == null || dmInitInfo == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", dmInitInfo.uid);
            obj.put("channel", dmInitInfo.channel);
            obj.put("time", dmInitInfo.time);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_INIT_INFO, obj.toString());
        editor.commit();
    }

    /**
     * Needs all three keys present; a missing key, an empty store or text that does not parse
     * gives null rather than a partly filled object.
     */
    public static DMInitInfo getInitInfo(Context context) {
        if (context == null) {
            return null;
        }

        DMInitInfo info = new DMInitInfo();
        String initInfoString = getInitInfoString(context);
        if (TextUtils.isEmpty(initInfoString)) {
            return null;
        }
        JSONObject obj = null;
        try {
            obj = new JSONObject(initInfoString);
            info.uid = obj.getString("uid");
            info.channel = obj.getString("channel");
            info.time = obj.getString("time");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return info;
    }

    /**
     * Expects a non-null context; clears only the init info, leaving the lists and version code.
     */
    public static void removeSavedInitInfo(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).edit();
        editor.remove(KEY_INIT_INFO);
        editor.commit();
    }

    /**
     * Maps both a missing key and a stored empty string to null, which getInitInfo relies on.
     */
    public static String getInitInfoString(Context context) {
        String string = context.getSharedPreferences(ACTIONS, Context.MODE_PRIVATE).getString(KEY_INIT_INFO, "");
        if (string == null || TextUtils.isEmpty(string)) {
            return null;
        }
        return string;
    }
}

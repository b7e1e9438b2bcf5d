/*
 * Handles the install-referrer broadcast. It URL-decodes the referrer text and splits it into
 * key/value pairs. The pairs and the full decoded text are stored in SharedPreferences, and the
 * text is also written to a per-package file under external storage on a single background thread.
 * getReferrerValue reads one key. When the preferences are empty but the file exists, it first
 * rebuilds the preferences from the file. When the preferences hold data but the file is absent,
 * it rewrites the file. Each copy can therefore restore the other.
 */
package com.calvatro.datamind.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReferrerReceiver extends BroadcastReceiver {
    public static final String TAG = "ReferrerReceiver";
    /**
     * key of Reffer data
     */
    private static final String ReferrerKeyOriginContent = "origin_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action is only logged; the null check on the next condition keeps it from going
        // further.
        if (action == null) {
            Log.e(TAG, "action is null");
        }
        if (null!=action&&intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
            Log.i(TAG, "it's INSTALL_REFERRER intent.");
            String encodeReferrer = intent.getStringExtra("referrer");
            // A missing or empty referrer extra returns before anything is stored.
            if (TextUtils.isEmpty(encodeReferrer)) {
                Log.w(TAG, "referrer is null");
                return;
            }
            try {
                // Decoded once before splitting, e.g. "utm_source%3Dad%26utm_medium%3Dcpc" becomes
                // "utm_source=ad&utm_medium=cpc".
                String referrer = URLDecoder.decode(encodeReferrer, "UTF-8");
                Log.i(TAG, "decoded referrer is:" + referrer);

                Map<String, String> queryPairs = getHashMapFromReferrer(referrer);
                // Put after parsing, so it replaces any pair that is itself named origin_content.
                queryPairs.put(ReferrerKeyOriginContent, referrer);

                // Both writes are asynchronous: the file write goes to the executor, and the
                // preferences use apply.
                DataHelper.saveReceiverToSDCardFile(context, referrer);
                DataHelper.saveReferrerData(context, queryPairs);
            } catch (Exception e) {
                e.printStackTrace();
                Log.w(TAG, "referrer error");
            }
        }
    }

    /**
     * Null arguments throw, and an unknown key returns "". Loading from the file runs on the
     * caller's thread, so the value is available right after it.
     */
    public static String getReferrerValue(Context context, String key) {
        if (context == null || key == null) {
            throw new NullPointerException();
        }
        if(DataHelper.isLocalReferrerDataEmpty(context)){
            if(DataHelper.isSDCardsReferrerDataEmpty(context)){
                Log.e(TAG,"there have no any info about Referrer");
            }else{
                DataHelper.loadReceiverFromSDCardFile(context);
            }
        }
        // Runs after any reload, so preferences that were just restored do not trigger a file
        // rewrite while the file exists.
        onUserGetReferrerValue(context, key);
        return DataHelper.getReferrerData(context, key);
    }

    private static void onUserGetReferrerValue(Context pContext, String pKey) {
        if(!DataHelper.isLocalReferrerDataEmpty(pContext)&&DataHelper.isSDCardsReferrerDataEmpty(pContext)){
            // Recreates the file from the stored full text; this write is queued on the executor,
            // not done immediately.
            DataHelper.saveReceiverToSDCardFile(pContext,DataHelper.getReferrerData(pContext,ReferrerKeyOriginContent));
        }
    }

    /**
     * Splits on '&' and then only at the first '=', so "a=1&b=x=y&c" gives a→1, b→x=y, c→"".
     * Values are not decoded here. A repeated key keeps its first position with the last value,
     * and "" yields one empty key.
     */
    public static Map<String, String> getHashMapFromReferrer(String query) throws UnsupportedEncodingException {
        Map<String, String> queryPairs = new LinkedHashMap<String, String>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            String[] contents = pair.split("=", 2);
            queryPairs.put(contents[0], contents.length > 1 ? contents[1] : "");
        }
        return queryPairs;
    }

    /**
     * 文件存储助手
     */
    private static class FileHelper {
        /**
         * The folder "googleplay_referrers" sits at the external storage root and is created one
         * level deep when absent.
         */
        public static File getReferrerDir() {
            File root = Environment.getExternalStorageDirectory();
            File referrerDir = new File(root, "googleplay_referrers");
            if (!referrerDir.exists()) {
                referrerDir.mkdir();
            }
            return referrerDir;
        }

        /**
         * Each package gets its own file in the shared folder, named by package name.
         */
        public static File getReferrerFile(String pPackageName) {
            File referrerFile = new File(getReferrerDir(), pPackageName);
            return referrerFile;
        }

        public static File getReferrerFile(Context context) {
            return getReferrerFile(context.getPackageName());
        }
    }

    /**
     * 数据存储助手
     */
    private static class DataHelper {
        /**
         * All referrer data shares this one preferences file.
         */
        private final static String SharedPreferencesName = "referrer_data";
        /**
         * A single thread runs file writes one at a time, in the order they are submitted.
         */
        private static ExecutorService pool = Executors.newSingleThreadExecutor();

        /**
         * Stores every pair as a string, and keys missing from pData keep their earlier values;
         * apply commits in the background.
         */
        public static void saveReferrerData(Context context, Map<String, String> pData) {
            SharedPreferences sp = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor PreEd = sp.edit();
            Set<String> keys = pData.keySet();
            Iterator<String> iter = keys.iterator();
            String key;
            while (iter.hasNext()) {
                key = iter.next();
                PreEd.putString(key, pData.get(key));
            }
            PreEd.apply();
        }

        public static String getReferrerData(Context context, String key) {
            SharedPreferences sp = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
            return sp.getString(key, "");
        }

        /**
         * Counts as empty only when the preferences hold no keys at all.
         */
        public static boolean isLocalReferrerDataEmpty(Context pContext) {
            SharedPreferences sp = pContext.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
            Map<String, ?> data = sp.getAll();
            return data.isEmpty();
        }

        /**
         * Only the file's absence counts as empty, so an existing zero-length file counts as data.
         */
        public static boolean isSDCardsReferrerDataEmpty(Context pContext) {
            return !FileHelper.getReferrerFile(pContext).exists();
        }

        /**
         * Deleting first and then creating the file means it holds only the new string. If
         * createNewFile fails, the write is skipped after a log line.
         */
        public static void saveReceiverToSDCardFile(final Context context, final String referrerStr) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    FileWriter fileWriter = null;
                    File referrerFile = FileHelper.getReferrerFile(context);
                    if (referrerFile.exists()) {
                        referrerFile.delete();
                    }
                    try {
                        boolean result = referrerFile.createNewFile();
                        if (!result) {
                            Log.e(TAG, "referrerFile create Fail");
                            return;
                        }
                        fileWriter = new FileWriter(referrerFile);
                        fileWriter.write(referrerStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "saveReceiverToSDCardFile Fail");
                    } finally {
                        if (fileWriter != null) {
                            try {
                                fileWriter.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
            pool.execute(r);
        }

        /**
         * Lines are joined without separators and parsed the same way as in onReceive, without URL
         * decoding, since the file already holds decoded text.
         */
        public static void loadReceiverFromSDCardFile(Context context) {
            String referrerStr = "";
            try {
                File referrerFile = FileHelper.getReferrerFile(context);
                if (referrerFile.exists()) {
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(referrerFile));
                    String line;
                    while (null != (line = bufferedReader.readLine())) {
                        referrerStr += line;
                    }
                    bufferedReader.close();
                    Map<String, String> queryPairs = getHashMapFromReferrer(referrerStr);
                    queryPairs.put(ReferrerKeyOriginContent, referrerStr);
                    saveReferrerData(context, queryPairs);
                } else {
                    Log.e(TAG, "referrerFile does not exist");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "loadReceiverFromSDCardFile error");
            }
        }
    }

}

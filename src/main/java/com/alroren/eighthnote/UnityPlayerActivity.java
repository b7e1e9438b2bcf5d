/*
 * Hosts the Unity player and passes input, lifecycle and configuration events to it, while Unity
 * calls the public methods to check and show ads and to register a receiver. On create it builds
 * the player, the ad library and the recorder. Each resume starts a recording into temp.amr and a
 * handler loop that reads loudness every 100 ms and sends it as decibels to the registered Unity
 * object; each pause frees the recorder and stops that loop. The AdsScenes maps, filled in
 * initAds, turn scene numbers from Unity into ad unit ids, and rewarded results go back to Unity
 * through a one-shot listener.
 */
package com.alroren.eighthnote;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.calvatro.datamind.DMAnalytics;
import com.calvatro.gameinnerads.GameInnerAds;
import com.calvatro.mopub.CalvatroMoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.alroren.eighthnote.util.Purchase;
import com.sthh.utils.STApi;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Set;

public class UnityPlayerActivity extends Activity {
    /**
     * What-code of the polling messages. onPause removes queued polls by this value, and
     * handleMessage checks it to keep a single loop running.
     */
    private static final int msgWhat = 4097;
    /**
     * Delay in milliseconds between two amplitude reads.
     */
    private static final int refreshTime = 100;
    private CalvatroMoPub calvatroMoPub;
    private String mCurrentSKU;
    private String mFailureResponse;
    private String mGoogleKey = "";
    private MediaRecorder mMediaRecorder;
    private String mPackageName;
    private double mPrice;
    private MyMediaRecorder mRecorder;
    private String mSuccessResponse;
    private String mTargetScene;
    protected UnityPlayer mUnityPlayer;
    public File myRecAudioFile;
    /**
     * Unity object that receives setDb. It stays null until register is called, and until then
     * readings are only logged.
     */
    public String unityObjectName;

    private void log(String s) {
        Log.e("UnityPlayerActivity", s);
    }

    /**
     * Called from Unity to choose the object that gets decibel readings.
     */
    public void register(String objectName) {
        this.unityObjectName = objectName;
    }

    private boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        return true;
    }

    /**
     * Reports a failed purchase back to Unity, using the object and method names held in
     * mTargetScene and mFailureResponse.
     */
    public void purchaseFailure(String msg) {
        log("pay failure" + this.mCurrentSKU + "  " + msg);
        UnityPlayer.UnitySendMessage(this.mTargetScene, this.mFailureResponse, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and requestWindowFeature must come before any content is set, so they run
        // before setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        STApi.onCreate(this);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        this.mUnityPlayer = new UnityPlayer(this);
        setContentView(this.mUnityPlayer);
        // The player view takes focus so that key events reach it.
        this.mUnityPlayer.requestFocus();
        // Ads are set up once the player exists. The recorder is only built here and is started in
        // onResume.
        initAds();
        this.mRecorder = new MyMediaRecorder();
    }

    @Override
    protected void onDestroy() {
        // The player quits first, then the recorder is freed, and the framework teardown runs
        // last.
        this.mUnityPlayer.quit();
        this.mRecorder.delete();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        STApi.onPause(this);
        this.mUnityPlayer.pause();
        // Freeing the recorder and dropping the queued poll stops the loop. The next onResume
        // makes a new recording and starts polling again.
        this.mRecorder.delete();
        this.handler.removeMessages(msgWhat);
    }

    @Override
    protected void onResume() {
        super.onResume();
        STApi.onResume(this);
        this.mUnityPlayer.resume();
        // createFile can return null. In that case this resume starts neither the recording nor
        // the polling.
        File audioFile = FileUtil.createFile("temp.amr");
        if (audioFile != null) {
            Log.v("file", "file =" + audioFile.getAbsolutePath());
            startRecord(audioFile);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DMAnalytics.getInstance().onPageStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DMAnalytics.getInstance().onPageEnd(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go straight to the player here. Other key events take the
        // normal dispatch path, which can end in onKeyDown or onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return this.mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    /**
     * Reads a string from the app's manifest meta-data. A failed package lookup returns an empty
     * string, and a missing key gives null.
     */
    private String getStringMetaData(String key) {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Registers each interstitial and rewarded-video unit id with the ad library. Every meta-data
     * key is mopub_ followed by the scene name.
     */
    private void initAds() {
        this.calvatroMoPub = CalvatroMoPub.getNewInstance(this);
        this.calvatroMoPub.init();
        this.calvatroMoPub.oguryFirst = false;
        AdsScenes.interstitialIdToAdsId.put(AdsScenes.InterstitialOnRetry, getStringMetaData("mopub_InterstitialOnRetry"));
        AdsScenes.interstitialIdToAdsId.put(AdsScenes.InterstitialOnRevice, getStringMetaData("mopub_InterstitialOnRevice"));
        // The loop passes on whatever each key maps to, including null when the meta-data entry is
        // missing.
        Set<Integer> keys = AdsScenes.interstitialIdToAdsId.keySet();
        for (Integer key : keys) {
            this.calvatroMoPub.addInterstitial(AdsScenes.interstitialIdToAdsId.get(key));
        }
        AdsScenes.rewardedVideoIdToAdsId.put(AdsScenes.RewardedVideoOnGameFail, getStringMetaData("mopub_RewardedVideoOnGameFail"));
        AdsScenes.rewardedVideoIdToAdsId.put(AdsScenes.RewardedVideoToGetHeartOnMap, getStringMetaData("mopub_RewardedVideoToGetHeartOnMap"));
        AdsScenes.rewardedVideoIdToAdsId.put(AdsScenes.RewardedVideoOnWheelAgain, getStringMetaData("mopub_RewardedVideoOnWheelAgain"));
        AdsScenes.rewardedVideoIdToAdsId.put(AdsScenes.RewardedVideoToGetMoreFiveInGame, getStringMetaData("mopub_RewardedVideoToGetMoreFiveInGame"));
        for (String adUnitId : AdsScenes.rewardedVideoIdToAdsId.values()) {
            this.calvatroMoPub.addRewardedVideo(adUnitId);
        }
    }

    /**
     * Installs a fresh listener in place of any earlier one, then shows the unit mapped to showid.
     * Unity gets the success method on gameobjectName with showid as text; for example, showid -2
     * sends "-2".
     */
    public void showRewardedVideo(final int showid, final String gameobjectName, final String onAndroidRewardedVideoSuccess) {
        this.calvatroMoPub.rewardedVideoListener = new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
            }

            @Override
            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
            }

            @Override
            public void onRewardedVideoStarted(String adUnitId) {
            }

            @Override
            public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                // Closed and completed can both arrive for one show. The first one sends the
                // message and clears the field, so the second one finds null and sends nothing.
                if (calvatroMoPub.rewardedVideoListener != null) {
                    UnityPlayer.UnitySendMessage(gameobjectName, onAndroidRewardedVideoSuccess, String.valueOf(showid));
                    calvatroMoPub.rewardedVideoListener = null;
                }
            }

            @Override
            public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
                if (calvatroMoPub.rewardedVideoListener != null) {
                    UnityPlayer.UnitySendMessage(gameobjectName, onAndroidRewardedVideoSuccess, String.valueOf(showid));
                    calvatroMoPub.rewardedVideoListener = null;
                }
            }
        };
        // A showid with no entry in the map passes a null unit id here.
        this.calvatroMoPub.showRewardedVideo(AdsScenes.rewardedVideoIdToAdsId.get(showid));
    }

    public int isRewardedVideoValid(int showid) {
        // Returns 1 when the mapped rewarded unit is ready and 0 otherwise. showid is one of the
        // negative rewarded keys in AdsScenes.
        int isValid = this.calvatroMoPub.isRewardedVideoValid(AdsScenes.rewardedVideoIdToAdsId.get(showid)) ? 1 : 0;
        Log.i("isRewardedVideoValid", showid + " " + isValid);
        return isValid;
    }

    public int isInterstitialValid(int showid) {
        // Returns 1 when the mapped interstitial is ready and 0 otherwise. showid is one of the
        // positive interstitial keys.
        int isValid = this.calvatroMoPub.isInterstitialValid(AdsScenes.interstitialIdToAdsId.get(showid)) ? 1 : 0;
        Log.i("isInterstitialValid", showid + " " + isValid);
        return isValid;
    }

    public void showInterstitialAds(int showid) {
        // Schedules the same delayed interstitial show that a resume does.
        STApi.onResume(this);
    }

    public void showRecommendedGameList() {
        GameInnerAds.getInstance(this).showRecommendedGameList();
    }

    private void startListenAudio() {
        // Queues only the first poll; handleMessage re-posts itself from then on.
        this.handler.sendEmptyMessageDelayed(msgWhat, refreshTime);
    }

    /**
     * Holds the latest raw amplitude, and each poll overwrites it.
     */
    float volume = 10000.0f;
    // Polls the recorder's amplitude and reports it to Unity in decibels every refresh interval.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If another poll is already queued, this message is a duplicate and does nothing. So
            // even if startListenAudio runs twice, only one loop remains.
            if (!hasMessages(msgWhat)) {
                volume = mRecorder.getMaxAmplitude();
                // A reading of 0 is skipped, since log10 of it is minus infinity, and so is any
                // reading of 1000000 or more. Decibels are 20 times log10 of the amplitude: 1000
                // gives 60 and 100 gives 40.
                if (volume > 0.0f && volume < 1000000.0f) {
                    Log.i("v:", String.valueOf((float) Math.log10(volume) * 20.0f));
                    if (unityObjectName != null) {
                        UnityPlayer.UnitySendMessage(unityObjectName, "setDb", "" + (int) ((float) Math.log10(volume) * 20.0f));
                    }
                }
                // Re-posting here keeps the loop running at each refresh interval until onPause
                // removes the message.
                handler.sendEmptyMessageDelayed(msgWhat, refreshTime);
            }
        }
    };
    public boolean isRecording = false;

    /**
     * Points the recorder at audioFile and starts polling only when startRecorder reports success.
     * Any exception is printed and leaves polling off.
     */
    public void startRecord(File audioFile) {
        try {
            this.mRecorder.setMyRecAudioFile(audioFile);
            if (this.mRecorder.startRecorder()) {
                startListenAudio();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

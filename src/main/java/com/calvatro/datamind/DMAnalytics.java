/*
 * Keeps one shared instance that records page visits and queues them for upload. init stores the
 * game id and secret, then resends any locally saved upload items, saved first-start info and
 * lasting-time items through NetworkUtil. Each resend deletes the local copy on success and saves
 * the returned data back on failure. onPageStart records a start action for a page name and starts
 * a one-second DMTimeTask on a shared Timer. onPageEnd matches it, saves a DMUploadItem built from
 * the start time and the task's duration, and stops the Timer once no page is still open.
 */
package com.calvatro.datamind;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.calvatro.datamind.broadcast.ReferrerReceiver;
import com.calvatro.datamind.entity.DMAction;
import com.calvatro.datamind.entity.DMInitInfo;
import com.calvatro.datamind.entity.DMUploadItem;
import com.calvatro.datamind.interfaces.ResponseListener;
import com.calvatro.datamind.util.Configure;
import com.calvatro.datamind.util.DMDeviceUtil;
import com.calvatro.datamind.util.DMFileUtil;
import com.calvatro.datamind.util.DMTimeTask;
import com.calvatro.datamind.util.DMTimeUtil;
import com.calvatro.datamind.util.NetworkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * All state lives in mInstance, and the private constructor keeps callers on getInstance.
 */
public class DMAnalytics {
	private static final String TAG = "DMAnalytics";
	/**
	 * Copied into every upload item as gid, so it is null until init has run.
	 */
	private String mGameId;

	/**
	 * Created by the first page start and cancelled and set to null when the last open page ends;
	 * a cancelled Timer cannot schedule new tasks, so the next start builds a fresh one.
	 */
	public Timer mTimer;

	/**
	 * Only the task of the most recently started page; ending pages looks tasks up in mTimerTasks
	 * instead.
	 */
	public DMTimeTask mTimerTask;

	/**
	 * Passed to every NetworkUtil call, so it must be set before any upload starts.
	 */
	private String mSecret;

	private final static DMAnalytics mInstance = new DMAnalytics();

	/**
	 * Start action per trimmed page name; onPageEnd rejects a name with no entry here.
	 */
	private final Map<String, DMAction> mActions = new HashMap<String, DMAction>();

	/** Each started page counts on its own task; all run on mTimer while any page is open. */
	private final Map<String, DMTimeTask> mTimerTasks = new HashMap<String, DMTimeTask>();

	private String startTime = "";

	private double lastingTime = 0;

	private DMAnalytics() {
	};

	public static DMAnalytics getInstance() {
		return mInstance;
	}

	/**
	 * The fields are assigned before the three sends because each send passes mSecret to
	 * NetworkUtil.
	 */
	public void init(Context ctx, String secret, String gameId) {
		mGameId = gameId;
		mSecret = secret;
		upload(ctx);
		sendInitInfo(ctx);
		uploadViaLastingTime(ctx);
	}

	public void onCreate() {

	}

	public void onStart() {

	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {

	}

	public void onDestroy() {

	}

	/**
	 * Uses the context's class name as the page key, so it pairs with the one-argument onPageEnd.
	 */
	public void onPageStart(Context context) {
		String name = context.getClass().getName();
		onPageStart(context, name);
	}

	/**
	 * Name rule, shared with onPageEnd: " Home " becomes "Home", while null or "   " falls back to
	 * the context's class name.
	 */
	public void onPageStart(Context context, String name) {
		if (name != null) {
			name = name.trim();
		}
		if (null == name || TextUtils.isEmpty(name)) {
			name = context.getClass().getName();
		}
		DMAction oldData = mActions.get(name);
		if (oldData != null) {
			mActions.remove(name);
		}
		String type;
		// Saving the current version code means later starts in the same version take the normal
		// branch. The saved init info (referrer utm_source, time, device id) is sent by
		// sendInitInfo on the next init.
		if (isFirstStartUp(context)) {
			type = Configure.TYPE_FIRST_START;
			int versionCode = DMDeviceUtil.getVersionCode(context);
			DMFileUtil.saveVersionCode(context, versionCode);
			DMInitInfo initInfo = new DMInitInfo();
			initInfo.channel = ReferrerReceiver.getReferrerValue(context, "utm_source");
			initInfo.time = DMTimeUtil.getCurrentTime();
			initInfo.uid = DMDeviceUtil.generateDeviceId(context);
			DMFileUtil.saveInitInfo(context, initInfo);
		} else {
			type = Configure.TYPE_NORMAL_START;
		}
		DMAction data = new DMAction();
		data.type = type;
		data.time = DMTimeUtil.getCurrentTime();
		data.name = Configure.ACTION_ON_PAGE_START;

		mActions.put(name, data);


		// beging count
		if (mTimer == null) {
			mTimer = new Timer();
		}
		mTimerTask = new DMTimeTask();
		// a page started again before its end drops its earlier count
		DMTimeTask oldTask = mTimerTasks.put(name, mTimerTask);
		if (oldTask != null) {
			oldTask.cancel();
		}
		// No delay and a 1000 ms period, so the task first runs at once.
		mTimer.schedule(mTimerTask, 0, 1000);

	}

	public void onPageEnd(Context context) {
		String name = context.getClass().getName();
		onPageEnd(context, name);
	}

	public void onPageEnd(Context context, String name) {
		if (name != null) {
			name = name.trim();
		}
		if (null == name || TextUtils.isEmpty(name)) {
			name = context.getClass().getName();
		}
		DMAction startData = mActions.get(name);
		// An end without a matching start is logged and ignored, and no timer is touched.
		if (startData == null) {
			Log.e("DMSdk", "找不到start action");
			return;
		}
		// Non-null here, because onPageStart puts the action and the task under the same name.
		DMTimeTask timerTask = mTimerTasks.remove(name);
		DMAction endData = new DMAction();
		endData.type = Configure.TYPE_NORMAL_END;
		endData.name = Configure.ACTION_ON_PAGE_END;

		DMUploadItem item = new DMUploadItem();
		item.gid = mGameId;
		item.uid = DMDeviceUtil.generateDeviceId(context);
		item.lastingTime = timerTask.mDuration + "";
		item.startTime = startData.time;
		item.startType = startData.type;
		// The end time is derived from the start time plus the task's mDuration, not read from the
		// clock.
		item.endTime = DMTimeUtil.getEndTimeByStartTime(item.startTime, timerTask.mDuration);
		item.endType = endData.type;
		item.vcode = DMDeviceUtil.getVersionCode(context) + "";

		// Only stored locally; uploadViaLastingTime sends this store during the next init.
		DMFileUtil.saveDMActionViaLastingTime(context, item);
		String savedActions = DMFileUtil.getActionListViaLastingTime(context);
		Log.e("getActionListViaLastingTime", savedActions);

		// stop timer
		mActions.remove(name);
		timerTask.cancel();
		// The shared Timer stops only when no page is open: start A, start B, end A leaves it
		// running for B.
		if (mTimerTasks.isEmpty()) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	// ========================Private methods===========================
	private void upload(final Context ctx) {
		// Null or empty stores send nothing; on failure the list handed back by the listener is
		// saved again.
		List<DMUploadItem> savedActions = DMFileUtil.getSavedActions(ctx);
		if (savedActions == null || savedActions.size() == 0) {
			return;
		}
		NetworkUtil.getInstance().uploadList(mSecret, savedActions, new ResponseListener<List<DMUploadItem>>() {

			@Override
			public void onSuccess(String msg) {
				DMFileUtil.removeSavedActions(ctx);
			}

			@Override
			public void onFailed(String msg, List<DMUploadItem> data) {
				DMFileUtil.saveDMAction(ctx, data);
			}
		});
	}

	/**
	 * Same resend pattern as upload, but over the lasting-time store that onPageEnd writes.
	 */
	private void uploadViaLastingTime(final Context ctx) {
		List<DMUploadItem> savedActions = DMFileUtil.getSavedActionsViaLastingTime(ctx);
		if (savedActions == null || savedActions.size() == 0) {
			return;
		}
		NetworkUtil.getInstance().uploadListViaLastingTime(mSecret, savedActions, new ResponseListener<List<DMUploadItem>>() {

			@Override
			public void onSuccess(String msg) {
				Log.e(TAG, "uploadViaLastingTime onSuccess");
				DMFileUtil.removeSavedActionsViaLastingTime(ctx);
			}

			@Override
			public void onFailed(String msg, List<DMUploadItem> data) {
				Log.e(TAG, "uploadViaLastingTime fail");
				DMFileUtil.saveDMActionViaLastingTime(ctx, data);
			}
		});
	}

	/**
	 * Sends only when a first start has saved init info, and deletes that info once the send
	 * succeeds.
	 */
	private void sendInitInfo(final Context ctx) {
		DMInitInfo initInfo = DMFileUtil.getInitInfo(ctx);
		if (initInfo == null) {
			return;
		}

		NetworkUtil.getInstance().sendInitInfo(mSecret, initInfo, new ResponseListener<DMInitInfo>() {

			@Override
			public void onSuccess(String msg) {
				Log.e(TAG, "upload onSuccess");

				DMFileUtil.removeSavedInitInfo(ctx);
			}

			@Override
			public void onFailed(String msg, DMInitInfo data) {
				DMFileUtil.saveInitInfo(ctx, data);
			}
		});

	}

	private DMInitInfo getInitInfo(Context context) {
		String uid = DMDeviceUtil.generateDeviceId(context);
		String time = DMTimeUtil.getCurrentTime();
		String channel = ReferrerReceiver.getReferrerValue(context, "utm_source");
		DMInitInfo initInfo = new DMInitInfo();
		initInfo.channel = channel;
		initInfo.time = time;
		initInfo.uid = uid;
		return initInfo;
	}

	/**
	 * True only when the saved version code is lower than the installed one: saved 3 and current 4
	 * gives true, and equal codes give false.
	 */
	private boolean isFirstStartUp(Context context) {
		int savedVC = DMFileUtil.getSavedVersionCode(context);
		int versionCode = DMDeviceUtil.getVersionCode(context);
		if (savedVC < versionCode) {
			return true;
		} else {
			return false;
		}
	}

}

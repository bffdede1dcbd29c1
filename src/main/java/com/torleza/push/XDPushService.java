/*
 * Keeps one native push connection alive as a sticky Android service: it relays received protobuf
 * packets to a bound client Messenger and queues outgoing packets for sending. A background thread
 * installs an event listener and then blocks in XDPush's native poll loop. Socket events
 * (readable, closed, error, invalid) and queued events (check connect, reconnect, send pending)
 * arrive in that listener, so most connection work runs on that thread. A main-looper Handler asks
 * the loop every 5 seconds to connect when there is no connection but there is a token and a
 * network. mConn is the shared state, and zero means not connected.
 */
package com.torleza.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.torleza.push.protocol.CodeOuterClass;
import com.torleza.push.protocol.Frontend;
import com.torleza.seeyou.utils.PBUtils;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class XDPushService extends Service {
	public static final String LOG_TAG = XDPushService.class.getSimpleName();
	private final int CONNECTION_CHECK_INTERVAL_MS = 5000;

	public static final String EXTRA_DEVICE_TOKEN = "deviceToken";
	/**
	 * Native connection handle, 0 when not connected; it is set only after both the timed connect
	 * and the exchange prepare succeed, and destroyConn resets it.
	 */
	long mConn = 0;
	private NetEventPollThread mThread = new NetEventPollThread();
	private AlarmManager mAlarmMgr;
	private PendingIntent mAlarmIntent;

	/**
	 * Codes posted with _poll_send_event; they come back to onEvent with isFd false.
	 */
	private static final int POLL_QUE_EVENT_CHECK_CONNECT = 0;
	private static final int POLL_QUE_EVENT_RECONNECT = 1;
	private static final int POLL_QUE_EVENT_CHECK_PENDING_MSG_TO_SEND = 2;

	public static final int MSG_CONNECTION_ESTABLISHED = 1;
	public static final int MSG_CONNECTION_LOST = 2;

	/**
	 * Set in the constructor and cleared in onDestroy.
	 */
	public static XDPushService mInstance;

	/**
	 * Ping period in seconds, replaced by the server's next interval from each ping response.
	 */
	private int mPingSeconds = 240;
	private int mNetworkType = -1;
	/**
	 * elapsedRealtime of the last dispatched packet; disconnect zeroes it, so the next
	 * checkPingReq sees a huge elapsed time and pings at once.
	 */
	private long mActiveTimeStamp;

	String mDeviceToken = "";

	/**
	 * Filled by sendPbMsgAsync from any thread and drained by the poll thread.
	 */
	ConcurrentLinkedQueue<PendingMsg> mPendingMsgQue = new ConcurrentLinkedQueue<PendingMsg>();

	public XDPushService() {
		super();
		mInstance = this;
	}

	final SharedPreferences getSharedPref() {
		return getSharedPreferences(getPackageName() + ".push", MODE_PRIVATE);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mThread.start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String deviceToken = "";
		if (intent != null) {
			deviceToken = intent.getStringExtra(EXTRA_DEVICE_TOKEN);
		}

		// An intent token wins only when it is non-empty and differs from the current one; it is
		// then persisted and a reconnect is posted. Otherwise, for example on a sticky restart
		// with a null intent, the saved token is reloaded.
		if (!TextUtils.isEmpty(deviceToken) && !mDeviceToken.equals(deviceToken)) {
			mDeviceToken = deviceToken;
			getSharedPref().edit().putString(EXTRA_DEVICE_TOKEN, deviceToken).apply();
			XDPush._poll_send_event(POLL_QUE_EVENT_RECONNECT);
		} else {
			mDeviceToken = getSharedPref().getString(EXTRA_DEVICE_TOKEN, "");
		}

		Log.i(LOG_TAG, "token:" + deviceToken + " mDeviceToken:" + mDeviceToken);
		if (mDeviceToken.isEmpty()) {
			Log.i(LOG_TAG, "no valid token");
		}
		return Service.START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	/**
	 * Messages are queued only while mConn is nonzero; at other times they are dropped.
	 */
	final void sendPbMsgAsync(final int msgType, final byte[] data) {
		if (mConn != 0) {
			mPendingMsgQue.add(new PendingMsg(msgType, data));
			XDPush._poll_send_event(POLL_QUE_EVENT_CHECK_PENDING_MSG_TO_SEND);
		}
	}

	@Override
	public void onDestroy() {
		stopPingAlarm();
		mHandler.removeMessages(HANDLER_MSG_CHECK_CONNECTION);
		XDPush._poll_loop_quit();
		mInstance = null;
		super.onDestroy();
	}

	/**
	 * Finds this process's name by matching its own pid, giving "" when the list is null, empty or
	 * has no match.
	 */
	private static String getCallerProcessName(Context context)
	{
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
		if (list == null || list.isEmpty()) {
			return "";
		}
		for (ActivityManager.RunningAppProcessInfo info : list) {
			if (info.pid == android.os.Process.myPid()) {
				return info.processName;
			}
		}
		return "";
	}

	public static String getPushProcessName(final String processName) {
		return processName + ":sleep";
	}

	/**
	 * Every packet refreshes mActiveTimeStamp. Type 10010 is parsed as a FrontendPk: a ping
	 * response only updates the interval and is not forwarded, and a successful login starts the
	 * ping schedule. Everything else goes to the client as MSG_PROTOBUF with bundle keys msgType
	 * and pbData. A RemoteException drops the messenger, so later packets skip it.
	 */
	final void dispatchMessage(final XDPush.Packet pkt) {
		mActiveTimeStamp = SystemClock.elapsedRealtime();
		if (pkt.mMsgType == 10010) {
			try {
				final Frontend.FrontendPk pk = Frontend.FrontendPk.parseFrom(pkt.mBuffer);
				if (pk.hasUserPingRes()) {
					mPingSeconds = pk.getUserPingRes().getNextInterval();
					Log.i(LOG_TAG, "update ping interval:" + mPingSeconds);
					return;
				}

				if (pk.hasUserLoginRes()) {
					Log.i(LOG_TAG, "auth res code:" + pk.getUserLoginRes().getCode());
					if (pk.getUserLoginRes().getCode() == CodeOuterClass.Code.EC_SUCCESS) {
						checkPingReq();
					}
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}

		Log.d(LOG_TAG, "dispatch msg type:" + pkt.mMsgType);
		if (mClientMessenger != null) {
			final Bundle bundle = new Bundle();
			bundle.putInt("msgType", pkt.mMsgType);
			bundle.putByteArray("pbData", pkt.mBuffer);
			final Message msg = new Message();
			msg.what = MSG_PROTOBUF;
			msg.setData(bundle);
			try {
				mClientMessenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
				mClientMessenger = null;
			}
		}
	}

	/**
	 * Returns the type of the active connected network, or -1 when offline; isOnline relies on
	 * that sentinel.
	 */
	private int getOnlineType() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return info.getType();
		} else {
			return -1;
		}
	}

	final boolean isOnline() {
		return getOnlineType() != -1;
	}

	/**
	 * Connects with a 5000 ms timeout. Any failure destroys the new handle and leaves mConn at 0,
	 * so the next periodic check retries. On success the socket fd is registered with the poll
	 * loop, then the client is notified; if there is no client or the notify fails, the service
	 * logs in itself.
	 */
	final void tryConnect() {
		final long conn = XDPush._conn_init("gateway.example", 0);
		final int error = XDPush._timed_connect(conn, CONNECTION_CHECK_INTERVAL_MS);
		if (error != 0) {
			Log.e(LOG_TAG, "connect error:" + error);
			destroyConn(conn);
		} else {
			if (XDPush._exchange_prepare(conn) != 0) {
				Log.e(LOG_TAG, "exchange prepare error.");
				destroyConn(conn);
			} else {
				mConn = conn;
				mNetworkType = getOnlineType();
				XDPush._poll_set_user_fd(XDPush._conn_fd(conn));
				if (mClientMessenger != null) {
					try {
						mClientMessenger.send(Message.obtain(null, MSG_CONNECTION_ESTABLISHED));
					} catch (RemoteException e) {
						e.printStackTrace();
						doLogin();
					}
				} else {
					doLogin();
				}
			}
		}
	}

	private void doLogin() {
		Log.i(LOG_TAG, "No client bound, do auth by self");
		// The login payload is built by PBUtils.D from the device token; mConn is already set by
		// tryConnect, so it gets queued.
		this.sendPbMsgAsync(10010, PBUtils.D(this, mDeviceToken).toByteArray());
	}

	/**
	 * Does nothing when not connected. The fd is unregistered from the poll loop before the handle
	 * is destroyed.
	 */
	final void disconnect() {
		if (mConn != 0 ) {
			Log.d(LOG_TAG, "destroy conn.");
			mActiveTimeStamp = 0;
			mNetworkType = -1;

			stopPingAlarm();
			XDPush._poll_set_user_fd(-1);
			destroyConn(mConn);

			if (mClientMessenger != null) {
				try {
					mClientMessenger.send(Message.obtain(null, MSG_CONNECTION_LOST));
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void destroyConn(long conn) {
		XDPush._conn_destroy(conn);
		mConn = 0;
	}

	/**
	 * Reuses a single PendingIntent and cancels it before setting, so at most one ping alarm is
	 * pending. For example, an interval of 240 wakes the device 240000 ms later.
	 */
	private void startPingAlarm(int interval) {
		if (mAlarmMgr == null) {
			mAlarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
		}

		if (mAlarmIntent == null) {
			Intent intent = new Intent(this, XDPushBroadcastReceiver.class);
			intent.setAction("com.torleza.push.ACTION_ALARM_PING");
			mAlarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		mAlarmMgr.cancel(mAlarmIntent);
		mAlarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval * 1000, mAlarmIntent);
	}

	private void stopPingAlarm() {
		if (mAlarmMgr != null) {
			mAlarmMgr.cancel(mAlarmIntent);
		}
	}

	/**
	 * Goes through the binder's sendPbMsg, so the ping takes the same pending-queue path as client
	 * messages.
	 */
	private void doPingReq() {
		Frontend.FrontendPk msg = Frontend.FrontendPk.newBuilder().setUserPingReq(Frontend.UserPingReq.getDefaultInstance()).build();
		try {
			mBinder.sendPbMsg(10010, msg.toByteArray());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With a 240 s interval, last activity 100 s ago gives no ping and an alarm in 140 s. Activity
	 * 250 s ago gives a ping now and an alarm in 240 s.
	 */
	public void checkPingReq() {
		long elapsedTime = SystemClock.elapsedRealtime() - mActiveTimeStamp;
		if (elapsedTime >= mPingSeconds * 1000) {
			doPingReq();
			startPingAlarm(mPingSeconds);
		} else {
			startPingAlarm(mPingSeconds - (int) (elapsedTime / 1000));
		}
	}

	/**
	 * When offline it disconnects and returns false. Otherwise it records the network type and
	 * posts a reconnect, which tears down any live connection first.
	 */
	public boolean checkReconnectReq() {
		boolean res = true;
		int type = getOnlineType();
		Log.d(LOG_TAG, "network type: " + mNetworkType + " new type: " + type);
		if (type != -1) {
			mNetworkType = type;
			XDPush._poll_send_event(POLL_QUE_EVENT_RECONNECT);
		} else {
			disconnect();
			res = false;
		}

		return res;
	}

	final static private int HANDLER_MSG_CHECK_CONNECTION = 0;

	/**
	 * Runs on the main looper and re-posts itself every 5000 ms until onDestroy removes the
	 * message.
	 */
	final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case HANDLER_MSG_CHECK_CONNECTION:
					if (mConn == 0 && !TextUtils.isEmpty(mDeviceToken) && isOnline()) {
						XDPush._poll_send_event(POLL_QUE_EVENT_CHECK_CONNECT);
					}
					mHandler.sendEmptyMessageDelayed(HANDLER_MSG_CHECK_CONNECTION, CONNECTION_CHECK_INTERVAL_MS);
					break;
			}
			return true;
		}
	});

	public static final int MSG_PROTOBUF = 0;

	Messenger mClientMessenger;

	/**
	 * These methods run on binder threads; they only queue data, store the messenger or post poll
	 * events.
	 */
	private final IXDPushService.Stub mBinder = new IXDPushService.Stub() {
		@Override
		public void sendPbMsg(int msgType, byte[] data) {
			sendPbMsgAsync(msgType, data);
		}

		@Override
		public void updateToken(String token) {
			// Same acceptance rule as onStartCommand: only a non-empty, changed token triggers a
			// save and a reconnect.
			if (!TextUtils.isEmpty(token) && !mDeviceToken.equals(token)) {
				Log.i(LOG_TAG, "got new token, reconnect...");
				mDeviceToken = token;
				getSharedPref().edit().putString(EXTRA_DEVICE_TOKEN, token).apply();
				XDPush._poll_send_event(POLL_QUE_EVENT_RECONNECT);
			}
		}

		@Override
		public void registerMessenger(Messenger msgr) throws RemoteException {
			// Replaces any earlier messenger; passing null stops forwarding.
			mClientMessenger = msgr;
		}
	};

	class NetEventPollThread extends Thread {
		NetEventPollThread() {
			super("NetEventPollThread");
		}

		@Override
		public void run() {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

			XDPush.setPollEventListener(new XDPush.IOnPollEvent() {
				@Override
				public void onEvent(boolean isFd, int what, int error) {
					if (isFd) {
						switch (what) {
							// user fd readable
							case 0: {
								int size;
								// Reads until readPbPacket returns nonzero, where 0 means one full
								// packet was read. Only -3 and -1 cause a disconnect; any other
								// nonzero result just ends the loop.
								while (true) {
									final XDPush.Packet pkt = new XDPush.Packet();
									size = XDPush.readPbPacket(mConn, pkt);
									if (size != 0) {
										break;
									}
									dispatchMessage(pkt);
								}

								if (size == -3) {
									Log.d(LOG_TAG, "operation fd error, remote closed");
									disconnect();
								} else if (size == -1) {
									Log.d(LOG_TAG, "operation fd error.");
									disconnect();
								}
								break;
							}

							// remote closed
							case 1: {
								Log.d(LOG_TAG, "remote closed, try connect");
								disconnect();
								break;
							}

							// fd error
							case 2: {
								Log.d(LOG_TAG, "user fd error:" + error);
								disconnect();
								break;
							}

							// fd invalid
							case 3: {
								Log.d(LOG_TAG, "user fd invalid");
								disconnect();
								break;
							}
						}
					} else {
						switch (what) {
							// There is no break, so after disconnecting, control falls into the
							// check-connect case and tryConnect runs right away.
							case POLL_QUE_EVENT_RECONNECT:
								if (mConn != 0) {
									disconnect();
								}
							case POLL_QUE_EVENT_CHECK_CONNECT:
								if (mConn == 0) {
									tryConnect();
								}
								break;

							case POLL_QUE_EVENT_CHECK_PENDING_MSG_TO_SEND:
								if (mConn != 0) {
									PendingMsg pkt;
									// Drains everything queued so far; a message added after poll
									// returns null waits for its own posted event.
									while ((pkt = mPendingMsgQue.poll()) != null) {
										XDPush.sendPbPacket(mConn, pkt.msgType, pkt.pbData);
									}
								}

								break;
						}
					}
				}
			});

			// The first check is posted only after the listener is installed; _poll_loop then
			// blocks this thread until _poll_loop_quit.
			mHandler.sendEmptyMessage(HANDLER_MSG_CHECK_CONNECTION);
			Log.i(LOG_TAG, "poll on process: " + getCallerProcessName(XDPushService.this));
			XDPush._poll_loop();
		}
	}

	/**
	 * Holds a message type and payload until the poll thread sends them.
	 */
	class PendingMsg {
		int msgType;
		byte[] pbData;

		PendingMsg(int msgType, byte[] pbData) {
			super();
			this.msgType = msgType;
			this.pbData = pbData;
		}
	}
}

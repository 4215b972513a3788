/*
 * Receives push-service callbacks and turns pass-through messages into app actions.
 * onReceiveMessageData parses the payload as JSON. A login or disable flag signs a stored user out
 * and restarts the main screen. Any other message becomes a system notification whose tap target
 * depends on the message type and on whether the app is in the foreground, and then a
 * TuiMessageEvent is posted. onReceiveClientId stores the client id in preferences, and the
 * notification id and channel id are instance fields read by every message.
 */
package com.solvivo.chaoshimerchants.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.event.LoginStatusEvent;
import com.solvivo.chaoshimerchants.event.TuiMessageEvent;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.Logger;
import com.solvivo.chaoshimerchants.utils.SPUtils;
import com.solvivo.chaoshimerchants.utils.ServiceHelper;
import com.solvivo.chaoshimerchants.utils.Util;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */

public class GetuiIntentService extends GTIntentService {

    /**
     * Id passed to notify. Order messages overwrite it with the current time, while other types
     * reuse whatever value it holds on this instance (1 until an order message changes it), so
     * they replace the notification posted under that id.
     */
    private int NOTIFICATION_ID=1;

    /**
     * The same id both creates the channel and is given to the builder; on Android O and later, a
     * notification whose channel does not exist is not shown.
     */
    private String PUSH_CHANNEL_ID="1";

    public GetuiIntentService() {
        Log.d("GTIntentService", "1");
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "" + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // 透传消息的处理，详看 SDK demo, 成功后，反馈给个推
        // 消息发送成功，定制消息发送成功操作反馈
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GTIntentService", "onReceiveMessageData -> appid = " + appid + "\ntaskid = "
                + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);
        // A null payload does nothing. Text that fails to parse leaves obj null and returns before
        // any notification. Missing keys read as empty strings, so a message without a flag falls
        // into the notification branch.
        if (payload != null) {
            String data = new String(payload);
            JSONObject obj = null;
            try {
                obj = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (obj == null) {
                return;
            }
            String flag = obj.optString("flag", "");
            String type = obj.optString("type", "");
            String refresh = obj.optString("refresh", "");
            if ("login".equals(flag) || "disable".equals(flag)) {
                // Sign-out only happens when a user id is stored; with no logged-in user, a login
                // or disable message is ignored.
                if (!TextUtils.isEmpty(AccountHelper.getUserId())) {
                        //直接退出
                        AccountHelper.clearUserCache();
                        EventBus.getDefault().post(new LoginStatusEvent());
                        Intent intent = new Intent(context, MainAct.class);
                        // NEW_TASK is needed because the start comes from a service rather than an
                        // activity, and CLEAR_TASK drops every screen of the old session so
                        // MainAct is the only one left.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                }
            } else {
                String msgType = obj.optString("msgType", "");//消息类型
                String title = obj.optString("title", "");
                String content = obj.optString("content", "");//消息内容通知 Tag 值
                long now = SystemClock.uptimeMillis();
                // Uptime in milliseconds truncated to int, for example 123456 ms gives request
                // code 123456. Messages arriving at different times get different codes, so each
                // PendingIntent stays separate instead of matching an earlier one with stale
                // extras.
                int requestCode = (int) now;

                String ticker = "您有一条新通知";

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                // Channels exist only from Android O. Creating a channel whose id already exists
                // does not add a second one, so repeating this on every message is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID,
                            "channel_name", NotificationManager.IMPORTANCE_HIGH);
                    if (mNotificationManager != null) {
                        mNotificationManager.createNotificationChannel(channel);
                    }
                }
                // Intent，点击通知之后打开的页面
                    Intent notificationIntent = new Intent();
                    Logger.e("type+++++"+type+"--------method+++++"+title+"---------content+++++"+content);
                    // The three order types differ only in their comments. Each one stores the
                    // target screen and the order reference from refId, and takes a time-based
                    // notification id so several order notifications can stand side by side.
                    if ("businessOrderPay".equals(type)) {//买单订单支付成功通知商户
                        String refId = obj.optString("refId", "");//门店返回orderNo
                        Logger.e("refId+++++" + refId);
                        notificationIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                        notificationIntent.putExtra("dataString", refId);
                        NOTIFICATION_ID= (int) System.currentTimeMillis();
                    }else if ("businessOrderCancel".equals(type)) {//买单订单超时或取消通知商户
                        String refId = obj.optString("refId", "");//门店返回orderNo
                        Logger.e("refId+++++" + refId);
                        notificationIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                        notificationIntent.putExtra("dataString", refId);
                        NOTIFICATION_ID= (int) System.currentTimeMillis();
                    }else if ("businessOrderConfirm".equals(type)) {
                        String refId = obj.optString("refId", "");//门店返回orderNo
                        Logger.e("refId+++++" + refId);
                        notificationIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                        notificationIntent.putExtra("dataString", refId);
                        NOTIFICATION_ID= (int) System.currentTimeMillis();
                    }
                Intent notifyIntent = null;
                // In the foreground, the notification opens the class stored under
                // CALL_TO_ACTIVITY directly. NEW_TASK is needed because the start comes from
                // outside an activity. A type that names no screen takes the launcher branch.
                if (ServiceHelper.isAppForeground(getApplication()) && notificationIntent.hasExtra("CALL_TO_ACTIVITY")) {
                    //应用内消息，获取到Activity
                    Class clzz = (Class) notificationIntent.getExtras().getSerializable("CALL_TO_ACTIVITY");
                    notifyIntent = new Intent(context, clzz);
                    notifyIntent.putExtra("dataString", notificationIntent.getExtras().getString("dataString"));
                    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    // The tap opens the launcher activity, with the original intent nested under
                    // FORM_NOTICE_OPEN_DATA and FORM_NOTICE_OPEN set, so the launched screen
                    // decides where to route. RESET_TASK_IF_NEEDED brings an existing task back to
                    // its root state.
                    notifyIntent = context.getPackageManager().getLaunchIntentForPackage("com.solvivo.chaoshimerchants");
                    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    notifyIntent.putExtra("FORM_NOTICE_OPEN", true);
                    notifyIntent.putExtra("FORM_NOTICE_OPEN_DATA", notificationIntent);
                }
                // The request code from above keeps this PendingIntent distinct from those of
                // earlier notifications.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, notifyIntent, 0);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
                mBuilder.setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(pendingIntent)
                        .setTicker(ticker)//通知首次出现在通知栏，带上升动画效果的
                        .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
                        .setSmallIcon(R.mipmap.ic_small_notify)
                        .setLargeIcon(Util.drawableToBitmap(Util.getAppIcon(context)))
                        .setOngoing(true)//ture设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                        .setAutoCancel(true);//设置通知被点击一次是否自动取消

                Notification mNotification = mBuilder.build();
                //在通知栏上点击此通知后自动清除此通知，且只提醒一次
                mNotification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
                if (mNotificationManager != null) {
                    mNotificationManager.notify(NOTIFICATION_ID, mNotification);
                }
                //个别消息的刷新，通过eventBus发送给相关界面
                EventBus.getDefault().post(new TuiMessageEvent(type));

            }
        }

    }

    private void handerMsgCallToActivity(Context context, String actionKey) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.e("onReceiveClientId -> clientid = " + clientid);
        // 保存cid在本地
        SPUtils.getInstance("_preferences_init").put("clientId",clientid);
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }


    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }


    /**
     * 接收通知栏消息
     * @param context
     * @param msg
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Logger.e("" + msg);
    }


    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        msg.getContent();
        Logger.d(" "+msg.getContent()+ " " +msg.getTitle());
    }

}

/*
 * Turns JPush broadcasts into screen launches. Of the four actions tested, only
 * notification-received and notification-opened call a handler, and the received handler reads
 * title, alert and extra into locals and nothing more. Opening a notification parses the extra
 * JSON, reads "type" and "id", and picks a target by type: notices 1001 and 2001 go to
 * NoticeDetailActivity with "state", 1002 goes to YiDongDetailActivity, reports 3001-3003 get a
 * title code from report_type, and approvals 4001-4004 get a label from sp_type. Type 5001 opens
 * the schedule, and 7001-7003 go to startToBacklog, which chooses a backlog screen by procDefKey.
 */
package com.caltetec.ruiHuaOA.base;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.caltetec.ruiHuaOA.ui.approval.SpApplyDetailActivity;
import com.caltetec.ruiHuaOA.ui.backlog.AdministrationStampActivity;
import com.caltetec.ruiHuaOA.ui.backlog.BidApplyforActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ContractAlterationActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ContractApplyforActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ContractInvalidActivity;
import com.caltetec.ruiHuaOA.ui.backlog.InMessageApplyforActivity;
import com.caltetec.ruiHuaOA.ui.backlog.IncomeAdjustActivity;
import com.caltetec.ruiHuaOA.ui.backlog.IncomeSettlementActivity;
import com.caltetec.ruiHuaOA.ui.backlog.InvoiceApplyforActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ProjectAlterationActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ProjectRegisterActivity;
import com.caltetec.ruiHuaOA.ui.backlog.RefundApplyforActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ReimbureseApplyforActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ReportAlterationActivity;
import com.caltetec.ruiHuaOA.ui.backlog.ReportReexamineActivity;
import com.caltetec.ruiHuaOA.ui.backlog.SendMessageActivity;
import com.caltetec.ruiHuaOA.ui.main.messagefragment.YiDongDetailActivity;
import com.caltetec.ruiHuaOA.ui.my_schedule.My_ScheduleActivity;
import com.caltetec.ruiHuaOA.ui.notice.NoticeDetailActivity;
import com.caltetec.ruiHuaOA.ui.work_report.ReportDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Each comparison puts the constant first, so an intent with a null action falls through
        // every branch without throwing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // 不处理
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 不处理
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            openNotification(context, bundle);
        }
    }

    // 接收通知
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
    }

    // 打开通知
    private void openNotification(Context context, Bundle bundle) {
        // EXTRA_EXTRA holds the custom JSON string that carries type, id and the per-type fields
        // read below.
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

        // All fields start as "", and optString also returns "" for absent keys, so a notification
        // without "type" ends in the default case and opens nothing.
        String type = "";
        String id = "";
        String title = "";
        String notice_state = "";
        String types = "";
        // Catching Exception rather than JSONException also covers a null extra: any failure here
        // returns without starting a screen.
        try {
            JSONObject jsonObject = new JSONObject(extra);
            Log.i(TAG, "openNotification: "+jsonObject);
            type = jsonObject.optString("type");
            id = jsonObject.optString("id");


        } catch (Exception e) {
            return;
        }
        Intent intent;
        // type cannot be null at this point, which matters because a switch on a null String
        // throws.
        switch (type) {
            case "1001":       //通知公告

                // extra already parsed once above, so this catch should not fire; a missing
                // "state" key just gives "".
                try {
                    JSONObject jobjs = new JSONObject(extra);
                    notice_state = jobjs.optString("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // NEW_TASK is needed because the context handed to a receiver is not an Activity.
                // CLEAR_TOP removes activities above an existing instance of the target in its
                // task.
                intent = new Intent(context,NoticeDetailActivity.class)
                        .putExtra("state",notice_state).putExtra("id",id)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // Unlike the other cases, "type" here is the notification's alert text from the
            // bundle, not a JSON field.
            case "1002":        //移动端详情
                intent = new Intent(context,YiDongDetailActivity.class).putExtra("id",id)
                        .putExtra("type",bundle.getString(JPushInterface.EXTRA_ALERT))
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // Handled exactly like 1001: same state lookup, same extras, same target.
            case "2001":

                try {
                    JSONObject jobjs2 = new JSONObject(extra);
                    notice_state = jobjs2.optString("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                intent = new Intent(context,NoticeDetailActivity.class).putExtra("state",notice_state)
                        .putExtra("id",id)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // The report title is "typeName" converted by report_type. For example, "周报" becomes
            // "2", and an absent or unknown name becomes "".
            case "3001":
                try {
                    JSONObject person = new JSONObject(extra);
                    title = person.optString("typeName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The detail screen receives the report id under "reportId" rather than "id".
                intent = new Intent(context,ReportDetailActivity.class)
                        .putExtra("reportId",id).putExtra("title",report_type(title))
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "3002":
                try {
                    JSONObject person2 = new JSONObject(extra);
                    title = person2.optString("typeName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent = new Intent(context,ReportDetailActivity.class)
                        .putExtra("reportId",id).putExtra("title",report_type(title))
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "3003":
                try {
                    JSONObject person3 = new JSONObject(extra);
                    title = person3.optString("typeName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent = new Intent(context,ReportDetailActivity.class)
                        .putExtra("reportId",id).putExtra("title",report_type(title))
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                break;
            // 4001 and 4002 add from="审批" and fromtype "2", while 4003 and 4004 send fromtype "1"
            // and no "from" extra. The "type" extra is procDefKey mapped by sp_type, e.g. "leave"
            // gives "请假".
            case "4001":       //审批流程

                try {
                    JSONObject person4 = new JSONObject(extra);
                    types = person4.optString("procDefKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent = new Intent(context,SpApplyDetailActivity.class).putExtra("approvalId",id)
                        .putExtra("type",sp_type(types)).putExtra("from","审批")
                        .putExtra("fromtype","2")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "4002":             //审批流程

                try {
                    JSONObject person5 = new JSONObject(extra);
                    types = person5.optString("procDefKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent = new Intent(context,SpApplyDetailActivity.class).putExtra("approvalId",id)
                        .putExtra("type",sp_type(types)).putExtra("from","审批")
                        .putExtra("fromtype","2")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // Same parse as 4001, but the intent differs in the fromtype value and the missing
            // "from" extra.
            case "4003":             //审批流程
                try {
                    JSONObject person6 = new JSONObject(extra);
                    types = person6.optString("procDefKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent = new Intent(context,SpApplyDetailActivity.class).putExtra("approvalId",id)
                        .putExtra("type",sp_type(types)).putExtra("fromtype","1")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "4004":             //审批流程
                try {
                    JSONObject person7 = new JSONObject(extra);
                    types = person7.optString("procDefKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent = new Intent(context,SpApplyDetailActivity.class).putExtra("approvalId",id)
                        .putExtra("type",sp_type(types)).putExtra("fromtype","1")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // The only case that starts its screen with no extras at all.
            case "5001":
                intent = new Intent(context,My_ScheduleActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // All three backlog types share startToBacklog, which receives the raw type so it can
            // derive appAudit.
            case "7001":   //审批管理
                startToBacklog(context, extra, type);
                break;
            case "7002":        //审批管理
                startToBacklog(context, extra, type);
                break;
            case "7003":        //审批管理
                startToBacklog(context, extra, type);
                break;
            default:
                break;
        }
    }

    /**
     * Parses extra again for id, procDefKey and appShow, and sets appAudit from the notification
     * type: 7001 gives "0", 7002 gives "1" and 7003 gives "2". notifyId is always sent as "". For
     * example, 7002 with procDefKey "16" opens ContractApplyforActivity with appAudit "1".
     */
    private void startToBacklog(Context context, String extra, String notifyType) {
        String id = "";
        String appAudit = "", notifyId = "", appShow = "";
        String type = "";
        // If parsing fails, type stays "" and the switch below reaches case "", so nothing starts;
        // appAudit is also left "" because the assignment comes after the parse.
        try {
            JSONObject jsonObject = new JSONObject(extra);
            id = jsonObject.optString("id");
            if (notifyType.equals("7001")) {
                appAudit = "0";
            } else if (notifyType.equals("7002")) {
                appAudit = "1";
            } else if (notifyType.equals("7003")) {
                appAudit = "2";
            }
            type = jsonObject.optString("procDefKey");
            appShow = jsonObject.optString("appShow");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Extras and flags are set once on a shared intent, and each case only adds the target
        // class with setClass before starting it.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("appAudit", appAudit);
        intent.putExtra("notifyId", notifyId);
        intent.putExtra("type", type); //具体那些页面
        intent.putExtra("appShow", appShow);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        // An empty procDefKey and any key not listed both end without starting a screen.
        switch (type) {
            case "":
                break;
            case "50": // "投标申请";
                intent.setClass(context, BidApplyforActivity.class);
                context.startActivity(intent);
                break;
            case "16": // "合同申请"
                intent.setClass(context, ContractApplyforActivity.class);
                context.startActivity(intent);
                break;
            case "44": // "合同变更"
                intent.setClass(context, ContractAlterationActivity.class);
                context.startActivity(intent);
                break;
            case "43": // "合同作废";
                intent.setClass(context, ContractInvalidActivity.class);
                context.startActivity(intent);
                break;
            case "39": // "项目登记";
                intent.setClass(context, ProjectRegisterActivity.class);
                context.startActivity(intent);
                break;
            case "41": // "项目变更";
                intent.setClass(context, ProjectAlterationActivity.class);
                context.startActivity(intent);
                break;
            case "45": // "报审备案";
                intent.setClass(context, ReportReexamineActivity.class);
                context.startActivity(intent);
                break;
            case "46": // "报审变更";
                intent.setClass(context, ReportAlterationActivity.class);
                context.startActivity(intent);
                break;
            case "21": // "发票申请";
                intent.setClass(context, InvoiceApplyforActivity.class);
                context.startActivity(intent);
                break;
            case "40": // "项目报销费用申请";
                intent.setClass(context, RefundApplyforActivity.class);
                context.startActivity(intent);
                break;
            case "53": // "收入调整";
                intent.setClass(context, IncomeAdjustActivity.class);
                context.startActivity(intent);
                break;
            case "52": // "收入结算";
                intent.setClass(context, IncomeSettlementActivity.class);
                context.startActivity(intent);
                break;
            case "13": // "费用报销";
                intent.setClass(context, ReimbureseApplyforActivity.class);
                context.startActivity(intent);
                break;
            case "55": // "收文申请";
                intent.setClass(context, InMessageApplyforActivity.class);
                context.startActivity(intent);
                break;
            case "62": // "发文申请";
                intent.setClass(context, SendMessageActivity.class);
                context.startActivity(intent);
                break;
            case "56": // "行政用章申请";
                intent.setClass(context, AdministrationStampActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Converts a report type name into a numeric code string: "日报" gives "1", "周报" gives "2" and
     * "月报" gives "3". Any other value, including "", gives "". Callers pass optString results,
     * which are never null, so the String switch cannot throw here.
     */
    public String report_type(String typ) {
        String  type="";
        switch (typ) {
            case "日报":
                type = "1";
                break;
            case "周报":
                type = "2";
                break;
            case "月报":
                type = "3";
                break;
        }
        return type;
    }

    /**
     * Converts a procDefKey into the label sent as the "type" extra: for example "overtime" gives
     * "加班" and "evection" gives "出差". Unlisted keys and "" give "", and the argument always comes
     * from optString, so it is not null.
     */
    public String sp_type(String typ) {
        String  type="";
        switch (typ) {
            case "overtime":
                type = "加班";
                break;
            case "leave":
                type = "请假";
                break;
            case "goout":
                type = "外出";
                break;
            case "sealform":
                type = "用印";
                break;
            case "evection":
                type = "出差";
                break;
        }
        return type;
    }
}

/*
 * Stand-in backend paths of the approvals (part of the OA backend stand-in, see Backend.java): the five
 * request forms' saves and attachment uploads, their details, the flow (todo, audit, withdraw, remind), the
 * lists (mine, handled, copied to me) and the hub's counts. A request is a row of the "approvals" table:
 * {id, kind, applicantId, companyId, state ("1" 待审批, "2" 审批中, "3" 审批成功, "4" 审批失败, "5" 已撤销,
 * "6" 催办中), createDate, startDate, endDate, approvers [user ids in order], step (the index of the approver it
 * waits for), cc [{userId, readFlag}], handledBy [user ids], process [{userId, activityName, endTime, state
 * "0" agreed, "1" refused or withdrawn, "2" waiting}], form {what the form sent}, files "url,url"}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

final class Approvals {
    /** Each kind: its key, save path, detail path, upload path (none for seals) and label. */
    private static final String[][] KINDS = {
            {"leave", "leave/leave/saveLeave", "leave/leave/getLeaveById", "leave/leave/saveFile", "请假"},
            {"goout", "goout/goout/saveGoOut", "goout/goout/getGoOutById", "goout/goout/saveFile", "外出"},
            {"evection", "oaevection/oaevection/saveOaEvection", "oaevection/oaevection/getEvectionById", "oaevection/oaevection/saveFile", "出差"},
            {"overtime", "overtime/overtime/saveOverTime", "overtime/overtime/getOverTimeById", "overtime/overtime/saveFile", "加班"},
            {"sealform", "useseal/useseal/saveUseSeal", "useseal/useseal/getUseSealById", null, "用印"}};
    private static final String[] LEAVE_TYPES = {"事假", "病假", "调休", "年假", "婚假", "产假", "其他"};
    private static final String[] SEAL_TYPES = {"公章", "合同章", "法人章", "其他"};
    private static final String[] HOLIDAYS = {"是", "否"};

    static void routes(Backend b) {
        b.db.add("approvals", new JsonArray());
        for (String[] k : KINDS) {
            b.routes.put(k[1], r -> save(b, r, k[0], k[4]));
            b.routes.put(k[2], r -> detail(b, r, k[0]));
            if (k[3] != null) b.routes.put(k[3], r -> {
                JsonObject a = b.byId("approvals", r.get("id"));
                if (a == null || r.file.isEmpty()) return Backend.fail("上传失败");
                String files = a.get("files").getAsString();
                a.addProperty("files", files.isEmpty() ? r.file : files + "," + r.file);
                return Backend.ok("上传成功", null);
            });
        }
        b.routes.put("task/saveAudit", r -> {
            JsonObject a = b.byId("approvals", r.get("approvalId"));
            if (a == null || !waitsFor(a, uid(r))) return Backend.fail("该审批已处理");
            JsonArray process = a.getAsJsonArray("process");
            JsonObject step = process.get(process.size() - 1).getAsJsonObject();
            step.addProperty("endTime", Backend.now());
            a.getAsJsonArray("handledBy").add(uid(r));
            if ("yes".equals(r.get("flag"))) {
                step.addProperty("activityName", "已同意");
                step.addProperty("state", "0");
                int next = a.get("step").getAsInt() + 1;
                a.addProperty("step", next);
                if (next < a.getAsJsonArray("approvers").size()) {
                    a.addProperty("state", "2");
                    String approver = a.getAsJsonArray("approvers").get(next).getAsString();
                    process.add(step(approver, "审批中", "", "2"));
                    notify(b, a, "4001", "待" + b.userName(approver) + "审批");
                } else {
                    a.addProperty("state", "3");
                    notify(b, a, "4004", "审批通过");
                }
                return Backend.ok("已同意", null);
            }
            step.addProperty("activityName", r.get("comment").isEmpty() ? "已拒绝" : "已拒绝：" + r.get("comment"));
            step.addProperty("state", "1");
            a.addProperty("state", "4");
            notify(b, a, "4004", b.userName(uid(r)) + "已拒绝");
            if (addCc(a, r.get("CCId"))) notify(b, a, "4003", "抄送给您");
            return Backend.ok("已拒绝", null);
        });
        b.routes.put("task/endProcessInstance", r -> {
            JsonObject a = b.byId("approvals", r.get("approvalId"));
            if (a == null || !pending(a) || !a.get("applicantId").getAsString().equals(uid(r))) return Backend.fail("只能撤销审批中的申请");
            JsonArray process = a.getAsJsonArray("process");
            process.remove(process.size() - 1);
            process.add(step(uid(r), "已撤销", Backend.now(), "1"));
            a.addProperty("state", "5");
            notify(b, a, "4004", "已撤销");
            return Backend.ok("撤销成功", null);
        });
        b.routes.put("task/remindApprover", r -> {
            JsonObject a = b.byId("approvals", r.get("approvalId"));
            if (a == null || !pending(a)) return Backend.fail("该审批已结束");
            a.addProperty("state", "6");
            notify(b, a, "4002", "催促" + b.userName(a.getAsJsonArray("approvers").get(a.get("step").getAsInt()).getAsString()) + "审批");
            return Backend.ok("已提醒审批人", null);
        });
        b.routes.put("task/todoList", r -> page(b, r, a -> waitsFor(a, uid(r))));
        b.routes.put("task/historic", r -> page(b, r, a -> a.getAsJsonArray("handledBy").contains(r.user.get("id"))));
        b.routes.put("task/getMyStartedList", r -> page(b, r, a -> a.get("applicantId").getAsString().equals(r.get("userId"))));
        b.routes.put("task/getCopyMeList", r -> page(b, r, a -> readFlag(a, uid(r)) != null));
        b.routes.put("task/aduitShow", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("aduitCount", String.valueOf(count(b, a -> waitsFor(a, uid(r)))));
            d.addProperty("copyCount", String.valueOf(count(b, a -> "0".equals(readFlag(a, uid(r))))));
            return Backend.data(d);
        });
        b.badges.put("aduitStatus", user -> count(b, a -> waitsFor(a, user.get("id").getAsString())
                || "0".equals(readFlag(a, user.get("id").getAsString()))) > 0);
    }

    private static JsonObject save(Backend b, Backend.Req r, String kind, String label) {
        String[] approvers = r.get("approverId").isEmpty() ? new String[0] : r.get("approverId").split(",");
        if (approvers.length == 0 || approvers.length > 5) return Backend.fail("审批人为1到5人");
        JsonObject a = new JsonObject(), form = new JsonObject();
        a.addProperty("id", "ap" + UUID.randomUUID().toString().substring(0, 8));
        a.addProperty("kind", kind);
        a.add("applicantId", r.user.get("id"));
        a.addProperty("companyId", r.get("companyId"));
        a.addProperty("state", "1");
        a.addProperty("createDate", Backend.now());
        a.addProperty("startDate", kind.equals("sealform") ? r.get("applicationDate") : r.get("startTime"));
        a.addProperty("endDate", kind.equals("sealform") ? r.get("applicationDate") : r.get("endTime"));
        JsonArray ids = new JsonArray();
        for (String id : approvers) ids.add(id);
        a.add("approvers", ids);
        a.addProperty("step", 0);
        a.add("cc", new JsonArray());
        a.add("handledBy", new JsonArray());
        JsonArray process = new JsonArray();
        process.add(step(uid(r), "发起申请", Backend.now(), "0"));
        process.add(step(approvers[0], "审批中", "", "2"));
        a.add("process", process);
        for (java.util.Map.Entry<String, String> e : r.p.entrySet()) form.addProperty(e.getKey(), e.getValue());
        a.add("form", form);
        a.addProperty("files", "");
        b.db.getAsJsonArray("approvals").add(a);
        notify(b, a, "4001", "待" + b.userName(approvers[0]) + "审批");
        if (addCc(a, r.get("CCId"))) notify(b, a, "4003", "抄送给您");
        JsonObject body = new JsonObject();
        body.add("id", a.get("id"));
        return Backend.ok(label + "申请已提交", body);
    }

    /** The request as its kind's detail bean reads it; opened from the copied list (type 3), it is read. */
    private static JsonObject detail(Backend b, Backend.Req r, String kind) {
        JsonObject a = b.byId("approvals", r.get("id"));
        if (a == null || !a.get("kind").getAsString().equals(kind)) {
            JsonObject none = Backend.data(new JsonObject());
            none.addProperty("success", false);
            none.addProperty("msg", "单据不存在");
            return none;
        }
        if ("3".equals(r.get("type"))) {
            for (JsonElement e : a.getAsJsonArray("cc")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(uid(r))) e.getAsJsonObject().addProperty("readFlag", "1");
            }
        }
        JsonObject form = a.getAsJsonObject("form"), d = form.deepCopy();
        JsonObject applicant = b.byId("users", a.get("applicantId").getAsString());
        d.add("approvalId", a.get("id"));
        d.addProperty("approvalStatus", waitsFor(a, uid(r)) ? "0" : "1");
        d.add("status", a.get("state"));
        d.add("photo", applicant.get("photo"));
        d.add("userName", applicant.get("name"));
        d.addProperty("officeName", "");
        for (JsonElement e : b.db.getAsJsonArray("offices")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(applicant.get("id")) && o.get("companyId").equals(a.get("companyId"))) d.add("officeName", o.get("officeName"));
        }
        if (kind.equals("sealform")) {
            JsonObject department = b.byId("departments", form.has("officeId") ? form.get("officeId").getAsString() : "");
            d.add("officeName", department == null ? d.get("officeName") : department.get("name"));
            d.addProperty("user", b.userName(form.has("agentId") ? form.get("agentId").getAsString() : ""));
            d.addProperty("sealType", label(SEAL_TYPES, form.get("sealType")));
        }
        if (form.has("leaveType")) d.addProperty("leaveType", label(LEAVE_TYPES, form.get("leaveType")));
        if (form.has("isHolidays")) d.addProperty("isHolidays", label(HOLIDAYS, form.get("isHolidays")));
        d.add("files", a.get("files"));
        StringBuilder cc = new StringBuilder();
        for (JsonElement e : a.getAsJsonArray("cc")) cc.append(cc.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("userId").getAsString());
        d.addProperty("ccId", cc.toString());
        d.addProperty("ccid", cc.toString());
        d.addProperty("taskId", a.get("id").getAsString() + "/" + a.get("step").getAsInt());
        d.addProperty("taskName", "审批");
        d.addProperty("taskDefKey", "step" + a.get("step").getAsInt());
        d.addProperty("procDefKey", kind);
        d.addProperty("procDefId", kind);
        d.add("procInsId", a.get("id"));
        d.add("actStatus", a.get("state"));
        JsonArray process = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("process")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String who = s.get("userId").getAsString();
            s.addProperty("assigneeName", who.equals(uid(r)) ? "我" : b.userName(who));
            process.add(s);
        }
        d.add("process", process);
        return Backend.data(d);
    }

    private static String uid(Backend.Req r) {
        return r.user.get("id").getAsString();
    }

    private static String label(String[] names, JsonElement code) {
        String c = code == null ? "" : code.getAsString();
        for (int i = 0; i < names.length; i++) if (c.equals(String.valueOf(i + 1))) return names[i];
        return c;
    }

    private static JsonObject step(String userId, String activityName, String endTime, String state) {
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        s.addProperty("activityName", activityName);
        s.addProperty("endTime", endTime);
        s.addProperty("state", state);
        return s;
    }

    private static boolean pending(JsonObject a) {
        String state = a.get("state").getAsString();
        return state.equals("1") || state.equals("2") || state.equals("6");
    }

    /** Whether the request waits for that user's approval now. */
    private static boolean waitsFor(JsonObject a, String userId) {
        return pending(a) && a.getAsJsonArray("approvers").get(a.get("step").getAsInt()).getAsString().equals(userId);
    }

    /** The user's read flag ("0" or "1") on a request copied to them, or null when it is not. */
    private static String readFlag(JsonObject a, String userId) {
        for (JsonElement e : a.getAsJsonArray("cc")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject().get("readFlag").getAsString();
        }
        return null;
    }

    /** Copies the request, unread, to each of the comma-separated users it is not copied to yet; whether there were any. */
    private static boolean addCc(JsonObject a, String ids) {
        boolean added = false;
        for (String id : ids.split(",")) {
            if (id.isEmpty() || readFlag(a, id) != null) continue;
            JsonObject c = new JsonObject();
            c.addProperty("userId", id);
            c.addProperty("readFlag", "0");
            a.getAsJsonArray("cc").add(c);
            added = true;
        }
        return added;
    }

    /** Adds the company push row that CompanyDialogActivity opens the request's detail from. */
    private static void notify(Backend b, JsonObject a, String type, String contents) {
        String kind = a.get("kind").getAsString(), label = "";
        for (String[] k : KINDS) if (k[0].equals(kind)) label = k[4];
        JsonObject p = b.push(a.get("companyId").getAsString(), type, a.get("id").getAsString(), "审批",
                b.userName(a.get("applicantId").getAsString()) + "的" + label + "申请");
        p.addProperty("procDefKey", kind);
        p.addProperty("contents", contents);
    }

    private static List<JsonObject> newestFirst(Backend b, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = b.db.getAsJsonArray("approvals");
        for (int i = all.size() - 1; i >= 0; i--) if (which.test(all.get(i).getAsJsonObject())) list.add(all.get(i).getAsJsonObject());
        return list;
    }

    private static int count(Backend b, Predicate<JsonObject> which) {
        return newestFirst(b, which).size();
    }

    /** One page (pageNo from 1, pageSize) of the matching requests of the asked kind (procDefKey, all when empty), newest first, as the list beans read them. */
    private static JsonObject page(Backend b, Backend.Req r, Predicate<JsonObject> which) {
        List<JsonObject> list = newestFirst(b, a -> which.test(a) && (r.get("procDefKey").isEmpty() || r.get("procDefKey").equals(a.get("kind").getAsString())));
        JsonArray rows = new JsonArray();
        for (JsonObject a : Backend.page(list, r, list.size())) {
            JsonObject o = new JsonObject();
            o.add("approvalId", a.get("id"));
            o.add("type", a.get("kind"));
            o.add("procDefKey", a.get("kind"));
            o.add("createTime", a.get("createDate"));
            o.add("startTime", a.get("startDate"));
            o.add("endTime", a.get("endDate"));
            o.add("status", a.get("state"));
            o.addProperty("leaveType", label(LEAVE_TYPES, a.getAsJsonObject("form").get("leaveType")));
            o.addProperty("readFlag", readFlag(a, uid(r)));
            rows.add(o);
        }
        return Backend.data(rows);
    }
}

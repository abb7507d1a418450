/*
 * Part of the stand-in OA backend: notices (notify/notify/*) and work reports (report/report/*), with
 * the members of a chat group as a report's recipients. Notices are kept in the "notices" table, reports
 * with their read marks and comments in the "reports" table; files are kept by name and answered as
 * download URLs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoField;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

final class NoticesReports {
    private static final String[] KINDS = {"", "日报", "周报", "月报"};

    static void routes(Backend b) {
        for (String table : new String[]{"notices", "reports"}) {
            if (!b.db.has(table)) b.db.add(table, new JsonArray());
        }
        b.routes.put("notify/notify/addNotify", r -> {
            Set<String> range = split(r.get("ids"));
            Set<String> departments = split(r.get("officeIds"));
            for (JsonElement e : b.db.getAsJsonArray("offices")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("departmentId") && departments.contains(o.get("departmentId").getAsString())) range.add(o.get("userId").getAsString());
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", "n" + UUID.randomUUID().toString().substring(0, 8));
            for (String k : new String[]{"companyId", "title", "content", "type", "startDate", "endDate"}) n.addProperty(k, r.get(k));
            n.addProperty("contents", "");
            n.addProperty("state", "0");
            n.addProperty("userId", r.user.get("id").getAsString());
            n.addProperty("createDate", Backend.now());
            n.add("files", new JsonArray());
            n.add("range", array(range));
            n.add("readers", new JsonArray());
            b.db.getAsJsonArray("notices").add(n);
            JsonObject p = b.push(r.get("companyId"), "2001", n.get("id").getAsString(), "公告", r.get("title"));
            p.addProperty("contents", r.get("content"));
            p.addProperty("state", "0");
            JsonObject body = new JsonObject();
            body.add("notifyId", n.get("id"));
            return Backend.ok("发布成功", body);
        });
        b.routes.put("notify/notify/saveNotifyFile", r -> {
            JsonObject n = b.byId("notices", r.get("notifyId"));
            if (n == null || r.file.isEmpty()) return Backend.fail("公告不存在");
            n.getAsJsonArray("files").add(r.file.substring(r.file.lastIndexOf('/') + 1));
            for (JsonElement e : b.db.getAsJsonArray("pushInfo")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("type").getAsString().equals("2001") && p.get("id").equals(n.get("id"))) p.addProperty("img", urls(b, n.getAsJsonArray("files")));
            }
            return Backend.ok("上传成功", null);
        });
        b.routes.put("notify/notify/getNotifyList", r -> {
            String me = r.user.get("id").getAsString(), company = b.currentCompany(r);
            JsonArray list = new JsonArray();
            JsonArray notices = b.db.getAsJsonArray("notices");
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i).getAsJsonObject();
                boolean unread = unread(n, me);
                if (n.has("closed") || !n.get("companyId").getAsString().equals(company) || "0".equals(r.get("readFlag")) && !unread) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "title", "createDate", "state"}) row.add(k, n.get(k));
                row.addProperty("userName", b.userName(n.get("userId").getAsString()));
                row.addProperty("readFlag", unread ? "0" : "1");
                list.add(row);
            }
            return Backend.data(list);
        });
        b.routes.put("notify/notify/getNotifyById", r -> {
            JsonObject n = b.byId("notices", r.get("notifyId"));
            if (n == null) return Backend.fail("公告不存在");
            if (unread(n, r.user.get("id").getAsString())) n.getAsJsonArray("readers").add(r.user.get("id"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"title", "createDate", "content", "contents"}) d.add(k, n.get(k));
            d.addProperty("userName", b.userName(n.get("userId").getAsString()));
            int read = n.getAsJsonArray("readers").size(), all = n.getAsJsonArray("range").size();
            d.addProperty("readNum", String.valueOf(read));
            d.addProperty("unReadNum", String.valueOf(all - read));
            d.addProperty("files", urls(b, n.getAsJsonArray("files")));
            return Backend.data(d);
        });
        b.routes.put("notify/notify/deleteNotifyById", r -> {
            JsonObject n = b.byId("notices", r.get("notifyId"));
            if (n == null) return Backend.fail("公告不存在");
            n.addProperty("closed", Backend.now());
            return Backend.ok("关闭成功", null);
        });
        b.badges.put("oaNotifyStatus", u -> {
            JsonObject o = b.currentOffice(u.get("id").getAsString());
            for (JsonElement e : b.db.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (o != null && !n.has("closed") && n.get("companyId").equals(o.get("companyId")) && unread(n, u.get("id").getAsString())) return true;
            }
            return false;
        });

        b.routes.put("report/report/addReport", r -> {
            String me = r.user.get("id").getAsString(), kind = r.get("type");
            Set<String> to = split(r.get("idsu"));
            JsonObject group = r.get("idsg").isEmpty() ? null : b.byId("groups", r.get("idsg"));
            if (group != null) for (JsonElement m : group.getAsJsonArray("members")) to.add(m.getAsString());
            to.remove(me);
            if (to.isEmpty()) return Backend.fail("请选择接收人或接收群");
            if (!kind.matches("[123]")) return Backend.fail("报告类型错误");
            JsonObject w = new JsonObject();
            w.addProperty("id", "w" + UUID.randomUUID().toString().substring(0, 8));
            w.addProperty("kind", kind);
            w.addProperty("userId", me);
            w.addProperty("companyId", r.get("companyId"));
            w.addProperty("createDate", Backend.now());
            for (String k : new String[]{"thisContent", "nextContent", "remarks"}) w.addProperty(k, r.get(k));
            LocalDate today = LocalDate.now();
            if (!kind.equals("1")) {
                ChronoField field = kind.equals("2") ? ChronoField.DAY_OF_WEEK : ChronoField.DAY_OF_MONTH;
                w.addProperty("startDate", today.with(field, 1).toString());
                w.addProperty("finishDate", today.with(field, today.range(field).getMaximum()).toString());
            }
            w.add("thisFiles", new JsonArray());
            w.add("nextFiles", new JsonArray());
            w.add("recipients", array(to));
            w.add("readers", new JsonArray());
            w.add("comments", new JsonArray());
            b.db.getAsJsonArray("reports").add(w);
            String kindName = KINDS[Integer.parseInt(kind)];
            JsonObject p = b.push(r.get("companyId"), "300" + kind, w.get("id").getAsString(), kindName + "提醒",
                    b.userName(me) + "提交了" + kindName);
            p.addProperty("contents", r.get("thisContent"));
            p.addProperty("remarks", kindName);
            JsonObject body = new JsonObject();
            body.add("reportId", w.get("id"));
            return Backend.ok("提交成功", body);
        });
        b.routes.put("report/report/saveReportFile", r -> {
            JsonObject w = b.byId("reports", r.get("reportId"));
            if (w == null || r.file.isEmpty()) return Backend.fail("报告不存在");
            w.getAsJsonArray("thisFiles").add(r.file.substring(r.file.lastIndexOf('/') + 1));
            return Backend.ok("上传成功", null);
        });
        b.routes.put("report/report/getReportListOut", r -> reports(b, r, true));
        b.routes.put("report/report/getReportListGet", r -> reports(b, r, false));
        b.routes.put("report/report/getReportById", r -> {
            JsonObject w = b.byId("reports", r.get("reportId"));
            if (w == null) return Backend.fail("报告不存在");
            if (unread(w, r.user.get("id").getAsString())) w.getAsJsonArray("readers").add(r.user.get("id"));
            JsonObject d = new JsonObject(), author = b.byId("users", w.get("userId").getAsString());
            for (String k : new String[]{"createDate", "thisContent", "nextContent", "remarks"}) d.add(k, w.get(k));
            d.add("userName", author.get("name"));
            d.add("photo", author.get("photo"));
            d.addProperty("thisFiles", urls(b, w.getAsJsonArray("thisFiles")));
            d.addProperty("nextFiles", urls(b, w.getAsJsonArray("nextFiles")));
            return Backend.data(d);
        });
        b.routes.put("report/report/getUserByReportId", r -> {
            JsonObject w = b.byId("reports", r.get("reportId"));
            if (w == null) return Backend.fail("报告不存在");
            JsonArray list = new JsonArray();
            for (JsonElement id : w.getAsJsonArray("recipients")) {
                if (w.getAsJsonArray("readers").contains(id) != "0".equals(r.get("readFlag"))) {
                    JsonObject u = b.byId("users", id.getAsString()), row = new JsonObject();
                    row.add("userName", u.get("name"));
                    row.add("photo", u.get("photo"));
                    list.add(row);
                }
            }
            return Backend.data(list.size() == 0 ? null : list);
        });
        b.routes.put("report/report/getReviewList", r -> {
            JsonObject w = b.byId("reports", r.get("reportId"));
            if (w == null) return Backend.fail("报告不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : w.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject(), row = new JsonObject();
                for (String k : new String[]{"reviewId", "content", "createDate"}) row.add(k, c.get(k));
                row.addProperty("userName", b.userName(c.get("userId").getAsString()));
                row.addProperty("userName2", "");
                for (JsonElement pe : w.getAsJsonArray("comments")) {
                    JsonObject parent = pe.getAsJsonObject();
                    if (parent.get("reviewId").equals(c.get("parentId"))) row.addProperty("userName2", b.userName(parent.get("userId").getAsString()));
                }
                list.add(row);
            }
            return Backend.data(list);
        });
        b.routes.put("report/report/addComment", r -> {
            JsonObject w = b.byId("reports", r.get("reportId"));
            if (w == null) return Backend.fail("报告不存在");
            JsonObject c = new JsonObject();
            c.addProperty("reviewId", "rv" + UUID.randomUUID().toString().substring(0, 8));
            c.add("userId", r.user.get("id"));
            c.addProperty("parentId", r.get("parentId"));
            c.addProperty("content", r.get("content"));
            c.addProperty("createDate", Backend.now());
            w.getAsJsonArray("comments").add(c);
            return Backend.ok("1".equals(r.get("type")) ? "回复成功" : "评论成功", null);
        });
        b.badges.put("workReportStatus", u -> {
            JsonObject o = b.currentOffice(u.get("id").getAsString());
            for (JsonElement e : b.db.getAsJsonArray("reports")) {
                JsonObject w = e.getAsJsonObject();
                if (o != null && w.get("companyId").equals(o.get("companyId")) && unread(w, u.get("id").getAsString())) return true;
            }
            return false;
        });
    }

    /** The user's reports of the current company, sent (out) or received, newest first, of the asked kind when one is asked. */
    private static JsonObject reports(Backend b, Backend.Req r, boolean out) {
        String me = r.user.get("id").getAsString(), company = b.currentCompany(r);
        JsonArray list = new JsonArray(), reports = b.db.getAsJsonArray("reports");
        for (int i = reports.size() - 1; i >= 0; i--) {
            JsonObject w = reports.get(i).getAsJsonObject();
            boolean mine = out ? w.get("userId").getAsString().equals(me) : w.getAsJsonArray("recipients").contains(r.user.get("id"));
            if (!mine || !w.get("companyId").getAsString().equals(company) || !r.get("type").isEmpty() && !r.get("type").equals(w.get("kind").getAsString())) continue;
            JsonObject row = new JsonObject(), report = new JsonObject(), author = b.byId("users", w.get("userId").getAsString());
            row.add("userName", author.get("name"));
            row.add("photo", author.get("photo"));
            report.add("id", w.get("id"));
            report.add("type", w.get("kind"));
            report.add("updateDate", w.get("createDate"));
            for (String k : new String[]{"thisContent", "nextContent", "remarks", "startDate", "finishDate"}) report.add(k, w.get(k));
            report.addProperty("readFlag", unread(w, me) ? "0" : "1");
            report.addProperty("thisFiles", urls(b, w.getAsJsonArray("thisFiles")));
            report.addProperty("nextFiles", urls(b, w.getAsJsonArray("nextFiles")));
            row.add("workReport", report);
            list.add(row);
        }
        return Backend.data(list);
    }

    /** Whether the notice or report is meant for the user (its range or recipients) and not yet read by them. */
    private static boolean unread(JsonObject item, String userId) {
        JsonPrimitive user = new JsonPrimitive(userId);
        return item.getAsJsonArray(item.has("range") ? "range" : "recipients").contains(user) && !item.getAsJsonArray("readers").contains(user);
    }

    private static String urls(Backend b, JsonArray names) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : names) sb.append(sb.length() == 0 ? "" : ",").append(b.fileUrl(e.getAsString()));
        return sb.toString();
    }

    private static Set<String> split(String ids) {
        Set<String> set = new LinkedHashSet<>();
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) set.add(id.trim());
        return set;
    }

    private static JsonArray array(Set<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(id);
        return a;
    }
}

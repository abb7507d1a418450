/*
 * Stand-in OA backend, the main tabs' part: version notes of 移动管家, company info and QR code, leaving a
 * company, searching a company and the requests to join it (kept in the table joinApply, shown to the
 * company as 2002 push rows), reminding and re-applying, the user's own profile edits and photo upload,
 * and the manager's choice of work modules.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Tabs {
    /** A request's states: 1, 2 waiting, 6 waiting and reminded, 3 accepted, 4 refused. */
    private static final List<String> PENDING = Arrays.asList("1", "2", "6");

    static void routes(Backend b) {
        if (!b.db.has("joinApply")) b.db.add("joinApply", new JsonArray());
        b.routes.put("app/version/getAppversionById", r -> {
            JsonObject p = b.byId("pushInfo", r.get("id"));
            if (p == null) return Backend.fail("版本不存在");
            JsonObject d = new JsonObject();
            d.add("id", p.get("id"));
            d.add("createDate", p.get("createDate"));
            d.add("content", p.has("contents") ? p.get("contents") : p.get("content"));
            d.addProperty("qrcode", p.has("img") ? p.get("img").getAsString() : b.qr(p.get("content").getAsString()));
            return Backend.data(d);
        });
        b.routes.put("userInfo/managecompany/getUserInfoCompanyInfoMap", r -> {
            JsonObject c = b.byId("companies", r.get("companyId"));
            if (c == null) return Backend.fail("企业不存在");
            JsonObject d = new JsonObject();
            d.add("companyName", c.get("name"));
            d.add("companyLogo", c.get("logo"));
            String code = c.get("id").getAsString() + "," + c.get("name").getAsString() + "," + c.get("masterId").getAsString();
            d.addProperty("companyQrcode", c.get("qrcode").getAsString().isEmpty() ? b.qr(code) : c.get("qrcode").getAsString());
            return Backend.data(d);
        });
        b.routes.put("userInfo/managecompany/delOffice", r -> {
            String userId = r.user.get("id").getAsString();
            JsonObject c = b.byId("companies", r.get("companyId")), o = office(b, userId, r.get("companyId"));
            if (o == null) return Backend.fail("您不在该企业");
            if (c.get("masterId").getAsString().equals(userId)) return Backend.fail("企业管理员不能退出企业");
            b.db.getAsJsonArray("offices").remove(o);
            JsonArray left = b.companyList(userId);
            if (o.get("isCurrent").getAsInt() == 1 && left.size() > 0) {
                b.byId("offices", left.get(0).getAsJsonObject().get("officeId").getAsString()).addProperty("isCurrent", 1);
            }
            return Backend.ok("已退出" + c.get("name").getAsString(), null);
        });
        b.routes.put("userInfo/searchcompany/getUserInfoSearchCompanyList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.db.getAsJsonArray("companies")) {
                JsonObject c = e.getAsJsonObject();
                if (r.get("companyName").trim().isEmpty() || !c.get("name").getAsString().contains(r.get("companyName").trim())) continue;
                JsonObject row = company(b, c);
                row.add("masterId", c.get("masterId"));
                list.add(row);
            }
            return Backend.data(list);
        });
        b.routes.put("userInfo/searchcompany/saveJoinCompany", r -> {
            JsonObject c = b.byId("companies", r.get("companyId"));
            String userId = r.user.get("id").getAsString();
            if (c == null) return Backend.fail("企业不存在");
            if (office(b, userId, c.get("id").getAsString()) != null) return Backend.fail("您已是该企业成员");
            for (JsonObject a : requests(b, userId)) {
                if (a.get("companyId").equals(c.get("id")) && PENDING.contains(a.get("status").getAsString())) return Backend.fail("已申请加入该企业，请等待审核");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", "ja" + System.nanoTime());
            a.addProperty("userId", userId);
            a.add("companyId", c.get("id"));
            a.addProperty("reason", r.get("reason"));
            a.addProperty("status", "1");
            a.addProperty("createDate", Backend.now());
            b.db.getAsJsonArray("joinApply").add(a);
            notifyManager(b, a, "加入申请");
            return Backend.ok("申请已提交，请等待" + c.get("name").getAsString() + "管理员审核", null);
        });
        b.routes.put("userInfo/searchcompany/getMyOfficeList", r -> {
            List<JsonObject> mine = requests(b, r.user.get("id").getAsString());
            mine.sort((x, y) -> y.get("createDate").getAsString().compareTo(x.get("createDate").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject a : Backend.page(mine, r, 10)) {
                JsonObject row = company(b, b.byId("companies", a.get("companyId").getAsString()));
                row.add("master", row.get("glyName"));
                row.add("status", a.get("status"));
                row.add("approvalId", a.get("id"));
                row.add("procInsId", a.get("id"));
                row.addProperty("taskId", "task-" + a.get("id").getAsString());
                row.addProperty("taskDefKey", "audit");
                row.addProperty("taskName", "管理员审核");
                row.addProperty("procDefKey", "joinCompany");
                row.addProperty("procDefId", "joinCompany:1");
                list.add(row);
            }
            return Backend.data(list);
        });
        b.routes.put("userInfo/managecompany/remindApprover", r -> {
            for (JsonObject a : requests(b, r.user.get("id").getAsString())) {
                if (a.get("companyId").getAsString().equals(r.get("companyId")) && PENDING.contains(a.get("status").getAsString())) {
                    a.addProperty("status", "6");
                    notifyManager(b, a, "加入申请提醒");
                    return Backend.ok("已提醒" + r.get("master") + "审核", null);
                }
            }
            return Backend.fail("没有待审核的申请");
        });
        b.routes.put("task/aginProcessInstance", r -> {
            JsonObject a = b.byId("joinApply", r.get("approvalId"));
            if (a == null || !a.get("userId").equals(r.user.get("id")) || !"4".equals(a.get("status").getAsString())) {
                return Backend.fail("该申请不能再次申请");
            }
            a.addProperty("status", "1");
            if (!r.get("comment").isEmpty()) a.addProperty("reason", r.get("comment"));
            a.addProperty("createDate", Backend.now());
            notifyManager(b, a, "加入申请");
            return Backend.ok("已重新申请", null);
        });
        b.routes.put("userInfo/searchcompany/getJoinCompanyInfo", r -> {
            JsonObject a = b.byId("joinApply", r.get("companyinfoId"));
            if (a == null) return Backend.fail("申请不存在");
            JsonObject body = new JsonObject();
            body.add("userName", b.byId("users", a.get("userId").getAsString()).get("name"));
            body.add("companyName", b.byId("companies", a.get("companyId").getAsString()).get("name"));
            body.add("remarks", a.get("reason"));
            return Backend.ok("操作成功", body);
        });
        b.routes.put("userInfo/myinfo/saveUserName", r -> {
            if (r.get("name").trim().isEmpty()) return Backend.fail("姓名不能为空");
            r.user.addProperty("name", r.get("name").trim());
            return Backend.ok("修改成功", null);
        });
        for (String field : new String[]{"Email", "Sign", "Sex"}) {
            b.routes.put("userInfo/myinfo/saveUser" + field, r -> {
                r.user.addProperty(field.toLowerCase(), r.get(field.toLowerCase()));
                return Backend.ok("修改成功", null);
            });
        }
        b.routes.put("userInfo/myinfo/saveUserPhoto", r -> {
            if (r.file.isEmpty()) return Backend.fail("请选择图片");
            r.user.addProperty("photo", r.file);
            return Backend.ok("头像已更新", null);
        });
        b.routes.put("app/show/updateAppShow", r -> {
            JsonObject o = b.currentOffice(r.user.get("id").getAsString());
            if (o == null || !"1".equals(o.get("isManager").getAsString())) return Backend.fail("只有企业管理员可以设置工作界面");
            JsonObject show = b.appShow(o.get("companyId").getAsString());
            for (String k : show.keySet()) {
                if (k.endsWith("Status") && r.p.containsKey(k)) show.addProperty(k, r.get(k));
            }
            return Backend.ok("设置成功", null);
        });
    }

    /** The user's membership of the company, or null. */
    private static JsonObject office(Backend b, String userId, String companyId) {
        for (JsonElement e : b.db.getAsJsonArray("offices")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId) && o.get("companyId").getAsString().equals(companyId)) return o;
        }
        return null;
    }

    private static List<JsonObject> requests(Backend b, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.db.getAsJsonArray("joinApply")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** A company as the lists show it: id, name, logo, member count and its manager's name. */
    private static JsonObject company(Backend b, JsonObject c) {
        JsonObject row = new JsonObject();
        row.add("companyId", c.get("id"));
        row.add("companyName", c.get("name"));
        row.add("companyLogo", c.get("logo"));
        row.addProperty("count", String.valueOf(b.members(c.get("id").getAsString())));
        row.add("glyName", b.byId("users", c.get("masterId").getAsString()).get("name"));
        return row;
    }

    /** The company's push list gets a 2002 row for the request, which opens it in TeamApplyActivity. */
    private static void notifyManager(Backend b, JsonObject a, String title) {
        String company = b.byId("companies", a.get("companyId").getAsString()).get("name").getAsString();
        b.push(a.get("companyId").getAsString(), "2002", a.get("id").getAsString(), title,
                b.byId("users", a.get("userId").getAsString()).get("name").getAsString() + "申请加入" + company).add("contents", a.get("reason"));
    }
}

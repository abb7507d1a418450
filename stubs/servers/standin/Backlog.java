/*
 * Stand-in backend paths of the backlog (待办): business items that the company's other systems hand to
 * a user for review. Each row of the "business" table is one item addressed to one user (userId, with its
 * notifyId, kind type, appAudit 0 view / 1 approve / 2 approve with extra values, appShow "1" when it
 * can't be rejected, status 0 pending / 1 decided / 2 read) and holds in data what its kind's screen shows.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Backlog {
    private Backlog() {
    }

    static void routes(Backend b) {
        b.routes.put("business/businessTodoList", r -> Backend.data(page(b, r, "", "")));
        b.routes.put("business/businessHistoric", r -> Backend.data(page(b, r, r.get("title").trim(), r.get("type"))));
        b.routes.put("business/dictShow", r -> Backend.data(b.db.getAsJsonArray("businessDict")));
        b.routes.put("business/readBusiness", r -> {
            JsonObject item = item(b, r, "notifyId", r.get("notifyId"));
            if (item == null) return Backend.fail("待办不存在");
            read(item);
            return Backend.ok("操作成功", null);
        });
        b.routes.put("business/findBusiness", r -> {
            JsonObject item = item(b, r, "id", r.get("id"));
            if (item == null) return Backend.fail("待办不存在");
            if (item.get("appAudit").getAsInt() == 0) read(item);
            JsonObject d = item.getAsJsonObject("data").deepCopy();
            d.add("notifyId", item.get("notifyId"));
            for (java.util.Map.Entry<String, JsonElement> e : d.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement a : e.getValue().getAsJsonArray()) {
                    if (a.isJsonObject() && a.getAsJsonObject().has("file")) {
                        a.getAsJsonObject().addProperty("url", b.fileUrl(a.getAsJsonObject().get("file").getAsString()));
                    }
                }
            }
            return Backend.data(d);
        });
        b.routes.put("business/findTreeInfo", r -> {
            for (JsonElement e : b.db.getAsJsonArray("business")) {
                JsonArray trees = e.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("trees");
                for (JsonElement t : trees == null ? new JsonArray() : trees) {
                    if (t.getAsJsonObject().get("id").getAsString().equals(r.get("treeId"))) {
                        return Backend.data(t.getAsJsonObject().get("standards"));
                    }
                }
            }
            return Backend.data(new JsonArray());
        });
        b.routes.put("business/saveAudit", r -> saveAudit(b, r));
    }

    /** The session user's items, newest first, of the kind and with every word of the title when given, one page of them. */
    private static JsonArray page(Backend b, Backend.Req r, String title, String type) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.db.getAsJsonArray("business")) {
            JsonObject item = e.getAsJsonObject();
            boolean matches = item.get("userId").getAsString().equals(r.user.get("id").getAsString())
                    && (type.isEmpty() || item.get("type").getAsString().equals(type));
            for (String word : title.isEmpty() ? new String[0] : title.split("\\s+")) {
                matches &= item.get("title").getAsString().contains(word);
            }
            if (matches) mine.add(item);
        }
        mine.sort((x, y) -> y.get("createDate").getAsString().compareTo(x.get("createDate").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject item : Backend.page(mine, r, 10)) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "notifyId", "type", "appAudit", "appShow", "status", "title", "createDate"}) row.add(k, item.get(k));
            JsonObject applicant = b.byId("users", item.get("applicantId").getAsString());
            row.add("userName", applicant.get("name"));
            row.add("userPhoto", applicant.get("photo"));
            list.add(row);
        }
        return list;
    }

    /** The session user's item whose key has that value. */
    private static JsonObject item(Backend b, Backend.Req r, String key, String value) {
        for (JsonElement e : b.db.getAsJsonArray("business")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get(key).getAsString().equals(value) && item.get("userId").getAsString().equals(r.user.get("id").getAsString())) return item;
        }
        return null;
    }

    /** A pending item that was opened becomes read (已签收). */
    private static void read(JsonObject item) {
        if (item.get("status").getAsString().equals("0")) item.addProperty("status", "2");
    }

    /** The users of "id1,id2," as {id, name} rows. */
    private static JsonArray users(Backend b, String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject u = id.isEmpty() ? null : b.byId("users", id);
            if (u == null) continue;
            JsonObject row = new JsonObject();
            row.add("id", u.get("id"));
            row.add("name", u.get("name"));
            list.add(row);
        }
        return list;
    }

    /**
     * Records the decision with the extra values of its kind and tells the company in its push list, as a 1001 row:
     * CompanyDialogActivity shows it and opens no screen for it (4001-4004 would open an empty approval detail).
     */
    private static JsonObject saveAudit(Backend b, Backend.Req r) {
        JsonObject item = item(b, r, "notifyId", r.get("notifyId"));
        if (item == null) return Backend.fail("待办不存在");
        if (item.get("status").getAsString().equals("1")) return Backend.fail("该待办已审批");
        if (item.get("appAudit").getAsInt() == 0) return Backend.fail("无审批权限");
        JsonObject data = item.getAsJsonObject("data");
        if (r.p.containsKey("userIds")) data.add("leaderNameStr", users(b, r.get("userIds")));
        if (r.p.containsKey("number")) data.addProperty("reportNumber", r.get("number"));
        if (r.p.containsKey("opinion")) data.addProperty("opinion", r.get("opinion"));
        if (r.p.containsKey("handler")) data.add("users", users(b, r.get("handler")));
        if (r.p.containsKey("isSubcontract")) data.addProperty("isSubcontract", r.get("isSubcontract").equals("0") ? "是" : "否");
        boolean yes = r.get("flag").equals("yes");
        item.addProperty("status", "1");
        item.addProperty("flag", r.get("flag"));
        item.addProperty("auditDate", Backend.now());
        String kind = "";
        for (JsonElement e : b.db.getAsJsonArray("businessDict")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(item.get("type").getAsString())) kind = e.getAsJsonObject().get("label").getAsString();
        }
        JsonObject p = b.push(item.get("companyId").getAsString(), "1001", item.get("id").getAsString(), "工作审批", kind + "：" + item.get("title").getAsString());
        p.addProperty("contents", r.user.get("name").getAsString() + (yes ? " 已通过" : " 已驳回"));
        return Backend.ok(yes ? "审批已通过" : "审批已驳回", null);
    }
}

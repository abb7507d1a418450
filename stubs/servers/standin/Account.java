/*
 * Stand-in backend paths of the account: checking the password, changing the phone number,
 * feedback, the app's versions with their download and its QR code, and a colleague's profile. Each
 * answer is read from the backend's tables and each change kept there.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Account {
    static void routes(Backend b) {
        b.routes.put("userInfo/setup/validatePassword", r -> {
            JsonObject u = b.byId("users", r.get("userId"));
            return u != null && u.get("password").getAsString().equals(r.get("password"))
                    ? Backend.ok("验证成功", null) : Backend.fail("密码错误");
        });
        b.routes.put("userInfo/setup/updateMobile", r -> {
            JsonObject u = b.byId("users", r.get("userId")), other = b.userByMobile(r.get("mobile"));
            if (u == null) return Backend.fail("用户不存在");
            if (other != null && other != u) return Backend.fail("该手机号已注册");
            u.addProperty("mobile", r.get("mobile"));
            return Backend.ok("手机号修改成功", null);
        });
        b.routes.put("userInfo/setup/saveSuggestion", r -> {
            if (r.get("content").trim().isEmpty()) return Backend.fail("内容不能为空");
            JsonObject s = new JsonObject();
            s.addProperty("id", "s" + (b.db.getAsJsonArray("suggestions").size() + 1));
            s.addProperty("userId", r.get("id"));
            s.addProperty("content", r.get("content"));
            s.addProperty("createDate", Backend.now());
            b.db.getAsJsonArray("suggestions").add(s);
            return Backend.ok("提交成功，感谢您的反馈", null);
        });
        b.routes.put("app/version/getAppversion", r -> {
            JsonObject latest = null;
            for (JsonElement e : b.db.getAsJsonArray("appVersion")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("type").getAsString().equals(r.get("type"))
                        && (latest == null || v.get("createDate").getAsString().compareTo(latest.get("createDate").getAsString()) > 0)) {
                    latest = v;
                }
            }
            if (latest == null) return Backend.fail("暂无版本信息");
            JsonObject d = latest.deepCopy();
            d.addProperty("url", b.fileUrl(latest.get("file").getAsString()));
            d.addProperty("qrcode", b.qr(d.get("url").getAsString()));
            return Backend.data(d);
        });
        b.routes.put("maillist/colleague/getMailListColleagueInfoMap", r -> {
            JsonObject u = b.byId("users", r.get("id"));
            if (u == null) return Backend.fail("用户不存在");
            // The office in the viewer's current company, else the colleague's own current one.
            String company = b.currentCompany(r);
            JsonObject office = b.currentOffice(u.get("id").getAsString());
            for (JsonElement e : b.db.getAsJsonArray("offices")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").equals(u.get("id")) && o.get("companyId").getAsString().equals(company)) office = o;
            }
            JsonObject info = u.deepCopy(), d = new JsonObject();
            info.remove("password");
            d.add("userInfo", info);
            d.addProperty("status", office == null ? "0" : "1");
            if (office != null) {
                JsonObject c = b.byId("companies", office.get("companyId").getAsString());
                info.add("companyName", c.get("name"));
                info.add("officeName", office.get("officeName"));
                info.add("roleName", office.get("roleName"));
                d.add("logo", c.get("logo"));
            }
            return Backend.data(d);
        });
    }
}

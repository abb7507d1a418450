/*
 * Part of the OA backend stand-in (Backend.java): the paths of attendance, field sign-in, my schedule and
 * the manager's calendar. Each company has one attendance rule (attendanceRules: work days, work time and up
 * to five slots a..e, each a place of attendancePlaces and/or a Wi-Fi, the first 11 characters of its BSSID);
 * punches go into Backend's "attendance" table (one row per user and day), marked late or early by the rule's
 * times; sign-ins go into signIns, schedules into schedules. The manager's calendar is counted from the
 * punches, sign-ins, reports (NoticesReports) and approvals (Approvals) of the company on each day.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Attendance {
    /** GvDetailsActivity's count codes of the calendar's categories. */
    private static final String ON_DUTY = "32", OFF_DUTY = "34", LATE = "31", EARLY = "33", SIGN_IN = "1", REPORT = "2",
            SEAL = "41", LEAVE = "42", EVECTION = "43", OVERTIME = "44", GO_OUT = "45";
    private static final Map<String, String> KINDS = new HashMap<>();

    static {
        KINDS.put("sealform", SEAL);
        KINDS.put("leave", LEAVE);
        KINDS.put("evection", EVECTION);
        KINDS.put("overtime", OVERTIME);
        KINDS.put("goout", GO_OUT);
    }

    static void routes(Backend b) {
        for (String table : new String[]{"attendanceRules", "attendancePlaces", "signIns", "schedules"}) {
            if (!b.db.has(table)) b.db.add(table, new JsonArray());
        }
        b.routes.put("oa/oaAttendance/getCompanyRule", r -> Backend.data(ruleView(b, rule(b, r.get("companyId")))));
        b.routes.put("oa/oaAttendance/saveCompanyRule", r -> saveRule(b, r));
        b.routes.put("oa/oaAttendance/deleteCompanyRule", r -> {
            b.db.getAsJsonArray("attendanceRules").remove(b.byId("attendanceRules", r.get("ruleId")));
            return Backend.ok("删除成功", null);
        });
        b.routes.put("oa/oaAttendance/getAttendancePlace", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : rows(b, "attendancePlaces")) {
                if (p.get("companyId").getAsString().equals(r.get("companyId"))) list.add(p);
            }
            return Backend.data(list);
        });
        b.routes.put("oa/oaAttendance/saveAttendancePlace", r -> {
            if (r.get("placeName").isEmpty() || !r.get("latitude").matches("-?[\\d.]+") || !r.get("longitude").matches("-?[\\d.]+")) {
                return Backend.fail("请选择考勤地点");
            }
            JsonObject p = b.byId("attendancePlaces", r.get("placeId"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", "place" + UUID.randomUUID().toString().substring(0, 8));
                b.db.getAsJsonArray("attendancePlaces").add(p);
            }
            for (String k : new String[]{"companyId", "ruleId", "placeName", "placeScope", "latitude", "longitude"}) p.addProperty(k, r.get(k));
            return Backend.ok("保存成功", null);
        });
        b.routes.put("oa/oaAttendance/deleteAttendancePlace", r -> {
            b.db.getAsJsonArray("attendancePlaces").remove(b.byId("attendancePlaces", r.get("placeId")));
            return Backend.ok("删除成功", null);
        });
        b.routes.put("oa/oaAttendance/addPunchCard", r -> punch(b, r));
        b.routes.put("oa/oaAttendance/getAttendanceListByMonth", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : punches(b, r.user.get("id").getAsString(), r.get("date"))) list.add(marked(a.get("date").getAsString()));
            return Backend.data(list);
        });
        b.routes.put("oa/oaAttendance/getAttendanceListByDate", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : punches(b, r.user.get("id").getAsString(), r.get("date"))) {
                JsonObject d = a.deepCopy();
                d.addProperty("hint", r.get("date") + " " + week(r.get("date")));
                list.add(d);
            }
            JsonObject body = new JsonObject();
            body.add("date", list);
            return Backend.ok("操作成功", body);
        });
        b.routes.put("work/workOutSignIn/saveSignIn", r -> {
            JsonObject s = new JsonObject();
            s.addProperty("id", "sign" + UUID.randomUUID().toString().substring(0, 8));
            s.add("userId", r.user.get("id"));
            s.addProperty("companyId", b.currentCompany(r));
            s.addProperty("createDate", Backend.now());
            for (String k : new String[]{"location", "locationInfo", "longitude", "latitude"}) s.addProperty(k, r.get(k));
            b.db.getAsJsonArray("signIns").add(s);
            return Backend.ok("签到成功", null);
        });
        b.routes.put("work/workOutSignIn/getSignInHistory", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject s : rows(b, "signIns")) {
                if (s.get("userId").getAsString().equals(r.user.get("id").getAsString())) mine.add(0, s);
            }
            JsonArray list = new JsonArray();
            for (JsonObject s : Backend.page(mine, r, 10)) {
                JsonObject h = s.deepCopy();
                h.add("time", s.get("createDate"));
                list.add(h);
            }
            return Backend.data(list);
        });
        b.routes.put("work/calendar/saveCalendar", r -> {
            JsonObject s = b.byId("schedules", r.get("calendarId"));
            if (s == null || !s.get("userId").getAsString().equals(r.user.get("id").getAsString())) {
                s = new JsonObject();
                s.addProperty("id", "cal" + UUID.randomUUID().toString().substring(0, 8));
                s.add("userId", r.user.get("id"));
                b.db.getAsJsonArray("schedules").add(s);
            }
            s.addProperty("companyId", r.get("companyId"));
            s.addProperty("title", r.get("title"));
            s.addProperty("location", r.get("location"));
            s.addProperty("start", r.get("startTime"));
            s.addProperty("end", r.get("endTime"));
            s.addProperty("notice", r.get("noticeTime"));
            return Backend.ok("保存成功", null);
        });
        b.routes.put("work/calendar/deleteCalendar", r -> {
            JsonObject s = b.byId("schedules", r.get("calendarId"));
            if (s == null || !s.get("userId").getAsString().equals(r.user.get("id").getAsString())) return Backend.fail("日程不存在");
            b.db.getAsJsonArray("schedules").remove(s);
            return Backend.ok("删除成功", null);
        });
        b.routes.put("work/calendar/getMyCalendarList", r -> {
            Set<String> days = new LinkedHashSet<>();
            for (JsonObject s : schedules(b, r, r.get("date"))) days.add(s.get("start").getAsString().substring(0, 10));
            JsonArray list = new JsonArray();
            for (String day : days) list.add(marked(day));
            return Backend.data(list);
        });
        b.routes.put("work/calendar/getCalendarByDate", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : schedules(b, r, r.get("date"))) {
                JsonObject d = s.deepCopy();
                d.add("calendarId", s.get("id"));
                list.add(d);
            }
            return Backend.data(list);
        });
        b.routes.put("work/manageCalendar/getManageCalendarByMonth", r -> {
            Calendar c = Calendar.getInstance();
            c.set(Integer.parseInt(r.get("date").substring(0, 4)), Integer.parseInt(r.get("date").substring(5, 7)) - 1, 1);
            String[] fields = {"onDuty", "offDut", "late", "leaveEarly", "workOutNum", "reportNum", "workSealForm",
                    "oaEvectionNum", "workOvertimeFormNum", "goOutNum"};
            String[] codes = {ON_DUTY, OFF_DUTY, LATE, EARLY, SIGN_IN, REPORT, SEAL, EVECTION, OVERTIME, GO_OUT};
            JsonArray list = new JsonArray();
            for (int n = c.getActualMaximum(Calendar.DAY_OF_MONTH), i = 1; i <= n; i++) {
                c.set(Calendar.DAY_OF_MONTH, i);
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
                Map<String, Set<String>> day = day(b, b.currentCompany(r), date);
                JsonObject d = new JsonObject();
                d.addProperty("date", date);
                for (int k = 0; k < codes.length; k++) d.addProperty(fields[k], day.get(codes[k]).size());
                list.add(d);
            }
            return Backend.data(list);
        });
        b.routes.put("work/manageCalendar/getManageCalendarByDate", r -> {
            Map<String, Set<String>> day = day(b, b.currentCompany(r), r.get("date"));
            JsonArray data = new JsonArray();
            data.add(group("workReports", "workReport", users(b, day.get(REPORT))));
            data.add(group("workOutSignIns", "workOutSignIn", users(b, day.get(SIGN_IN))));
            JsonObject attendances = new JsonObject(), audits = new JsonObject();
            attendances.add("onDuty", users(b, day.get(ON_DUTY)));
            attendances.add("offDut", users(b, day.get(OFF_DUTY)));
            attendances.add("late", users(b, day.get(LATE)));
            attendances.add("leaveEarly", users(b, day.get(EARLY)));
            audits.add("leave", users(b, day.get(LEAVE)));
            audits.add("oaEvection", users(b, day.get(EVECTION)));
            audits.add("workOvertimeForm", users(b, day.get(OVERTIME)));
            audits.add("workSealFrom", users(b, day.get(SEAL)));
            JsonObject a = new JsonObject(), s = new JsonObject();
            a.add("attendances", attendances);
            s.add("audits", audits);
            data.add(a);
            data.add(s);
            return Backend.data(data);
        });
        b.routes.put("work/manageCalendar/getUsersByDate", r -> {
            Set<String> ids = day(b, b.currentCompany(r), r.get("date")).get(r.get("count"));
            JsonArray users = users(b, ids == null ? new LinkedHashSet<String>() : ids);
            return Backend.data(users == null ? new JsonArray() : users);
        });
    }

    private static JsonObject rule(Backend b, String companyId) {
        for (JsonObject rule : rows(b, "attendanceRules")) {
            if (rule.get("companyId").getAsString().equals(companyId)) return rule;
        }
        return null;
    }

    /** The rule as AttendanceRulesBean reads it: a row per slot with its place's name and position, and its Wi-Fi. */
    private static JsonObject ruleView(Backend b, JsonObject rule) {
        JsonObject d = new JsonObject();
        if (rule == null) return d;
        for (String k : new String[]{"id", "workdays", "startTime", "endTime"}) d.add(k, rule.get(k));
        JsonArray list = new JsonArray();
        d.addProperty("wifi", "");
        for (JsonElement e : rule.getAsJsonArray("slots")) {
            JsonObject slot = e.getAsJsonObject(), place = b.byId("attendancePlaces", slot.get("placeId").getAsString());
            JsonObject row = slot.deepCopy();
            for (String k : new String[]{"placeId", "placeName", "placeScope", "latitude", "longitude"}) {
                row.addProperty(k, place == null ? "" : text(place, k.equals("placeId") ? "id" : k));
            }
            if (d.get("wifi").getAsString().isEmpty()) d.add("wifi", slot.get("wifi"));
            list.add(row);
        }
        d.add("list", list);
        return d;
    }

    private static JsonObject saveRule(Backend b, Backend.Req r) {
        if (!r.get("startTime").matches("\\d\\d:\\d\\d") || !r.get("endTime").matches("\\d\\d:\\d\\d")) return Backend.fail("请设置工作时间");
        JsonArray slots = new JsonArray();
        for (char c : "abcde".toCharArray()) {
            String place = b.byId("attendancePlaces", r.get("place" + c)) == null ? "" : r.get("place" + c);
            if (place.isEmpty() && r.get("wifi" + c).isEmpty()) continue;
            JsonObject slot = new JsonObject();
            slot.addProperty("placeId", place);
            slot.addProperty("wifi", r.get("wifi" + c));
            slot.addProperty("wifiName", r.get("wifiName" + c));
            slots.add(slot);
        }
        if (slots.size() == 0) return Backend.fail("请设置考勤方式");
        JsonObject rule = rule(b, r.get("companyId"));
        if (rule == null) {
            rule = new JsonObject();
            rule.addProperty("id", "rule" + UUID.randomUUID().toString().substring(0, 8));
            rule.addProperty("companyId", r.get("companyId"));
            b.db.getAsJsonArray("attendanceRules").add(rule);
        }
        for (String k : new String[]{"workdays", "startTime", "endTime"}) rule.addProperty(k, r.get(k));
        rule.add("slots", slots);
        return Backend.ok("保存成功", null);
    }

    /** Keeps today's punch on (cardType 1) or off (2): late when after the rule's start, early when before its end. */
    private static JsonObject punch(Backend b, Backend.Req r) {
        JsonObject rule = rule(b, r.get("companyId"));
        if (rule == null) return Backend.fail("暂无考勤规则，无法考勤");
        JsonObject today = b.today(r.user.get("id").getAsString());
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        boolean on = "1".equals(r.get("cardType"));
        if (!today.get(on ? "startTime" : "endTime").getAsString().isEmpty()) return Backend.fail(on ? "今天已打过上班卡" : "今天已打过下班卡");
        today.addProperty("companyId", r.get("companyId"));
        if (on) {
            today.addProperty("startTime", time);
            today.addProperty("morning", time.compareTo(rule.get("startTime").getAsString()) > 0 ? "2" : "1");
        } else {
            today.addProperty("endTime", time);
            today.addProperty("afternoon", time.compareTo(rule.get("endTime").getAsString()) < 0 ? "3" : "1");
            if (today.get("startTime").getAsString().isEmpty()) today.addProperty("morning", "4");
        }
        return Backend.ok("打卡成功", null);
    }

    /** The user's days with a punch whose date starts with the given month or day. */
    private static List<JsonObject> punches(Backend b, String userId, String date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : rows(b, "attendance")) {
            if (a.get("userId").getAsString().equals(userId) && a.get("date").getAsString().startsWith(date)
                    && !(a.get("startTime").getAsString() + a.get("endTime").getAsString()).isEmpty()) list.add(a);
        }
        return list;
    }

    /** The user's schedules starting in the given month or on the given day, by start. */
    private static List<JsonObject> schedules(Backend b, Backend.Req r, String date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : rows(b, "schedules")) {
            if (s.get("userId").getAsString().equals(r.user.get("id").getAsString()) && s.get("start").getAsString().startsWith(date)) list.add(s);
        }
        list.sort((x, y) -> x.get("start").getAsString().compareTo(y.get("start").getAsString()));
        return list;
    }

    /** A day of a month list that the calendars mark ({type "1", day}). */
    private static JsonObject marked(String day) {
        JsonObject d = new JsonObject();
        d.addProperty("type", "1");
        d.addProperty("day", day);
        return d;
    }

    private static String week(String date) {
        try {
            return new SimpleDateFormat("EEEE", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** The company's people in each category on the day (yyyy-MM-dd), by count code. */
    private static Map<String, Set<String>> day(Backend b, String companyId, String date) {
        Map<String, Set<String>> day = new HashMap<>();
        for (String code : new String[]{ON_DUTY, OFF_DUTY, LATE, EARLY, SIGN_IN, REPORT, SEAL, LEAVE, EVECTION, OVERTIME, GO_OUT}) {
            day.put(code, new LinkedHashSet<String>());
        }
        for (JsonObject a : rows(b, "attendance")) {
            if (!companyId.equals(text(a, "companyId")) || !date.equals(text(a, "date"))) continue;
            String userId = a.get("userId").getAsString(), morning = text(a, "morning"), afternoon = text(a, "afternoon");
            if (morning.equals("1") || morning.equals("2")) day.get(morning.equals("1") ? ON_DUTY : LATE).add(userId);
            if (afternoon.equals("1") || afternoon.equals("3")) day.get(afternoon.equals("1") ? OFF_DUTY : EARLY).add(userId);
        }
        for (JsonObject s : rows(b, "signIns")) {
            if (companyId.equals(text(s, "companyId")) && text(s, "createDate").startsWith(date)) day.get(SIGN_IN).add(text(s, "userId"));
        }
        for (JsonObject s : rows(b, "reports")) {
            if (companyId.equals(text(s, "companyId")) && text(s, "createDate").startsWith(date)) day.get(REPORT).add(text(s, "userId"));
        }
        for (JsonObject s : rows(b, "approvals")) {
            String code = KINDS.get(text(s, "kind")), start = text(s, "startDate"), end = text(s, "endDate");
            if (start.isEmpty()) start = end = text(s, "createDate");
            if (end.isEmpty()) end = start;
            // failed (4) and withdrawn (5) applications don't count
            if (code != null && companyId.equals(text(s, "companyId")) && !text(s, "state").matches("[45]")
                    && day(start).compareTo(date) <= 0 && date.compareTo(day(end)) <= 0) {
                day.get(code).add(text(s, "applicantId"));
            }
        }
        return day;
    }

    private static String day(String dateTime) {
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** The people as the calendar's grids read them ({userName, photo}); null when there are none. */
    private static JsonArray users(Backend b, Set<String> ids) {
        if (ids.isEmpty()) return null;
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject u = b.byId("users", id), d = new JsonObject();
            if (u == null) continue;
            d.add("userName", u.get("name"));
            d.add("photo", u.get("photo"));
            list.add(d);
        }
        return list;
    }

    private static JsonObject group(String name, String listName, JsonArray users) {
        JsonObject inner = new JsonObject(), outer = new JsonObject();
        inner.add(listName, users);
        outer.add(name, inner);
        return outer;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The rows of a table; none when another area's table isn't there. */
    private static List<JsonObject> rows(Backend b, String table) {
        List<JsonObject> list = new ArrayList<>();
        if (b.db.has(table)) for (JsonElement e : b.db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }
}

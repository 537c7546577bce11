/*
 * Stand-in API server (see ApiServer): the endpoints of the app's IPL hair-removal part. Each
 * user's plans (one per body part), their reminders, the photos taken before each care with the
 * records they belong to, and the care feedback are kept in memory, per userId the app sends.
 * A plan's next care day follows its schedule from the first care day: weekly in the base phase
 * (weeks 1 to 6), every 4 weeks in the intensive phase (to week 18), every 6 weeks after that,
 * never before today and never on or before the day of the plan's last photo record.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class HrRoutes {

    /** Day (from the first care) on which the intensive and the consolidation phases begin. */
    static final int INTENSIVE_FROM = 42;
    static final int CONSOLIDATION_FROM = 126;

    private final ApiServer server;
    private final AtomicInteger ids = new AtomicInteger(700);
    private final Map<Integer, JsonObject> plans = new ConcurrentHashMap<>();
    private final List<JsonObject> records = new CopyOnWriteArrayList<>();
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    HrRoutes(ApiServer server) {
        this.server = server;
        server.route("api/hairRemove/plan/save", this::savePlan);
        server.route("api/hairRemove/plan/list", call -> ApiServer.ok(planList(call.intParam("userId", -1))));
        server.route("api/hairRemove/plan/delete", this::deletePlan);
        server.route("api/hairRemove/plan/remind/update", this::updateRemind);
        server.route("api/hairRemove/record/upload", this::uploadRecord);
        server.route("api/hairRemove/record/list", this::recordList);
        server.route("api/hairRemove/record/delete", this::deleteRecord);
        server.route("api/hairRemove/feedback/save", this::saveFeedback);
        // What the back office reads; the app never calls it.
        server.route("standin/hr/feedback/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : feedback) {
                if (f.get("userId").getAsString().equals(call.param("userId"))) list.add(f);
            }
            return ApiServer.ok(list);
        });
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        return format;
    }

    private static Calendar day(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private Object savePlan(ApiServer.Call call) throws ParseException {
        int userId = call.intParam("userId", -1);
        int partId = call.intParam("partId", -1);
        if (userId < 0 || partId < 0 || call.param("beginDate") == null) {
            return ApiServer.fail(400, "userId, partId and beginDate are required");
        }
        dateFormat().parse(call.param("beginDate"));
        // A new plan for a part replaces the user's earlier plan for it.
        plans.values().removeIf(p -> p.get("userId").getAsInt() == userId && p.get("partId").getAsInt() == partId);
        JsonObject plan = new JsonObject();
        plan.addProperty("id", ids.incrementAndGet());
        plan.addProperty("userId", userId);
        plan.addProperty("partId", partId);
        plan.addProperty("skinColor", call.param("skinColor", ""));
        plan.addProperty("hairStateId", call.intParam("hairStateId", 0));
        plan.addProperty("maxGear", call.intParam("maxGear", 1));
        plan.addProperty("beginDate", call.param("beginDate"));
        plan.addProperty("isRemind", call.intParam("isRemind", 0));
        plan.addProperty("remindTime", call.param("remindTime", ""));
        plans.put(plan.get("id").getAsInt(), plan);
        return ApiServer.ok(schedule(plan));
    }

    /** The plan with its next care day and the phase (1 base, 2 intensive, 3 consolidation) of that day. */
    private JsonObject schedule(JsonObject plan) throws ParseException {
        SimpleDateFormat format = dateFormat();
        Calendar earliest = day(new Date());
        for (JsonObject r : records) {
            if (r.get("planId").getAsInt() == plan.get("id").getAsInt()) {
                Calendar after = day(format.parse(r.get("hairRemoveTime").getAsString()));
                after.add(Calendar.DATE, 1);
                if (after.after(earliest)) earliest = after;
            }
        }
        Calendar next = day(format.parse(plan.get("beginDate").getAsString()));
        int offset = 0;
        while (next.before(earliest)) {
            int step = offset < INTENSIVE_FROM ? 7 : offset < CONSOLIDATION_FROM ? 28 : 42;
            next.add(Calendar.DATE, step);
            offset += step;
        }
        plan.addProperty("nextHairRemoveDate", format.format(next.getTime()));
        plan.addProperty("stage", offset < INTENSIVE_FROM ? 1 : offset < CONSOLIDATION_FROM ? 2 : 3);
        return plan;
    }

    private JsonArray planList(int userId) throws ParseException {
        JsonArray list = new JsonArray();
        for (JsonObject plan : new TreeMap<>(plans).values()) {
            if (plan.get("userId").getAsInt() == userId) list.add(schedule(plan));
        }
        return list;
    }

    private JsonObject userPlan(ApiServer.Call call, String idParam) {
        JsonObject plan = plans.get(call.intParam(idParam, -1));
        return plan != null && plan.get("userId").getAsInt() == call.intParam("userId", -1) ? plan : null;
    }

    private Object deletePlan(ApiServer.Call call) {
        JsonObject plan = userPlan(call, "planId");
        if (plan == null) return ApiServer.fail(404, "no such plan");
        plans.remove(plan.get("id").getAsInt());
        return ApiServer.ok(plan.get("id").getAsInt());
    }

    private Object updateRemind(ApiServer.Call call) throws ParseException {
        JsonObject plan = userPlan(call, "id");
        if (plan == null) return ApiServer.fail(404, "no such plan");
        plan.addProperty("isRemind", call.intParam("isRemind", 0));
        plan.addProperty("remindTime", call.param("remindTime", ""));
        return ApiServer.ok(schedule(plan));
    }

    /**
     * A photo taken before a care of a part the user has a plan for; the photo is served back at
     * its URL. The plan is the user's plan for the part: the app sends the id of the plan it last
     * opened, which in a care of several parts is another part's.
     */
    private Object uploadRecord(ApiServer.Call call) throws ParseException {
        JsonObject plan = null;
        for (JsonObject p : plans.values()) {
            if (p.get("userId").getAsInt() == call.intParam("userId", -1) && p.get("partId").getAsInt() == call.intParam("partId", -1)) {
                plan = p;
            }
        }
        byte[] photo = call.files.get("beforeRemovePicture");
        if (plan == null) return ApiServer.fail(404, "no such plan");
        if (photo == null || photo.length == 0) return ApiServer.fail(400, "no photo");
        String time = call.param("hairRemoveTime", dateFormat().format(new Date()));
        dateFormat().parse(time);
        int id = ids.incrementAndGet();
        String path = "api/hairRemove/record/picture/" + id + ".jpg";
        server.route(path, c -> photo);
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("userId", plan.get("userId").getAsInt());
        record.addProperty("partId", plan.get("partId").getAsInt());
        record.addProperty("planId", plan.get("id").getAsInt());
        record.addProperty("hairRemoveTime", time);
        record.addProperty("thirdPartyPictureUrl", server.baseUrl() + path);
        record.addProperty("beforeRemovePictureUrl", server.baseUrl() + path);
        records.add(record);
        return ApiServer.ok(record);
    }

    /** The user's photo records grouped by part, oldest first in each part. */
    private Object recordList(ApiServer.Call call) {
        int userId = call.intParam("userId", -1);
        Map<Integer, JsonArray> byPart = new TreeMap<>();
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort((a, b) -> a.get("hairRemoveTime").getAsString().compareTo(b.get("hairRemoveTime").getAsString()));
        for (JsonObject r : sorted) {
            if (r.get("userId").getAsInt() == userId) {
                byPart.computeIfAbsent(r.get("partId").getAsInt(), k -> new JsonArray()).add(r);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byPart.entrySet()) {
            JsonObject part = new JsonObject();
            part.addProperty("partId", e.getKey());
            part.add("partRecordList", e.getValue());
            list.add(part);
        }
        return ApiServer.ok(list);
    }

    private Object deleteRecord(ApiServer.Call call) {
        int userId = call.intParam("userId", -1);
        int id = call.intParam("recordId", -1);
        for (JsonObject r : records) {
            if (r.get("id").getAsInt() == id && r.get("userId").getAsInt() == userId) {
                records.remove(r);
                return ApiServer.ok(id);
            }
        }
        return ApiServer.fail(404, "no such record");
    }

    private Object saveFeedback(ApiServer.Call call) {
        JsonObject f = new JsonObject();
        f.addProperty("id", ids.incrementAndGet());
        for (String key : new String[]{"userId", "osType", "feedbackScene", "title", "content"}) {
            f.addProperty(key, call.param(key, ""));
        }
        feedback.add(f);
        return ApiServer.ok(f);
    }
}

/*
 * Stand-in API server (see ApiServer): the endpoints of the app's Detection part. Mirror test
 * records (uploaded as the app's ts[0] form, served back in the record list it syncs), the skin
 * journal (skin quality records) and test reminders are kept in memory per user id, as the app
 * sends it. The score PK tables are worked out from the scores of
 * all stored records.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DetectionRoutes {

    /** One uploaded test: the ts[0] entry and its child entries, as flat key-value maps. */
    static final class TestRecord {
        long id;
        int userId;
        Map<String, String> fields;
        List<Map<String, String>> children = new ArrayList<>();
    }

    /** One day of the skin journal. */
    static final class SkinQuality {
        long id;
        int userId;
        Map<String, String> fields;
        List<Map<String, String>> details = new ArrayList<>();
    }

    private static final Pattern CHILD = Pattern.compile("^ts\\[0\\]\\.childs\\[(\\d+)\\]\\.(\\w+)$");
    private static final Pattern SKIN = Pattern.compile("^userSkinQualityList\\[(\\d+)\\]\\.(\\w+)$");
    private static final Pattern SKIN_DETAIL = Pattern.compile("^userSkinQualityList\\[(\\d+)\\]\\.detailList\\[(\\d+)\\]\\.(\\w+)$");

    private final AtomicLong ids = new AtomicLong(5000);
    private final List<TestRecord> records = new CopyOnWriteArrayList<>();
    private final List<SkinQuality> journal = new CopyOnWriteArrayList<>();
    private final Map<Integer, JsonObject> reminds = new ConcurrentHashMap<>();

    DetectionRoutes(ApiServer server) {
        server.route("api/cos/testrecords/save/multi", this::saveRecord);
        server.route("api/record/getTestRecord", this::listRecords);
        server.route("api/cos/testrecords/multi/delete", this::deleteRecords);
        server.route("api/cos/scorePk/list", this::scorePk);
        server.route("api/skin/trend/skinQuality/add", this::addSkinQuality);
        server.route("api/skin/trend/skinQuality/list", this::listSkinQuality);
        server.route("api/skin/trend/skinQuality/delete", this::deleteSkinQuality);
        server.route("api/skin/trend/remind/add", this::addRemind);
        server.route("api/skin/trend/remind/detail", this::remindDetail);
        server.route("api/skin/care/course/skinSensitive/test", this::sensitiveTest);
    }

    /** The app's ts[0] form; answers {clientId: server id}. */
    private Object saveRecord(ApiServer.Call call) {
        TestRecord record = new TestRecord();
        record.userId = call.intParam("userId", 0);
        record.fields = new TreeMap<>();
        Map<Integer, Map<String, String>> children = new TreeMap<>();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            Matcher child = CHILD.matcher(e.getKey());
            if (child.matches()) {
                children.computeIfAbsent(Integer.valueOf(child.group(1)), k -> new TreeMap<>()).put(child.group(2), e.getValue());
            } else if (e.getKey().startsWith("ts[0].") && !e.getKey().contains("childs[")) {
                record.fields.put(e.getKey().substring(6), e.getValue());
            } else if (e.getKey().equals("generNo")) {
                record.fields.put("generNo", e.getValue());
            }
        }
        if (record.userId <= 0 || !record.fields.containsKey("testType")) {
            return ApiServer.fail(400, "no test record");
        }
        record.children.addAll(children.values());
        String clientId = record.fields.getOrDefault("clientId", "-1");
        for (TestRecord r : records) {
            // the same record uploaded again keeps its server id
            if (r.userId == record.userId && clientId.equals(r.fields.get("clientId"))) {
                record.id = r.id;
                records.remove(r);
            }
        }
        if (record.id == 0) {
            record.id = ids.incrementAndGet();
        }
        records.add(record);
        JsonObject body = new JsonObject();
        body.addProperty(clientId, record.id);
        return ApiServer.ok(body);
    }

    /** The user's records tested after lastSyncTime, oldest first. */
    private Object listRecords(ApiServer.Call call) {
        int userId = call.intParam("userId", 0);
        String since = call.param("lastSyncTime", "");
        String deviceType = call.param("deviceType", "");
        List<TestRecord> mine = new ArrayList<>();
        for (TestRecord r : records) {
            String time = r.fields.getOrDefault("testTime", "");
            if (r.userId == userId && time.compareTo(since) > 0
                    && (deviceType.isEmpty() || deviceType.equals(r.fields.get("device")))) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> a.fields.getOrDefault("testTime", "").compareTo(b.fields.getOrDefault("testTime", "")));
        JsonArray body = new JsonArray();
        for (TestRecord r : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("deviceType", num(r.fields.get("device")));
            o.addProperty("testType", num(r.fields.get("testType")));
            o.addProperty("organId", num(r.fields.get("organId")));
            o.addProperty("generNo", num(r.fields.get("generNo")));
            o.addProperty("score", num(r.fields.get("score")));
            o.addProperty("testTime", r.fields.getOrDefault("testTime", ""));
            JsonArray children = new JsonArray();
            for (Map<String, String> c : r.children) {
                JsonObject child = new JsonObject();
                child.addProperty("testType", num(c.get("testType")));
                child.addProperty("dimensType", num(c.get("dimensType")));
                child.addProperty("score", num(c.get("score")));
                child.addProperty("algorithmResult", c.getOrDefault("algorithmResult", ""));
                children.add(child);
            }
            o.add("children", children);
            o.add("pictureList", new JsonArray());
            body.add(o);
        }
        return ApiServer.ok(body);
    }

    /** objList: server ids, comma separated. */
    private Object deleteRecords(ApiServer.Call call) {
        int deleted = 0;
        for (String id : call.param("objList", "").split(",")) {
            for (TestRecord r : records) {
                if (id.trim().equals(String.valueOf(r.id))) {
                    records.remove(r);
                    deleted++;
                }
            }
        }
        return ApiServer.ok(deleted);
    }

    /**
     * For each test type with stored scores (and for all tests together), the share of stored
     * scores that each score 0..100 beats. Answered as a bare array, as the app parses it.
     */
    private Object scorePk(ApiServer.Call call) {
        Map<Integer, List<Integer>> scores = new TreeMap<>();
        for (TestRecord r : records) {
            int testType = num(r.fields.get("testType"));
            scores.computeIfAbsent(testType, k -> new ArrayList<>()).add(num(r.fields.get("score")));
            for (Map<String, String> c : r.children) {
                if ("-1".equals(c.get("dimensType"))) {
                    scores.computeIfAbsent(num(c.get("testType")), k -> new ArrayList<>()).add(num(c.get("score")));
                }
            }
        }
        JsonArray tables = new JsonArray();
        for (Map.Entry<Integer, List<Integer>> e : scores.entrySet()) {
            List<Integer> sorted = new ArrayList<>(e.getValue());
            Collections.sort(sorted);
            JsonArray items = new JsonArray();
            for (int score = 0; score <= 100; score++) {
                int below = 0;
                while (below < sorted.size() && sorted.get(below) < score) {
                    below++;
                }
                JsonObject item = new JsonObject();
                item.addProperty("score", score);
                item.addProperty("defeatPercent", below * 100 / sorted.size());
                items.add(item);
            }
            JsonObject table = new JsonObject();
            table.addProperty("testType", e.getKey());
            table.add("dataItems", items);
            tables.add(table);
        }
        return tables.toString();
    }

    /** userSkinQualityList[i] with its detailList; one entry per user and day. */
    private Object addSkinQuality(ApiServer.Call call) {
        Map<Integer, SkinQuality> added = new TreeMap<>();
        Map<String, Map<String, String>> details = new TreeMap<>();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            Matcher d = SKIN_DETAIL.matcher(e.getKey());
            Matcher s = SKIN.matcher(e.getKey());
            if (d.matches()) {
                details.computeIfAbsent(d.group(1) + "/" + d.group(2), k -> new TreeMap<>()).put(d.group(3), e.getValue());
            } else if (s.matches()) {
                SkinQuality q = added.computeIfAbsent(Integer.valueOf(s.group(1)), k -> new SkinQuality());
                if (q.fields == null) {
                    q.fields = new TreeMap<>();
                }
                q.fields.put(s.group(2), e.getValue());
            }
        }
        for (Map.Entry<String, Map<String, String>> e : details.entrySet()) {
            SkinQuality q = added.get(Integer.valueOf(e.getKey().split("/")[0]));
            if (q != null) {
                q.details.add(e.getValue());
            }
        }
        JsonArray savedIds = new JsonArray();
        for (SkinQuality q : added.values()) {
            q.userId = num(q.fields.get("userId"));
            String day = day(q.fields.get("createTime"));
            for (SkinQuality old : journal) {
                if (old.userId == q.userId && day.equals(day(old.fields.get("createTime")))) {
                    q.id = old.id;
                    journal.remove(old);
                }
            }
            if (q.id == 0) {
                q.id = ids.incrementAndGet();
            }
            journal.add(q);
            savedIds.add(q.id);
        }
        return ApiServer.ok(savedIds);
    }

    /** The user's journal from beginDay on, oldest first. */
    private Object listSkinQuality(ApiServer.Call call) {
        int userId = call.intParam("userId", 0);
        String begin = call.param("beginDay", "");
        List<SkinQuality> mine = new ArrayList<>();
        for (SkinQuality q : journal) {
            if (q.userId == userId && day(q.fields.get("createTime")).compareTo(day(begin)) >= 0) {
                mine.add(q);
            }
        }
        mine.sort((a, b) -> a.fields.getOrDefault("createTime", "").compareTo(b.fields.getOrDefault("createTime", "")));
        JsonArray body = new JsonArray();
        for (SkinQuality q : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", q.id);
            o.addProperty("score", num(q.fields.get("score")));
            o.addProperty("createTime", day(q.fields.get("createTime")));
            o.addProperty("niceLabel", q.fields.getOrDefault("niceLabel", ""));
            o.addProperty("badLabel", q.fields.getOrDefault("badLabel", ""));
            JsonArray details = new JsonArray();
            for (Map<String, String> d : q.details) {
                JsonObject detail = new JsonObject();
                detail.addProperty("testType", num(d.get("testType")));
                detail.addProperty("score", num(d.get("score")));
                details.add(detail);
            }
            o.add("detailList", details);
            body.add(o);
        }
        return ApiServer.ok(body);
    }

    private Object deleteSkinQuality(ApiServer.Call call) {
        long id = Long.parseLong(call.param("skinQualityId", "0"));
        journal.removeIf(q -> q.id == id);
        return ApiServer.ok(id);
    }

    private Object addRemind(ApiServer.Call call) {
        int userId = call.intParam("userId", 0);
        if (userId <= 0) {
            return ApiServer.fail(400, "no user");
        }
        JsonObject remind = new JsonObject();
        remind.addProperty("userId", userId);
        remind.addProperty("isRemind", call.intParam("isRemind", 0));
        remind.addProperty("remindDayOfWeek", call.param("remindDayOfWeek", ""));
        remind.addProperty("remindTime", call.param("remindTime", ""));
        remind.addProperty("remindType", 1);
        reminds.put(userId, remind);
        return ApiServer.ok(remind);
    }

    private Object remindDetail(ApiServer.Call call) {
        JsonObject remind = reminds.get(call.intParam("userId", 0));
        return ApiServer.ok(remind == null ? new JsonObject() : remind);
    }

    /**
     * Three yes (1) / no (0) answers; the body is the sensitivity condition 1 (not sensitive) to 4
     * (very sensitive): one step up for every yes.
     */
    private Object sensitiveTest(ApiServer.Call call) {
        int yes = 0;
        for (String k : new String[]{"numberOne", "numberTwo", "numberThree"}) {
            yes += call.intParam(k, 0) > 0 ? 1 : 0;
        }
        return ApiServer.ok(1 + yes);
    }

    private static int num(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" -> "yyyy-MM-dd" */
    private static String day(String time) {
        return time == null ? "" : time.length() > 10 ? time.substring(0, 10) : time;
    }
}

/*
 * Stand-in API server (see ApiServer): the endpoints of the app's RF home-care part. Care plans,
 * care records and the calendar made from them are kept in memory, per userId the app sends. The
 * RF feed lists the community's own articles and posts of the RF (or IPL) group, read from the
 * community endpoints of this same server. The care media zip is built here from small generated
 * files named as the app's media config (assets json/rf/rf_media.json) names them.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class RfRoutes {

    /** The community group whose posts a feed type shows: RF (types 1 and 3) and IPL (type 2). */
    private static final Map<Integer, Integer> FEED_GROUPS = new ConcurrentHashMap<>();
    /** The device head each part is cared with, by part id (forehead and cheeks share one). */
    private static final Map<String, String> UNITS = new ConcurrentHashMap<>();

    static {
        FEED_GROUPS.put(1, 2);
        FEED_GROUPS.put(3, 2);
        FEED_GROUPS.put(2, 11);
        UNITS.put("2", "Eye Unit\n");
        UNITS.put("3", "Neck Unit\n");
    }

    static final String[] AUDIO = {"turn_on", "turn_off", "clear_cbcare", "handle_circle", "gear_1", "gear_2",
            "gear_3", "before_cheek", "before_forehead", "before_eye", "before_neck", "prepare_gel", "prepare_unit",
            "ready_1", "ready_2", "nurse_1", "nurse_2"};
    static final String[] VIDEO = {"forehead_massage_l", "forehead_massage_r", "eye_left", "eye_right",
            "face_massage_lt", "face_massage_lb", "face_massage_rt", "face_massage_rb", "neck_left", "neck_right",
            "turn_off", "prepare_gel", "prepare_unit", "ready"};

    static final class Plan {
        int id;
        int userId;
        Date begin;
        Date end;
        int nurseType;
        final List<Integer> days = new ArrayList<>();
    }

    static final class Record {
        int planId;
        String day;
        boolean finished;
        final Map<String, Integer> lengths = new ConcurrentHashMap<>();
    }

    private final ApiServer server;
    private final AtomicInteger ids = new AtomicInteger(500);
    private final AtomicInteger assessIds = new AtomicInteger(9000);
    private final Map<Integer, Plan> plans = new ConcurrentHashMap<>();
    private final List<Record> records = new CopyOnWriteArrayList<>();

    RfRoutes(ApiServer server) {
        this.server = server;
        server.route("api/RF/userNursePlan/save", this::savePlan);
        server.route("api/RF/userNursePlan/delete", this::deletePlan);
        server.route("api/RF/userNurseRecord/upload", this::uploadRecord);
        server.route("api/RF/userNurseFinish", this::calendar);
        server.route("api/post/rfOrIplPgc/list", this::articles);
        server.route("api/post/rfOrIplUgc/list", this::posts);
        for (String pack : new String[]{"rf_media_zh", "rf_media_ja", "rf_media_en"}) {
            server.route(pack + ".zip", call -> mediaZip(pack));
        }
    }

    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    private static List<String> items(String list) {
        List<String> out = new ArrayList<>();
        if (list == null) return out;
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) out.add(item.trim());
        }
        return out;
    }

    private Object savePlan(ApiServer.Call call) throws ParseException {
        int userId = call.intParam("userId", -1);
        if (call.param("beginDate") == null || call.param("endDate") == null) {
            return ApiServer.fail(400, "beginDate and endDate are required");
        }
        Plan plan = new Plan();
        plan.id = ids.incrementAndGet();
        plan.userId = userId;
        plan.begin = dateFormat().parse(call.param("beginDate"));
        plan.end = dateFormat().parse(call.param("endDate"));
        plan.nurseType = call.intParam("nurseType", 0);
        for (String day : items(call.param("nurseDayOfWeekArray"))) plan.days.add(Integer.parseInt(day));

        JsonObject body = new JsonObject();
        body.addProperty("id", plan.id);
        body.addProperty("userId", userId);
        body.addProperty("totalScore", call.intParam("totalScore", 0));
        body.addProperty("nurseType", plan.nurseType);
        body.addProperty("isRemind", call.intParam("isRemind", 0));
        body.addProperty("nurseDayOfWeekArray", call.param("nurseDayOfWeekArray", ""));
        body.addProperty("remindTime", call.param("remindTime", ""));
        body.addProperty("beginDate", call.param("beginDate"));
        body.addProperty("endDate", call.param("endDate"));
        JsonArray answers = new JsonArray();
        for (String pair : items(call.param("assessAnswerListStr"))) {
            String[] kv = pair.split(":");
            JsonObject answer = new JsonObject();
            answer.addProperty("userSkinAssessId", assessIds.incrementAndGet());
            answer.addProperty("questionId", Integer.parseInt(kv[0]));
            answer.addProperty("answer", kv[1]);
            answer.addProperty("score", Integer.parseInt(kv[1]));
            answers.add(answer);
        }
        JsonObject assess = new JsonObject();
        assess.add("assessAnswerList", answers);
        body.add("userSkinAssess", assess);
        List<String> keyParts = items(call.param("partIsKeyListStr"));
        JsonArray parts = new JsonArray();
        for (String pair : items(call.param("partNurseDetailListStr"))) {
            String[] kv = pair.split(":");
            JsonObject part = new JsonObject();
            part.addProperty("partId", Integer.parseInt(kv[0]));
            part.addProperty("gear", Integer.parseInt(kv[1]));
            part.addProperty("userNursePlanId", plan.id);
            part.addProperty("isKeyPart", keyParts.contains(kv[0]) ? 1 : 0);
            part.addProperty("nurseHead", UNITS.getOrDefault(kv[0], "Face Unit\n"));
            parts.add(part);
        }
        body.add("partNurseDetailList", parts);
        plans.put(plan.id, plan);
        return ApiServer.ok(body);
    }

    private Object deletePlan(ApiServer.Call call) {
        Plan plan = plans.remove(call.intParam("userNursePlanId", -1));
        if (plan == null) return ApiServer.fail(404, "no such plan");
        records.removeIf(r -> r.planId == plan.id);
        return ApiServer.ok(plan.id);
    }

    private Object uploadRecord(ApiServer.Call call) {
        Plan plan = plans.get(call.intParam("userNursePlanId", -1));
        if (plan == null || plan.userId != call.intParam("userId", -1)) return ApiServer.fail(404, "no such plan");
        Record record = new Record();
        record.planId = plan.id;
        record.day = call.param("nurseDay", dateFormat().format(new Date()));
        record.finished = call.intParam("isFinished", 0) == 1;
        for (String part : new String[]{"face", "forehead", "eye", "neck"}) {
            record.lengths.put(part, call.intParam(part + "NurseLength", 0));
        }
        records.add(record);
        return ApiServer.ok(record.day);
    }

    /** Each day of the range that one of the user's plans covers, with its care state; the newest plan counts. */
    private Object calendar(ApiServer.Call call) throws ParseException {
        int userId = call.intParam("userId", -1);
        SimpleDateFormat format = dateFormat();
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(call.param("beginDate")));
        Date last = format.parse(call.param("endDate"));
        JsonArray days = new JsonArray();
        for (; !day.getTime().after(last); day.add(Calendar.DATE, 1)) {
            String date = format.format(day.getTime());
            Plan plan = null;
            for (Plan p : plans.values()) {
                if (p.userId == userId && date.compareTo(format.format(p.begin)) >= 0
                        && date.compareTo(format.format(p.end)) <= 0 && (plan == null || p.id > plan.id)) {
                    plan = p;
                }
            }
            if (plan == null) continue;
            boolean finished = false;
            for (Record r : records) {
                finished |= r.planId == plan.id && r.finished && r.day.equals(date);
            }
            JsonObject o = new JsonObject();
            o.addProperty("date", date);
            o.addProperty("isNeedNurse", plan.days.contains(day.get(Calendar.DAY_OF_WEEK) - 1) ? 1 : 0);
            o.addProperty("isFinished", finished ? 1 : 0);
            o.addProperty("nurseType", plan.nurseType);
            days.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("userNurseCalendar", days);
        return ApiServer.ok(body);
    }

    /** The community's answer to an own endpoint of this server. */
    private JsonElement community(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JsonObject answer = new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.has("status") && answer.get("status").getAsInt() == 200 ? answer.get("body") : null;
        } finally {
            connection.disconnect();
        }
    }

    private Object articles(ApiServer.Call call) throws IOException {
        Integer group = FEED_GROUPS.get(call.intParam("type", 1));
        JsonElement detail = group == null ? null : community("api/post/postIndexByGroupId/list?groupId=" + group
                + "&userId=" + call.param("userId", "-1"));
        JsonArray list = new JsonArray();
        if (detail != null && detail.getAsJsonObject().has("pgcPostIndex")) {
            JsonArray all = detail.getAsJsonObject().getAsJsonArray("pgcPostIndex");
            for (int i = 0; i < Math.min(call.intParam("pgcTotal", all.size()), all.size()); i++) list.add(all.get(i));
        }
        return ApiServer.ok(list);
    }

    private Object posts(ApiServer.Call call) throws IOException {
        Integer group = FEED_GROUPS.get(call.intParam("type", 1));
        JsonArray all = new JsonArray();
        for (int page = 1; group != null; page++) {
            JsonElement part = community("api/post/ugcByGroupId/list?groupId=" + group + "&page=" + page);
            if (part == null || !part.isJsonArray() || part.getAsJsonArray().size() == 0) break;
            all.addAll(part.getAsJsonArray());
        }
        int size = Math.max(1, call.intParam("page_size", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) list.add(all.get(i));
        return ApiServer.ok(list);
    }

    /** The zip the app unpacks into its files: pack/rf_music.mp3, pack/audio_en/*.mp3, pack/video/*.m4v. */
    private byte[] mediaZip(String pack) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addEntry(zip, pack + "/rf_music.mp3", silentWav());
            for (String audio : AUDIO) addEntry(zip, pack + "/audio_en/" + audio + ".mp3", silentWav());
            for (String video : VIDEO) addEntry(zip, pack + "/video/" + video + ".m4v", emptyMp4());
        }
        return bytes.toByteArray();
    }

    private static void addEntry(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    /** A tenth of a second of silence, 8 kHz mono 8-bit PCM. */
    static byte[] silentWav() {
        int samples = 800;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) 0x80);
        return b.array();
    }

    /** An MP4 file type box with no tracks. */
    static byte[] emptyMp4() {
        ByteBuffer b = ByteBuffer.allocate(24);
        b.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII))
                .putInt(512).put("isom".getBytes(StandardCharsets.US_ASCII)).put("mp41".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }
}

/*
 * Stand-in API server (see ApiServer): the endpoints of the app's start. The home tab's RF and IPL
 * cards are read from the RF and IPL feeds of this same server; the mirror firmware this server
 * offers is an image it makes once (the mirror stand-in reports V1.0.0, this is the next one); the
 * push client ids bound to users and the mirror photos uploaded for test records are kept in
 * memory.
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
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class StartRoutes {

    static final String FIRMWARE_VERSION = "V1.0.1";

    private final ApiServer server;
    private final byte[] firmwareImage = new byte[64 * 1024];
    private final AtomicInteger uploads = new AtomicInteger();
    /** userId -> the push client id bound to it */
    private final Map<String, String> pushClients = new ConcurrentHashMap<>();
    /** testRecordId -> the URLs of the photos uploaded for it */
    private final Map<String, List<String>> photos = new ConcurrentHashMap<>();

    StartRoutes(ApiServer server) {
        this.server = server;
        new Random(FIRMWARE_VERSION.hashCode()).nextBytes(firmwareImage);
        server.route("api/post/rfAndIpl/postIndex", this::postIndex);
        server.route("api/firmware/getLastFirmware", this::lastFirmware);
        server.route("firmware/" + FIRMWARE_VERSION + ".bin", call -> firmwareImage);
        server.route("api/push/bind", this::bindPush);
        server.route("api/xiaomojing/upload", this::uploadPhoto);
    }

    /** The newest article's title and the number of posts of the RF (type 1) and IPL (type 2) areas. */
    private Object postIndex(ApiServer.Call call) throws IOException {
        JsonObject body = new JsonObject();
        for (int type = 1; type <= 2; type++) {
            String area = type == 1 ? "rf" : "ipl";
            JsonElement articles = own("api/post/rfOrIplPgc/list?type=" + type);
            JsonElement posts = own("api/post/rfOrIplUgc/list?type=" + type + "&page_size=1000");
            String title = "";
            if (articles != null && articles.isJsonArray() && articles.getAsJsonArray().size() > 0) {
                JsonObject newest = articles.getAsJsonArray().get(0).getAsJsonObject();
                title = newest.has("title") ? newest.get("title").getAsString() : "";
            }
            body.addProperty(area + "Title", title);
            body.addProperty(area + "Total", posts != null && posts.isJsonArray() ? posts.getAsJsonArray().size() : 0);
        }
        return ApiServer.ok(body);
    }

    /** The newest firmware; upgradeFlag tells whether it is newer than the version the app sends. */
    private Object lastFirmware(ApiServer.Call call) {
        String current = call.param("version", "");
        JsonObject firmware = new JsonObject();
        firmware.addProperty("id", 1);
        firmware.addProperty("version", FIRMWARE_VERSION);
        firmware.addProperty("firmwareUrl", server.baseUrl() + "firmware/" + FIRMWARE_VERSION + ".bin");
        firmware.addProperty("upgradeFlag", current.isEmpty() || FIRMWARE_VERSION.compareToIgnoreCase(current) > 0);
        JsonObject body = new JsonObject();
        body.add("firmware", firmware);
        return ApiServer.ok(body);
    }

    private Object bindPush(ApiServer.Call call) {
        String userId = call.param("userId", "");
        String clientId = call.param("clientId", "");
        if (userId.isEmpty() || clientId.isEmpty()) {
            return ApiServer.fail(400, "userId and clientId are required");
        }
        pushClients.put(userId, clientId);
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("clientId", clientId);
        body.addProperty("osType", call.param("osType", ""));
        return ApiServer.ok(body);
    }

    /** A mirror photo of a test record: kept and served; the answer's "urls" name it. */
    private Object uploadPhoto(ApiServer.Call call) {
        String record = call.param("xiaoMoJingList[0].testRecordId", "");
        if (record.isEmpty() || call.files.isEmpty()) {
            return ApiServer.fail(400, "testRecordId and a picture are required");
        }
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
            byte[] data = file.getValue();
            String path = "upload/mirror/" + record + "-" + uploads.incrementAndGet() + "-" + file.getKey();
            server.route(path, c -> data);
            String url = server.baseUrl() + path;
            photos.computeIfAbsent(record, k -> new CopyOnWriteArrayList<>()).add(url);
            urls.add(url);
        }
        JsonObject answer = ApiServer.ok(null);
        answer.add("urls", urls);
        return answer;
    }

    /** The body of this server's own answer to path, or null. */
    private JsonElement own(String path) throws IOException {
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
}

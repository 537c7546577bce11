/*
 * Stand-in API server (see ApiServer): the endpoints of the app's User part. Users, the SMS codes
 * it issues (printed in its log, as the SMS it would send), social sign-in bindings, profiles,
 * avatars and bound devices are kept in memory.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class UserRoutes {

    static final class User {
        int id;
        String phone = "";
        String name = "";
        int gender;
        int age;
        String birthdate = "";
        int regionId;
        String regionName = "";
        String skinQuality = "";
        String avatarUrl = "";
        final Set<String> devices = new LinkedHashSet<>();
        final Map<String, String> software = new ConcurrentHashMap<>();
    }

    private final ApiServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final AtomicInteger uploads = new AtomicInteger();
    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    /** "+area phone" -> user id */
    private final Map<String, Integer> phones = new ConcurrentHashMap<>();
    /** "+area phone" -> the last code sent there, until it is used */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** "type:token" of a social sign-in -> user id */
    private final Map<String, Integer> socials = new ConcurrentHashMap<>();

    UserRoutes(ApiServer server) {
        this.server = server;
        server.route("regist/getMessageCode", this::sendLoginCode);
        server.route("regist/loginByMessageCode", this::loginByCode);
        server.route("api/user/login/thirdParty", this::thirdPartyLogin);
        server.route("api/user/mobile/bind/messageCode", this::sendBindCode);
        server.route("api/user/mobile/bind", this::bindMobile);
        server.route("api/user/base/update", this::updateBase);
        server.route("api/user/photo/update", this::updatePhoto);
        server.route("api/user/device/bind", this::bindDevices);
        server.route("api/user/software/bind", this::bindSoftware);
        server.route("api/user/getSoftware/list", this::listSoftware);
    }

    /** "%2B86", "+86" or "86" with the number: "+86 13800138000" */
    private static String phoneKey(ApiServer.Call call) {
        String area = call.param("areaCode", "").replace("%2B", "").replace("+", "").trim();
        return "+" + area + " " + call.param("telephone", "").trim();
    }

    private boolean sendCode(ApiServer.Call call) {
        String telephone = call.param("telephone", "");
        if (!telephone.matches("[0-9]{5,15}")) {
            return false;
        }
        String key = phoneKey(call);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        System.out.println("[api] SMS to " + key + ": verification code " + code);
        return true;
    }

    /** True once for the code last sent to the call's phone. */
    private boolean checkCode(ApiServer.Call call) {
        String key = phoneKey(call);
        String code = call.param("messageCode", "");
        return !code.isEmpty() && codes.remove(key, code);
    }

    private User userOfPhone(String key) {
        Integer id = phones.get(key);
        if (id != null) {
            return users.get(id);
        }
        User user = new User();
        user.id = ids.incrementAndGet();
        user.phone = key.substring(key.indexOf(' ') + 1);
        users.put(user.id, user);
        phones.put(key, user.id);
        return user;
    }

    private User user(ApiServer.Call call, String param) {
        return users.get(call.intParam(param, -1));
    }

    private static JsonObject json(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("loginName", user.phone);
        o.addProperty("phone", user.phone);
        o.addProperty("name", user.name);
        o.addProperty("gender", user.gender);
        o.addProperty("age", user.age);
        o.addProperty("birthdate", user.birthdate);
        o.addProperty("regionId", user.regionId);
        o.addProperty("regionName", user.regionName);
        o.addProperty("skinQuality", user.skinQuality);
        o.addProperty("avatarUrl", user.avatarUrl);
        return o;
    }

    /** The regist/* answers carry a boolean status. */
    private static JsonObject regist(boolean status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private Object sendLoginCode(ApiServer.Call call) {
        return regist(sendCode(call));
    }

    private Object loginByCode(ApiServer.Call call) {
        if (!checkCode(call)) {
            JsonObject o = regist(false);
            o.addProperty("msg", "messageCode error");
            return o;
        }
        JsonObject o = regist(true);
        o.add("user", json(userOfPhone(phoneKey(call))));
        return o;
    }

    private Object thirdPartyLogin(ApiServer.Call call) {
        Integer id = socials.get(call.param("type", "") + ":" + call.param("token", ""));
        JsonObject body = new JsonObject();
        body.addProperty("userHasBindMobile", id == null ? 0 : 1);
        if (id != null) {
            body.add("user", json(users.get(id)));
        }
        return ApiServer.ok(body);
    }

    private Object sendBindCode(ApiServer.Call call) {
        return sendCode(call) ? ApiServer.ok(null) : ApiServer.fail(1301, "send messageCode failed");
    }

    private Object bindMobile(ApiServer.Call call) {
        if (!checkCode(call)) {
            return ApiServer.fail(1302, "messageCode error");
        }
        String type = call.param("type", "");
        String social = type + ":" + call.param("token", "");
        User user = userOfPhone(phoneKey(call));
        for (Map.Entry<String, Integer> e : socials.entrySet()) {
            if (e.getValue() == user.id && e.getKey().startsWith(type + ":") && !e.getKey().equals(social)) {
                return ApiServer.fail(1303, "this mobile phone has bound");
            }
        }
        socials.put(social, user.id);
        if (user.name.isEmpty()) {
            user.name = call.param("name", "");
            user.gender = call.intParam("gender", 0);
            user.age = call.intParam("age", 0);
            user.avatarUrl = call.param("avatarUrl", "");
        }
        return ApiServer.ok(json(user));
    }

    /** Keeps an uploaded picture and serves it under a new path; returns that path's URL. */
    private String storePhoto(ApiServer.Call call, User user) {
        byte[] data = call.files.get("mFile");
        if (data == null) {
            return user.avatarUrl;
        }
        String path = "upload/avatar/" + user.id + "-" + uploads.incrementAndGet() + ".png";
        server.route(path, c -> data);
        return server.baseUrl() + path;
    }

    private Object updateBase(ApiServer.Call call) {
        User user = user(call, "id");
        if (user == null) {
            return ApiServer.fail(1011, "user not exsit");
        }
        user.name = call.param("name", user.name);
        user.gender = call.intParam("gender", user.gender);
        user.birthdate = call.param("birthdate", user.birthdate);
        user.regionId = call.intParam("regionId", user.regionId);
        user.regionName = call.param("location", user.regionName);
        user.skinQuality = call.param("skinQuality", user.skinQuality);
        user.avatarUrl = storePhoto(call, user);
        return ApiServer.ok(json(user));
    }

    private Object updatePhoto(ApiServer.Call call) {
        User user = user(call, "userId");
        if (user == null) {
            return ApiServer.fail(1011, "user not exsit");
        }
        user.avatarUrl = storePhoto(call, user);
        JsonObject o = ApiServer.ok(null);
        o.addProperty("message", user.avatarUrl);
        return o;
    }

    private Object bindDevices(ApiServer.Call call) {
        User user = user(call, "userId");
        if (user == null) {
            return ApiServer.fail(1011, "user not exsit");
        }
        for (String device : call.param("deviceId", "").split(",")) {
            if (device.trim().matches("[0-9]+")) {
                user.devices.add(device.trim());
            }
        }
        return ApiServer.ok(null);
    }

    private Object bindSoftware(ApiServer.Call call) {
        User user = user(call, "id");
        if (user == null) {
            return ApiServer.fail(1011, "user not exsit");
        }
        user.software.put(call.param("type", ""), call.param("token", ""));
        JsonObject body = json(user);
        body.addProperty("type", call.param("type", ""));
        body.addProperty("token", call.param("token", ""));
        return ApiServer.ok(body);
    }

    /** The user's social accounts: those bound through software/bind and those signed in with and bound to the phone. */
    private Object listSoftware(ApiServer.Call call) {
        User user = user(call, "userId");
        if (user == null) {
            return ApiServer.fail(1011, "user not exsit");
        }
        Set<String> types = new LinkedHashSet<>(user.software.keySet());
        for (Map.Entry<String, Integer> e : socials.entrySet()) {
            if (e.getValue() == user.id) {
                types.add(e.getKey().substring(0, e.getKey().indexOf(':')));
            }
        }
        JsonArray list = new JsonArray();
        for (String type : types) {
            if (type.matches("[0-9]+")) {
                JsonObject o = new JsonObject();
                o.addProperty("bindType", Integer.parseInt(type));
                list.add(o);
            }
        }
        return ApiServer.ok(list);
    }
}

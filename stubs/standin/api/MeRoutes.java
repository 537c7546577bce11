/* Stand-in API server (see ApiServer): the endpoints of the app's Me part. */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Messages, the product catalogue and each user's favourite products, the device catalogue,
 * reminders and feedback, kept in memory; the user's posts, groups and collected posts are the
 * community's (DscRoutes).
 * What other users or the back office would add (a comment that becomes a message, a product
 * in the catalogue) comes in through "standin/me/seed", which the app never calls.
 */
final class MeRoutes {

    /** kind + ":" + userId (or "all" for the catalogues) -> stored objects, oldest first. */
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    private final Map<String, Set<Long>> favourites = new ConcurrentHashMap<>();
    private int nextId = 1;

    MeRoutes(ApiServer server) {
        server.route("standin/me/seed", this::seed);
        server.route("api/post/indexMessage/list", this::messages);
        server.route("api/post/indexMessageNew", c -> {
            int unread = 0;
            for (JsonObject m : list("message", c.param("userId"))) {
                if (m.get("isRead").getAsInt() == 0) unread++;
            }
            return ApiServer.ok(unread);
        });
        server.route("api/post/postIndexByUserId/list", c -> ApiServer.ok(page(c, community(server).postsOf(user(c)), "postIndex")));
        server.route("api/post/userGroup/list", c -> ApiServer.ok(page(c, community(server).groupsOf(user(c)), "list")));
        server.route("api/post/collectPostIndexByUserId/list", c -> {
            JsonObject answer = page(c, community(server).collectsOf(user(c)), "list");
            answer.addProperty("status", 200);
            answer.addProperty("msg", "ok");
            return answer;
        });
        server.route("api/post/userRemind/list", c -> {
            List<JsonObject> reminds = list("remind", c.param("userId"));
            return ApiServer.ok(reminds.isEmpty() ? new JsonObject() : reminds.get(reminds.size() - 1));
        });
        server.route("api/user/device/list", c -> ApiServer.ok(array(list("device", "all"))));
        server.route("api/cos/skinProduct/list", this::products);
        server.route("api/cos/skinProduct/banner", c -> {
            JsonArray banners = new JsonArray();
            for (JsonObject p : list("product", "all")) {
                if (p.has("pictureUrl")) banners.add(p);
            }
            JsonObject answer = ApiServer.ok(banners.size());
            answer.add("cosSkinProductList", banners);
            return answer;
        });
        server.route("api/cos/skinProduct/detail", c -> {
            JsonArray answer = new JsonArray();
            for (JsonObject p : list("product", "all")) {
                if (p.get("id").getAsString().equals(c.param("id"))) {
                    JsonObject detail = p.deepCopy();
                    detail.addProperty("currentUserHasCollect", favourites(c.param("userId")).contains(p.get("id").getAsLong()) ? 1 : 0);
                    answer.add(detail);
                }
            }
            return answer.toString();
        });
        server.route("api/cos/myfavorites/like", c -> favourite(c, true));
        server.route("api/cos/myfavorites/dislike", c -> favourite(c, false));
        server.route("api/cos/myfavorites/myfavorites", c -> {
            JsonObject answer = ApiServer.ok(null);
            answer.add("result", markFavourites(c.param("userId"), false));
            return answer;
        });
        server.route("api/feedback/save", c -> {
            String content = c.param("content", "").trim();
            if (content.isEmpty() || content.equals("null")) {
                return ApiServer.fail(400, "empty feedback");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("content", content);
            feedback.addProperty("contactWay", c.param("contactWay"));
            add("feedback", c.param("userId"), feedback);
            JsonObject body = feedback.deepCopy();
            body.addProperty("status", true);
            return ApiServer.ok(body);
        });
    }

    private synchronized List<JsonObject> list(String kind, String userId) {
        return store.computeIfAbsent(kind + ":" + userId, k -> new ArrayList<>());
    }

    private synchronized JsonObject add(String kind, String userId, JsonObject item) {
        if (!item.has("id")) item.addProperty("id", nextId++);
        list(kind, userId).add(item);
        return item;
    }

    /** The community part, which keeps the user's posts, groups and collected posts. */
    private static DscRoutes community(ApiServer server) {
        return server.part(DscRoutes.class);
    }

    private static int user(ApiServer.Call c) {
        return c.intParam("userId", -1);
    }

    private Set<Long> favourites(String userId) {
        return favourites.computeIfAbsent(String.valueOf(userId), k -> ConcurrentHashMap.newKeySet());
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    /** kind, userId ("all" for the product and device catalogues) and json, the object to store. */
    private Object seed(ApiServer.Call c) {
        JsonObject item = new JsonParser().parse(c.param("json", "{}")).getAsJsonObject();
        String kind = c.param("kind");
        if (kind.equals("message")) {
            item.addProperty("isRead", 0);
            if (!item.has("updateTime")) {
                item.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            }
        }
        return ApiServer.ok(add(kind, c.param("userId", "all"), item));
    }

    /** Newest first, page (1-based) of page_size; the page is read by whoever asked for it. */
    private Object messages(ApiServer.Call c) {
        List<JsonObject> all = list("message", c.param("userId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        JsonArray page = new JsonArray();
        int size = c.intParam("page_size", 10);
        int from = (c.intParam("page", 1) - 1) * size;
        for (int i = all.size() - 1 - from; i >= 0 && page.size() < size; i--) {
            JsonObject m = all.get(i);
            page.add(m.deepCopy());
            m.addProperty("isRead", 1);
        }
        answer.add("list", page);
        return ApiServer.ok(answer);
    }

    private JsonObject page(ApiServer.Call c, List<JsonObject> all, String listName) {
        int size = c.intParam("page_size", 10);
        int from = (c.intParam("page", 1) - 1) * size;
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.add(listName, array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        return answer;
    }

    /** The catalogue filtered by productType, effect ("a#b": any of them), forSkin and price. */
    private Object products(ApiServer.Call c) {
        JsonArray all = markFavourites(c.param("userId"), true);
        JsonArray matching = new JsonArray();
        for (JsonElement e : all) {
            JsonObject p = e.getAsJsonObject();
            if (matches(p, "productType", c.param("productType")) && matches(p, "forSkin", c.param("forSkin"))
                    && matchesAny(p, c.param("effect")) && inPrice(p, c.param("minPrice"), c.param("maxPrice"))) {
                matching.add(p);
            }
        }
        int size = c.intParam("page_size", 10);
        int from = (c.intParam("pageNo", 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < matching.size() && page.size() < size; i++) page.add(matching.get(i));
        JsonObject answer = ApiServer.ok(matching.size());
        answer.add("cosSkinProductList", page);
        return answer;
    }

    private static boolean matches(JsonObject p, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || (p.has(field) && p.get(field).getAsString().contains(wanted));
    }

    private static boolean matchesAny(JsonObject p, String effects) {
        if (effects == null || effects.isEmpty()) return true;
        for (String effect : effects.split("#")) {
            if (matches(p, "effect", effect)) return true;
        }
        return false;
    }

    private static boolean inPrice(JsonObject p, String min, String max) {
        if ((min == null || min.isEmpty()) && (max == null || max.isEmpty())) return true;
        if (!p.has("price")) return false;
        double price = p.get("price").getAsDouble();
        return (min == null || min.isEmpty() || price >= Double.parseDouble(min))
                && (max == null || max.isEmpty() || price <= Double.parseDouble(max));
    }

    /** Copies of the catalogue's products with isFavourite set; only the favourites unless all. */
    private JsonArray markFavourites(String userId, boolean all) {
        Set<Long> mine = favourites(userId);
        JsonArray answer = new JsonArray();
        for (JsonObject p : list("product", "all")) {
            boolean favourite = mine.contains(p.get("id").getAsLong());
            if (all || favourite) {
                JsonObject copy = p.deepCopy();
                copy.addProperty("isFavourite", favourite);
                answer.add(copy);
            }
        }
        return answer;
    }

    /** {"result":true} once the product is (or is no longer) a favourite; false for no such product. */
    private Object favourite(ApiServer.Call c, boolean like) {
        long id = Long.parseLong(c.param("id", "0"));
        boolean known = false;
        for (JsonObject p : list("product", "all")) {
            known |= p.get("id").getAsLong() == id;
        }
        if (known) {
            if (like) favourites(c.param("userId")).add(id);
            else favourites(c.param("userId")).remove(id);
        }
        JsonObject answer = ApiServer.ok(known);
        answer.addProperty("result", known);
        return answer;
    }
}

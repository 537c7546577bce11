/*
 * Stand-in API server (see ApiServer): the endpoints of the app's community part. Articles (post
 * type 0), users' posts (type 1) with their uploaded images, comments, likes, collections,
 * reports and groups with their members are kept in memory; a few groups and articles are there
 * from the start, as the community's own content. The user is the userId the app sends.
 */
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class DscRoutes {

    /** Comments per page, as the detail screens expect. */
    static final int COMMENT_PAGE = 5;
    /** Posts per page of a group. */
    static final int GROUP_PAGE = 6;

    static final class Post {
        int id;
        int type;
        int groupId;
        int userId;
        String title = "";
        String content = "";
        String cover = "";
        boolean deleted;
        final List<String> images = new CopyOnWriteArrayList<>();
        /** "like", "collect", "report" -> users */
        final Map<String, Set<Integer>> marks = new ConcurrentHashMap<>();

        Set<Integer> marks(String kind) {
            return marks.computeIfAbsent(kind, k -> ConcurrentHashMap.newKeySet());
        }
    }

    static final class Comment {
        int id;
        int postId;
        int postType;
        int userId;
        String content;
    }

    static final class Group {
        int id;
        String name;
        String content;
        String cover = "";
        final Set<Integer> members = ConcurrentHashMap.newKeySet();
    }

    private static final String[] MARKS = {"", "like", "collect", "report"};

    private final ApiServer server;
    private final AtomicInteger ids = new AtomicInteger(800);
    private final AtomicInteger images = new AtomicInteger();
    /** "type:id" -> post */
    private final Map<String, Post> posts = new ConcurrentHashMap<>();
    private final List<Comment> comments = new CopyOnWriteArrayList<>();
    private final Map<Integer, Group> groups = new ConcurrentHashMap<>();

    DscRoutes(ApiServer server) {
        this.server = server;
        group(1, "Blackheads", "Clearing pores together");
        group(2, "Anti-aging", "Firm skin at every age");
        group(3, "Whitening", "An even, bright tone");
        article(702, 1, "Cleansing, step by step", "<p>Warm water opens the pores.</p><p>Rinse with cool water.</p>");
        article(703, 2, "Sleep and skin", "<p>Skin renews itself at night.</p>");
        // The IPL group, which the IPL screens post to and whose articles the IPL hub lists.
        group(11, "IPL hair removal", "Smooth skin with light at home");
        article(699, 11, "Before the first IPL session", "<p>Shave the area a day before.</p><p>Skip self-tanner.</p>");
        article(700, 11, "Choosing the light level", "<p>Start low and raise it one step a session.</p>");
        article(701, 11, "Care after IPL", "<p>Keep the skin out of the sun and moisturise.</p>");
        server.route("api/post/scene/list", this::home);
        server.route("api/post/postIndexById/list", call -> detail(call, 0));
        server.route("api/post/postUgcIndexById/list", call -> detail(call, 1));
        server.route("api/post/getComment/list", this::commentPage);
        server.route("api/post/saveComment", this::saveComment);
        server.route("api/post/deleteComment", this::deleteComment);
        server.route("api/post/savePostLast", this::mark);
        server.route("api/post/removePostLast", this::unmark);
        server.route("api/post/savePostUgcIndex", this::savePost);
        server.route("api/post/deleteUgcIndex", this::deletePost);
        server.route("api/post/postIndexByGroupId/list", this::groupDetail);
        server.route("api/post/ugcByGroupId/list", this::groupPosts);
        server.route("api/post/joinGroup", call -> membership(call, true));
        server.route("api/post/quitGroup", call -> membership(call, false));
    }

    private void group(int id, String name, String content) {
        Group g = new Group();
        g.id = id;
        g.name = name;
        g.content = content;
        groups.put(id, g);
    }

    private void article(int id, int groupId, String title, String html) {
        Post p = new Post();
        p.id = id;
        p.groupId = groupId;
        p.title = title;
        p.content = html;
        posts.put("0:" + id, p);
    }

    private Post post(ApiServer.Call call, int type) {
        Post p = posts.get(type + ":" + call.intParam("postIndexId", -1));
        return p == null || p.deleted && type == 0 ? null : p;
    }

    private static int user(ApiServer.Call call) {
        return call.intParam("userId", -1);
    }

    private JsonObject json(Post p, int user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("title", p.title);
        o.addProperty("fullContent", p.content);
        o.addProperty("content", p.content.replaceAll("<[^>]*>", ""));
        o.addProperty("cover", p.images.isEmpty() ? p.cover : p.images.get(0));
        o.addProperty("groupId", p.groupId);
        Group g = groups.get(p.groupId);
        o.addProperty("groupName", g == null ? "" : g.name);
        o.addProperty("sceneName", g == null ? "" : g.name);
        o.addProperty("userId", p.userId);
        o.addProperty("userName", p.type == 0 ? "Editor" : "User " + p.userId);
        o.addProperty("stateId", p.deleted ? 0 : 1);
        o.addProperty("praiseTotal", p.marks("like").size());
        o.addProperty("collectTotal", p.marks("collect").size());
        o.addProperty("commentTotal", comments(p).size());
        o.addProperty("isPraise", p.marks("like").contains(user) ? 1 : 0);
        o.addProperty("isCollect", p.marks("collect").contains(user) ? 1 : 0);
        o.addProperty("isReport", p.marks("report").contains(user) ? 1 : 0);
        return o;
    }

    /** The post's comments, newest first. */
    private List<Comment> comments(Post p) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.postId == p.id && c.postType == p.type) list.add(c);
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    /** With minId, the page after that comment; without, the given 1-based page. */
    private JsonArray commentJson(Post p, int page, int minId) {
        List<Comment> all = comments(p);
        int from = (page - 1) * COMMENT_PAGE;
        if (minId > 0) {
            from = 0;
            while (from < all.size() && all.get(from).id >= minId) from++;
        }
        JsonArray a = new JsonArray();
        for (Comment c : all.subList(Math.min(from, all.size()), Math.min(from + COMMENT_PAGE, all.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("userId", c.userId);
            o.addProperty("userName", "User " + c.userId);
            o.addProperty("content", c.content);
            a.add(o);
        }
        return a;
    }

    private Object home(ApiServer.Call call) {
        JsonArray list = new JsonArray();
        List<Group> all = new ArrayList<>(groups.values());
        all.sort((a, b) -> a.id - b.id);
        for (Group g : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("title", g.name);
            o.addProperty("sceneName", g.name);
            o.addProperty("cover", g.cover);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("groupList", list);
        body.add("pgcList", postList(0, -1, call.intParam("pgcTotal", 2), -1));
        body.add("ugcList", postList(1, -1, call.intParam("ugcTotal", 4), -1));
        return ApiServer.ok(body);
    }

    /** Live posts of a type, newest first, of one group or (-1) all, skipping the first pages. */
    private JsonArray postList(int type, int groupId, int count, int user) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.type == type && !p.deleted && (groupId < 0 || p.groupId == groupId)) list.add(p);
        }
        list.sort((a, b) -> b.id - a.id);
        JsonArray a = new JsonArray();
        for (Post p : list.subList(0, Math.min(count, list.size()))) a.add(json(p, user));
        return a;
    }

    private Object detail(ApiServer.Call call, int type) {
        Post p = post(call, type);
        if (p == null) return ApiServer.fail(202, "data not exist");
        JsonObject body = new JsonObject();
        body.add(type == 0 ? "pgcPostBean" : "postIndex", json(p, user(call)));
        if (type == 1) {
            JsonArray imgs = new JsonArray();
            for (String url : p.images) {
                JsonObject o = new JsonObject();
                o.addProperty("cover", url);
                imgs.add(o);
            }
            body.add("imgList", imgs);
        }
        body.add("postCommentList", commentJson(p, call.intParam("page", 1), 0));
        return ApiServer.ok(body);
    }

    private Object commentPage(ApiServer.Call call) {
        Post p = post(call, call.intParam("postIndexType", 0));
        if (p == null) return ApiServer.fail(202, "data not exist");
        JsonObject body = new JsonObject();
        body.add("postCommentList", commentJson(p, call.intParam("page", 1), call.intParam("minId", 0)));
        return ApiServer.ok(body);
    }

    private Object saveComment(ApiServer.Call call) {
        Post p = post(call, call.intParam("postIndexType", 0));
        String content = call.param("content", "").trim();
        if (p == null || p.deleted) return ApiServer.fail(202, "data not exist");
        if (user(call) <= 0) return ApiServer.fail(1010, "user not found");
        if (content.isEmpty()) return ApiServer.fail(400, "empty comment");
        Comment c = new Comment();
        c.id = ids.incrementAndGet();
        c.postId = p.id;
        c.postType = p.type;
        c.userId = user(call);
        c.content = content;
        comments.add(c);
        return ApiServer.ok(c.id);
    }

    private Object deleteComment(ApiServer.Call call) {
        int id = call.intParam("commentId", -1);
        for (Comment c : comments) {
            if (c.id == id) {
                if (c.userId != user(call)) return ApiServer.fail(403, "not your comment");
                comments.remove(c);
                return ApiServer.ok(true);
            }
        }
        return ApiServer.fail(202, "data not exist");
    }

    /** type 1 like, 2 collect, 3 report (with its reason); a second mark of the same kind is refused. */
    private Object mark(ApiServer.Call call) {
        Post p = post(call, call.intParam("postIndexType", 0));
        int type = call.intParam("type", 0);
        if (p == null || p.deleted) return ApiServer.fail(202, "data not exist");
        if (user(call) <= 0 || type < 1 || type > 3) return ApiServer.fail(400, "bad request");
        if (!p.marks(MARKS[type]).add(user(call))) return ApiServer.fail(409, "already done");
        if (type == 3) System.out.println("[api] post " + p.id + " reported: " + call.param("reportContent", ""));
        return ApiServer.ok(true);
    }

    private Object unmark(ApiServer.Call call) {
        Post p = post(call, call.intParam("postIndexType", 0));
        int type = call.intParam("type", 0);
        if (p == null || type < 1 || type > 2) return ApiServer.fail(400, "bad request");
        if (!p.marks(MARKS[type]).remove(user(call))) return ApiServer.fail(409, "not marked");
        return ApiServer.ok(true);
    }

    /** A new post in a group, its pictures under mFile; posting from outside joins the group. */
    private Object savePost(ApiServer.Call call) {
        Group g = groups.get(call.intParam("groupId", -1));
        String title = call.param("title", "").trim();
        if (g == null || user(call) <= 0 || title.isEmpty()) return ApiServer.fail(400, "bad request");
        Post p = new Post();
        p.id = ids.incrementAndGet();
        p.type = 1;
        p.groupId = g.id;
        p.userId = user(call);
        p.title = title;
        p.content = call.param("content", "");
        for (byte[] data : call.allFiles.getOrDefault("mFile", Collections.emptyList())) {
            String path = "api/post/image/" + images.incrementAndGet();
            server.route(path, c -> data);
            p.images.add(server.baseUrl() + path);
        }
        posts.put("1:" + p.id, p);
        g.members.add(p.userId);
        return ApiServer.ok(p.id);
    }

    /** Only the author deletes a post; it stays, marked deleted (stateId 0). */
    private Object deletePost(ApiServer.Call call) {
        Post p = post(call, 1);
        if (p == null || p.deleted) return ApiServer.fail(202, "data not exist");
        if (p.userId != user(call)) return ApiServer.fail(403, "not your post");
        p.deleted = true;
        return ApiServer.ok(true);
    }

    private Object groupDetail(ApiServer.Call call) {
        Group g = groups.get(call.intParam("groupId", -1));
        if (g == null) return ApiServer.fail(202, "data not exist");
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("groupName", g.name);
        o.addProperty("content", g.content);
        o.addProperty("cover", g.cover);
        o.addProperty("inGroup", g.members.contains(user(call)) ? 1 : 0);
        o.add("pgcPostIndex", postList(0, g.id, Integer.MAX_VALUE, user(call)));
        o.add("ugcPostIndex", postList(1, g.id, GROUP_PAGE, user(call)));
        JsonArray users = new JsonArray();
        List<Integer> members = new ArrayList<>(g.members);
        Collections.sort(members);
        for (int id : members) {
            JsonObject u = new JsonObject();
            u.addProperty("userName", "User " + id);
            u.addProperty("userPhotoUrl", "");
            users.add(u);
        }
        o.add("userList", users);
        return ApiServer.ok(o);
    }

    private Object groupPosts(ApiServer.Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray all = postList(1, call.intParam("groupId", -1), Integer.MAX_VALUE, -1);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * GROUP_PAGE; i < Math.min(page * GROUP_PAGE, all.size()); i++) a.add(all.get(i));
        return ApiServer.ok(a);
    }

    private Object membership(ApiServer.Call call, boolean join) {
        Group g = groups.get(call.intParam("id", -1));
        if (g == null || user(call) <= 0) return ApiServer.fail(400, "bad request");
        boolean changed = join ? g.members.add(user(call)) : g.members.remove(user(call));
        return changed ? ApiServer.ok(true) : ApiServer.fail(409, join ? "already in the group" : "not in the group");
    }

    /** A user's live posts, newest first, as the community shows them (Me's "my posts" reads them). */
    List<JsonObject> postsOf(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : postList(1, -1, Integer.MAX_VALUE, userId)) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The posts a user collected, newest first, deleted ones with stateId 0 (Me's "my collections" reads them). */
    List<JsonObject> collectsOf(int userId) {
        List<Post> all = new ArrayList<>(posts.values());
        all.sort((a, b) -> b.id - a.id);
        List<JsonObject> list = new ArrayList<>();
        for (Post p : all) {
            if (!p.marks("collect").contains(userId)) continue;
            JsonObject o = json(p, userId);
            o.addProperty("indexType", p.type);
            list.add(o);
        }
        return list;
    }

    /** The groups a user is in, by id, as {id, title, remark, cover} (Me's "my groups" reads them). */
    List<JsonObject> groupsOf(int userId) {
        List<Group> all = new ArrayList<>(groups.values());
        all.sort((a, b) -> a.id - b.id);
        List<JsonObject> list = new ArrayList<>();
        for (Group g : all) {
            if (!g.members.contains(userId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("title", g.name);
            o.addProperty("remark", g.content);
            o.addProperty("cover", g.cover);
            list.add(o);
        }
        return list;
    }
}

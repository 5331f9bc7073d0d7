package backend;

import backend.Backend.Req;
import backend.Backend.Resp;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The stand-in server's endpoints: a table of handlers keyed by "METHOD path". */
final class Routes {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final Object LOCK = new Object();
    private static final Map<String, Handler> TABLE = new HashMap<>();

    private Routes() {
    }

    static void on(String key, Handler h) {
        TABLE.put(key, h);
    }

    static Resp handle(Req r) throws Exception {
        String path = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        Handler h = TABLE.get(r.method + " " + path);
        if (h != null) {
            Map<String, Object> env = new LinkedHashMap<>();
            synchronized (LOCK) {
                try {
                    Object data = h.handle(r);
                    env.put("status", 200);
                    env.put("msg", "success");
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("status", f.status);
                    env.put("msg", f.getMessage());
                }
            }
            return Resp.json(env);
        }
        if (path.startsWith("files/") && r.method.matches("GET|HEAD")) {
            return file(r, path.substring(6));
        }
        if (path.equals("vod/upload")) {
            synchronized (LOCK) {
                return Uploads.vod(r);
            }
        }
        if (path.startsWith("hybrid")) {
            String title = path.length() > 7 ? path.substring(7) : "index";
            return Resp.of(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return Uploads.oss(r, path);
    }

    /** A served file; a "bytes=from-[to]" Range gets that part (206). */
    private static Resp file(Req r, String id) {
        byte[] data = Store.FILES.get(id);
        if (data == null) return Resp.of(404, "text/plain", new byte[0]);
        String range = r.header("range");
        int from = 0;
        int to = data.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split("-", -1);
            from = Integer.parseInt(ab[0].trim());
            if (!ab[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(ab[1].trim()));
        }
        String name = Store.FILE_NAMES.getOrDefault(id, "");
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".mp4") ? "video/mp4"
                : name.matches("(?i).*\\.(jpe?g|png|gif|webp)") ? "image/" + name.substring(name.lastIndexOf('.') + 1).toLowerCase().replace("jpg", "jpeg")
                : "application/octet-stream";
        if (range == null) return Resp.of(200, type, data);
        Resp part = Resp.of(206, type, Arrays.copyOfRange(data, Math.min(from, data.length), Math.max(Math.min(from, data.length), to + 1)));
        part.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        return part;
    }

    // ---- request helpers ----

    static Fail fail(int status, String msg) {
        return new Fail(status, msg);
    }

    static String q(Req r, String name) {
        String v = r.query.get(name);
        return v == null ? "" : v;
    }

    static int qi(Req r, String name, int def) {
        try {
            return Integer.parseInt(q(r, name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Map<String, Object> body(Req r) {
        if (r.body.length == 0) return new HashMap<>();
        Map<String, Object> m = Backend.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {
        }.getType());
        return m == null ? new HashMap<>() : m;
    }

    static String s(Map<String, Object> m, String name) {
        Object v = m.get(name);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v);
    }

    static int i(Map<String, Object> m, String name, int def) {
        try {
            return Integer.parseInt(s(m, name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user, or null. */
    static Map<String, Object> user(Req r) {
        String token = r.header("token");
        return token == null || token.isEmpty() ? null : Store.byId(Store.TOKENS.get(token));
    }

    /** The signed-in user; answers 401 without one. */
    static Map<String, Object> me(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) throw fail(401, "请先登录");
        return u;
    }

    static Map<String, Object> userById(String userId) {
        Map<String, Object> u = Store.byId(userId);
        return u != null && "users".equals(u.get("table")) ? u : null;
    }

    static String id(Map<String, Object> row) {
        return row == null ? "" : String.valueOf(row.get("id"));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Puts a boolean under both names Gson may look for: "name" and "isName". */
    static Map<String, Object> flag(Map<String, Object> m, String name, boolean v) {
        m.put(name, v);
        m.put("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1), v);
        return m;
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    static Map<String, Object> pageOf(String listName, List<?> all, int pageNum, int pageSize) {
        return map(listName, Store.page(all, pageNum, pageSize), "total", all.size(), "totalCount", all.size());
    }

    /** Endless feed paging: a page past the end starts over from the first. */
    static <T> List<T> cycle(List<T> all, int page, int size) {
        if (all.isEmpty() || size <= 0) return new ArrayList<>();
        int pages = (all.size() + size - 1) / size;
        return Store.page(all, (Math.max(page, 1) - 1) % pages + 1, size);
    }

    static long midnight() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static boolean today(Map<String, Object> row) {
        return ((Number) row.get("created")).longValue() >= midnight();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- shared views ----

    static Map<String, Object> memberUser(Map<String, Object> u) {
        Map<String, Object> m = map("id", id(u), "phoneNumber", u.get("phoneNumber"), "memberNickname", u.get("memberNickname"),
                "photoUrl", u.get("photoUrl"), "birthday", u.get("birthday"), "likeTotalCount", likesReceived(id(u)));
        return flag(m, "gender", Boolean.TRUE.equals(u.get("gender")));
    }

    static int likesReceived(String userId) {
        return (int) Store.all("likes").stream().filter(l -> userId.equals(ownerOf(s(l, "publishId")))).count();
    }

    static String ownerOf(String publishId) {
        Map<String, Object> p = Store.byId(publishId);
        return p == null ? "" : s(p, "publishUserId");
    }

    static boolean follows(String userId, String targetId) {
        return Store.first("follows", "userId", userId, "targetId", targetId) != null;
    }

    static boolean blocked(Map<String, Object> viewer, String userId) {
        return viewer != null && Store.first("blocks", "userId", id(viewer), "targetId", userId) != null;
    }

    /** A message in the publisher's message centre (pushType 1 like, 2 collect, 3 share, 4 comment, 5 fans, 6 publish failed, 7 reply, 9 PK). */
    static void message(String toUserId, int pushType, Map<String, Object> actor, Map<String, Object> publish, String content) {
        if (toUserId.isEmpty() || (actor != null && toUserId.equals(id(actor)))) return;
        Store.add("messages", "userId", toUserId, "pushType", pushType, "actorId", actor == null ? "" : id(actor),
                "publishId", id(publish), "content", content, "read", false);
    }

    static List<Map<String, Object>> published(String kind, Map<String, Object> viewer) {
        List<String> disliked = viewer == null ? Collections.emptyList()
                : Store.find("dislikes", "userId", id(viewer)).stream().map(d -> s(d, "publishId")).collect(Collectors.toList());
        return newestFirst(Store.where(kind + "s", p -> Integer.valueOf(1).equals(p.get("publishStatus")) && !Integer.valueOf(1).equals(p.get("delFlag"))
                && !blocked(viewer, s(p, "publishUserId")) && !disliked.contains(id(p))));
    }

    static int count(String table, String publishId, boolean beforeToday) {
        return (int) Store.find(table, "publishId", publishId).stream().filter(x -> !beforeToday || !today(x)).count();
    }

    static int comments(String publishId, boolean beforeToday) {
        return count("comments", publishId, beforeToday) + (int) Store.all("replies").stream()
                .filter(x -> publishId.equals(s(x, "publishId")) && (!beforeToday || !today(x))).count();
    }

    /** Today's counts of a post plus the viewer's own states (VideoTotalNumBean / PictureTotalNumBean). */
    static Map<String, Object> todayCount(Req r, String publishId, String publishUserId) {
        Map<String, Object> me = user(r);
        String uid = me == null ? "" : id(me);
        Map<String, Object> m = map("publishId", publishId,
                "likeCount", count("likes", publishId, false) - count("likes", publishId, true),
                "commentCount", comments(publishId, false) - comments(publishId, true),
                "shareCount", count("shares", publishId, false) - count("shares", publishId, true),
                "favoriteCount", count("favorites", publishId, false) - count("favorites", publishId, true),
                "browseCount", count("browses", publishId, false) - count("browses", publishId, true));
        String owner = ownerOf(publishId).isEmpty() ? publishUserId : ownerOf(publishId);
        m.put("likeResult", Store.first("likes", "publishId", publishId, "userId", uid) != null);
        m.put("favoriteResult", Store.first("favorites", "publishId", publishId, "userId", uid) != null);
        m.put("attentionResult", follows(uid, owner));
        return m;
    }

    static Map<String, Object> post(String kind, String publishId) {
        Map<String, Object> p = Store.byId(publishId);
        if (p == null || !(kind + "s").equals(p.get("table")) || Integer.valueOf(1).equals(p.get("delFlag"))) throw fail(500, "该资源已删除!");
        return p;
    }

    static Map<String, Object> own(Map<String, Object> row, Map<String, Object> me) {
        if (!id(me).equals(s(row, "publishUserId"))) throw fail(500, "无权操作");
        return row;
    }

    static {
        Accounts.register();
        Content.register();
        Comments.register();
        Mine.register();
        Pk.register();
        Uploads.register();
    }
}

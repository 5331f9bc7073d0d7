package backend;

import static backend.Routes.fail;
import static backend.Routes.flag;
import static backend.Routes.id;
import static backend.Routes.map;
import static backend.Routes.me;
import static backend.Routes.newestFirst;
import static backend.Routes.on;
import static backend.Routes.q;
import static backend.Routes.qi;
import static backend.Routes.s;

import backend.Backend.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Stand-in endpoints for follows, blocks, coins, messages, feedback, reports and music templates. */
final class Mine {

    private static final int[][] GROUPS = {{5}, {3, 4, 7}, {1, 2}, {6}, {9}};
    private static final String[] GROUP_NAMES = {"fansNumber", "commentsShareNumber", "likesCollectionNumber", "pushErrorNumber", "dailyPkResultNumber"};

    private Mine() {
    }

    static List<Integer> ints(Object list) {
        List<Integer> l = new ArrayList<>();
        if (list instanceof List) for (Object o : (List<?>) list) l.add(((Number) o).intValue());
        else if (list instanceof Number) l.add(((Number) list).intValue());
        return l;
    }

    static Map<String, Object> userRow(Map<String, Object> u, boolean attention, Boolean mutually) {
        Map<String, Object> m = map("id", id(u), "memberNickname", u.get("memberNickname"), "photoUrl", u.get("photoUrl"), "mutually", mutually);
        return flag(m, "attention", attention);
    }

    static Map<String, Object> feedback(Map<String, Object> u, String title, String content, Object images) {
        if (content.trim().isEmpty()) throw fail(500, "请输入反馈内容");
        Map<String, Object> f = Store.add("feedbacks", "userId", id(u), "feedbackTitle", title.isEmpty()
                ? content.substring(0, Math.min(20, content.length())) : title, "feedbackContent", content, "feedbackStatus", 1);
        f.put("lastUpdateTime", f.get("createdTime"));
        Store.add("feedbackItems", "feedbackId", id(f), "userId", id(u), "feedbackContent", content, "replyType", 1, "imageUrls", images);
        return f;
    }

    static Map<String, Object> ownFeedback(Req r, String fid) {
        Map<String, Object> f = Store.byId(fid);
        if (f == null || !"feedbacks".equals(f.get("table")) || !id(me(r)).equals(s(f, "userId"))) throw fail(500, "反馈不存在");
        return f;
    }

    static void register() {
        on("GET my-center/attention/listAttention", r -> {
            String uid = id(me(r));
            List<Map<String, Object>> all = newestFirst(Store.find("follows", "userId", uid)).stream().map(f -> Store.byId(s(f, "targetId")))
                    .map(u -> userRow(u, true, Routes.follows(id(u), uid) ? Boolean.TRUE : null)).collect(Collectors.toList());
            return Routes.pageOf("list", all, qi(r, "pageNum", 1), qi(r, "pageSize", 10));
        });
        on("GET my-center/attention/listFans", r -> {
            String uid = id(me(r));
            List<Map<String, Object>> all = newestFirst(Store.find("follows", "targetId", uid)).stream().map(f -> Store.byId(s(f, "userId")))
                    .map(u -> userRow(u, Routes.follows(uid, id(u)), Routes.follows(uid, id(u)))).collect(Collectors.toList());
            return Routes.pageOf("list", all, qi(r, "pageNum", 1), qi(r, "pageSize", 10));
        });
        on("POST my-center/shielding/addShieldingUser", r -> {
            String uid = id(me(r));
            String target = s(Routes.body(r), "userId");
            if (target.equals(uid) || Routes.userById(target) == null) throw fail(500, "无法拉黑该用户");
            if (!Routes.blocked(me(r), target)) Store.add("blocks", "userId", uid, "targetId", target);
            return null;
        });
        on("DELETE my-center/shielding/relieveShieldingUser", r -> {
            Store.remove("blocks", Store.find("blocks", "userId", id(me(r)), "targetId", q(r, "userId")));
            return null;
        });
        on("GET my-center/coinRecord/pageCoinList", r -> {
            String uid = q(r, "userId").isEmpty() ? id(me(r)) : q(r, "userId");
            List<Map<String, Object>> all = newestFirst(Store.find("coins", "userId", uid));
            return map("data", map("records", Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 20)).stream()
                    .map(c -> map("id", id(c), "tradeType", c.get("tradeType"), "tradeCoin", c.get("tradeCoin"), "createdTime", c.get("createdTime")))
                    .collect(Collectors.toList()), "total", all.size()));
        });

        // messages
        on("GET push/operation/queryUnClickNum", r -> {
            List<Map<String, Object>> unread = Store.find("messages", "userId", id(me(r)), "read", false);
            Map<String, Object> m = map("totalNumber", unread.size());
            for (int g = 0; g < GROUPS.length; g++) {
                List<Integer> types = Arrays.stream(GROUPS[g]).boxed().collect(Collectors.toList());
                m.put(GROUP_NAMES[g], (int) unread.stream().filter(x -> types.contains(Routes.i(x, "pushType", 0))).count());
            }
            return m;
        });
        on("POST push/operation/onClickOfType", r -> {
            Map<String, Object> b = Routes.body(r);
            List<Integer> types = ints(b.containsKey("pushTypeList") ? b.get("pushTypeList") : b.get("pushType"));
            Store.find("messages", "userId", id(me(r))).stream().filter(x -> types.contains(Routes.i(x, "pushType", 0))).forEach(x -> x.put("read", true));
            return null;
        });
        on("POST push/operation/queryUserAllMeg", r -> {
            Map<String, Object> b = Routes.body(r);
            List<Integer> types = ints(b.get("pushTypeList"));
            List<Map<String, Object>> all = newestFirst(Store.where("messages", x -> id(me(r)).equals(s(x, "userId"))
                    && (types.isEmpty() || types.contains(Routes.i(x, "pushType", 0)))));
            return map("data", map("pushMegInfoResVOList", Store.page(all, Routes.i(b, "page", 1), Routes.i(b, "rows", 10)).stream().map(x -> {
                Map<String, Object> actor = Store.byId(s(x, "actorId"));
                Map<String, Object> p = Store.byId(s(x, "publishId"));
                return map("id", id(x), "pushType", x.get("pushType"), "content", x.get("content"), "createdTime", x.get("createdTime"),
                        "businessId", x.get("publishId"), "businessUserId", x.get("actorId"),
                        "memberNickname", actor == null ? "" : actor.get("memberNickname"), "photoUrl", actor == null ? "" : actor.get("photoUrl"),
                        "publishType", p != null && "pictures".equals(p.get("table")) ? 1 : 0, "sourceType", p != null && "pictures".equals(p.get("table")) ? "1" : "0",
                        "publishCoverUrl", p == null ? "" : Content.cover(p), "publishTitle", p == null ? "" : p.get("publishTitle"));
            }).collect(Collectors.toList())));
        });

        // reports and feedback
        on("GET my-center/contentReport/getReportList", r -> {
            List<Map<String, Object>> reasons = Store.find("reportReasons", "feedbackType", q(r, "feedbackType"));
            return reasons.isEmpty() ? List.of() : List.of(map("contentType", q(r, "feedbackType"), "contentList", reasons.stream()
                    .map(x -> flag(map("contentId", id(x), "contentName", x.get("contentName")), "flag", Boolean.TRUE.equals(x.get("flag"))))
                    .collect(Collectors.toList())));
        });
        on("POST my-center/contentReport/addReport", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = Routes.body(r);
            if (Routes.i(b, "reportType", 0) == 5) {
                feedback(u, "", s(b, "feedbackInfo"), b.get("imageUrls"));
            } else {
                Store.add("reports", "userId", id(u), "targetId", s(b, "id"), "contentId", s(b, "contentId"), "reportType", Routes.i(b, "reportType", 0),
                        "feedbackInfo", s(b, "feedbackInfo"), "imageUrls", b.get("imageUrls"));
            }
            return null;
        });
        on("POST my-center/feedback/addFeedback", r -> {
            Map<String, Object> b = Routes.body(r);
            Map<String, Object> u = Routes.user(r);
            Store.add("playFeedbacks", "userId", u == null ? "" : id(u), "contentId", s(b, "contentId"), "feedbackInfo", s(b, "feedbackInfo"),
                    "publishId", s(b, "publishId"));
            return null;
        });
        on("POST my-center/userFeedback/addUserFeedback", r -> {
            Map<String, Object> b = Routes.body(r);
            feedback(me(r), s(b, "feedbackTitle"), s(b, "feedbackContent"), b.get("imageList"));
            return null;
        });
        on("GET my-center/userFeedback/queryPageList", r -> {
            List<Map<String, Object>> all = newestFirst(Store.find("feedbacks", "userId", id(me(r))));
            return map("data", Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream().map(f -> map("id", id(f),
                    "feedbackTitle", f.get("feedbackTitle"), "feedbackContent", f.get("feedbackContent"), "feedbackStatus", f.get("feedbackStatus"),
                    "lastUpdateTime", f.get("lastUpdateTime"))).collect(Collectors.toList()), "total", all.size());
        });
        on("GET my-center/userFeedback/queryFeedbackDetails", r -> {
            ownFeedback(r, q(r, "reportId"));
            List<Map<String, Object>> all = newestFirst(Store.find("feedbackItems", "feedbackId", q(r, "reportId")));
            return map("data", Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 20)).stream().map(x -> {
                Map<String, Object> u = Store.byId(s(x, "userId"));
                return map("userName", u == null ? "" : u.get("memberNickname"), "userImageUrl", u == null ? "" : u.get("photoUrl"),
                        "createTime", x.get("createdTime"), "feedbackContent", x.get("feedbackContent"), "replyType", x.get("replyType"),
                        "imageUrls", x.get("imageUrls"));
            }).collect(Collectors.toList()), "total", all.size());
        });
        on("POST my-center/userFeedback/addUserReplyFeedback", r -> {
            Map<String, Object> b = Routes.body(r);
            Map<String, Object> f = ownFeedback(r, s(b, "id"));
            if (s(b, "feedbackContent").trim().isEmpty()) throw fail(500, "请输入反馈内容");
            Map<String, Object> x = Store.add("feedbackItems", "feedbackId", id(f), "userId", f.get("userId"), "feedbackContent", s(b, "feedbackContent"),
                    "replyType", 1, "imageUrls", b.get("imageList"));
            f.put("lastUpdateTime", x.get("createdTime"));
            return null;
        });
        on("POST my-center/userFeedback/userFeedbackConfirmSuc", r -> {
            Map<String, Object> f = ownFeedback(r, s(Routes.body(r), "id"));
            f.put("feedbackStatus", 6);
            f.put("lastUpdateTime", Store.now());
            return null;
        });

        // music templates
        on("POST my-center/musicTemplate/pageList", r -> {
            Map<String, Object> b = Routes.body(r);
            List<Map<String, Object>> all = Store.where("musics", m -> s(m, "musicTitle").contains(s(b, "musicTitle")));
            return map("data", Store.page(all, Routes.i(b, "page", 1), Routes.i(b, "rows", 10)), "total", all.size());
        });
        for (String counter : new String[]{"quoteCount", "auditionCount"}) {
            on("GET my-center/musicTemplate/add" + Character.toUpperCase(counter.charAt(0)) + counter.substring(1), r -> {
                Map<String, Object> m = Store.byId(q(r, "id"));
                if (m == null || !"musics".equals(m.get("table"))) throw fail(500, "音乐不存在");
                m.put(counter, Routes.i(m, counter, 0) + 1);
                return null;
            });
        }
    }
}

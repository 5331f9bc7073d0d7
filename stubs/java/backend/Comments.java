package backend;

import static backend.Routes.fail;
import static backend.Routes.flag;
import static backend.Routes.id;
import static backend.Routes.map;
import static backend.Routes.me;
import static backend.Routes.on;
import static backend.Routes.q;
import static backend.Routes.qi;
import static backend.Routes.s;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Stand-in endpoints for comments, replies, pins/essence and the suggested comments. */
final class Comments {

    private Comments() {
    }

    static Map<String, Object> comment(Map<String, Object> c, Map<String, Object> viewer) {
        Map<String, Object> u = Store.byId(s(c, "userId"));
        String owner = Routes.ownerOf(s(c, "publishId"));
        Map<String, Object> m = map("id", id(c), "publishId", c.get("publishId"), "commentContent", c.get("content"),
                "commentUserId", c.get("userId"), "commentUserName", u.get("memberNickname"), "commUserPhoto", u.get("photoUrl"),
                "commentTime", c.get("createdTime"), "replyCount", Store.find("replies", "commentId", id(c)).size(),
                "commentSign", c.get("commentSign"), "datatype", Routes.i(c, "commentSign", 0) == 2 ? 1 : 0);
        flag(m, "author", owner.equals(s(c, "userId")));
        return flag(m, "userRelease", viewer != null && owner.equals(id(viewer)));
    }

    static Map<String, Object> reply(Map<String, Object> x) {
        Map<String, Object> u = Store.byId(s(x, "userId"));
        return map("id", id(x), "replyContent", x.get("content"), "replyTime", x.get("createdTime"), "dataType", 0,
                "replyUserId", x.get("userId"), "replyUserName", u.get("memberNickname"), "replyPhoto", u.get("photoUrl"));
    }

    static void register() {
        for (String kind : new String[]{"video", "picture"}) {
            String base = "comment/" + kind + "/";
            on("POST " + base + "addComment", r -> {
                Map<String, Object> u = me(r);
                Map<String, Object> b = Routes.body(r);
                if (s(b, "commentContent").trim().isEmpty()) throw fail(500, "请输入评论内容");
                Map<String, Object> p = Routes.post(kind, s(b, "publishId"));
                Map<String, Object> c = Store.add("comments", "publishId", id(p), "userId", id(u), "content", s(b, "commentContent"), "commentSign", 0);
                Routes.message(s(p, "publishUserId"), 4, u, p, s(b, "commentContent"));
                return id(c);
            });
            on("DELETE " + base + "deleteComment", r -> {
                Map<String, Object> u = me(r);
                Map<String, Object> c = Store.byId(q(r, "commentId"));
                if (c == null || !"comments".equals(c.get("table"))) throw fail(500, "评论不存在");
                if (!id(u).equals(s(c, "userId")) && !id(u).equals(Routes.ownerOf(s(c, "publishId")))) throw fail(500, "无权删除");
                Store.remove("replies", Store.find("replies", "commentId", id(c)));
                Store.remove("comments", List.of(c));
                return null;
            });
            on("POST " + base + "addReply", r -> {
                Map<String, Object> u = me(r);
                Map<String, Object> b = Routes.body(r);
                Map<String, Object> c = Store.byId(s(b, "commentId"));
                if (c == null || !"comments".equals(c.get("table"))) throw fail(500, "评论不存在");
                if (s(b, "replyContent").trim().isEmpty()) throw fail(500, "请输入回复内容");
                Map<String, Object> x = Store.add("replies", "commentId", id(c), "publishId", c.get("publishId"), "userId", id(u), "content", s(b, "replyContent"));
                Routes.message(s(c, "userId"), 7, u, Store.byId(s(c, "publishId")), s(b, "replyContent"));
                return id(x);
            });
            on("DELETE " + base + "deleteReply", r -> {
                Map<String, Object> u = me(r);
                Map<String, Object> x = Store.byId(q(r, "replyId"));
                if (x == null || !"replies".equals(x.get("table"))) throw fail(500, "回复不存在");
                if (!id(u).equals(s(x, "userId")) && !id(u).equals(Routes.ownerOf(s(x, "publishId")))) throw fail(500, "无权删除");
                Store.remove("replies", List.of(x));
                return null;
            });
            on("GET " + base + "commentSign", r -> {
                Map<String, Object> u = me(r);
                Map<String, Object> c = Store.byId(q(r, "commentId"));
                if (c == null || !"comments".equals(c.get("table"))) throw fail(500, "评论不存在");
                if (!id(u).equals(Routes.ownerOf(s(c, "publishId")))) throw fail(500, "无权操作");
                int sign = qi(r, "commentSign", 0);
                if (sign == 2 && Routes.i(c, "commentSign", 0) != 2 && Store.find("comments", "publishId", c.get("publishId"), "commentSign", 2).size() >= 3) {
                    throw fail(500, "最多置顶3条评论");
                }
                c.put("commentSign", sign);
                return null;
            });
            String idName = "video".equals(kind) ? "videoPublishId" : "picturePublishId";
            on("GET " + base + "pageComment", r -> {
                Map<String, Object> viewer = Routes.user(r);
                List<Map<String, Object>> all = Routes.newestFirst(Store.find("comments", "publishId", q(r, idName)));
                all.sort(Comparator.comparingInt(c -> Routes.i(c, "commentSign", 0) == 2 ? 0 : 1));
                return map(kind + "CommentVos", Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream()
                        .map(c -> comment(c, viewer)).collect(Collectors.toList()), "totalCount", all.size());
            });
            String parent = "video".equals(kind) ? "videoCommentId" : "pictureCommentId";
            on("GET " + base + "pageReply", r -> {
                List<Map<String, Object>> all = Routes.newestFirst(Store.find("replies", "commentId", q(r, parent)));
                return map(kind + "ReplyVos", Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream()
                        .map(Comments::reply).collect(Collectors.toList()), "totalCount", all.size());
            });
        }
        on("GET comment/alternative/pageComment", r -> map("alternativeComments", Store.page(Store.all("alternativeComments"),
                qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream().map(a -> map("id", id(a), "commentContent", a.get("commentContent")))
                .collect(Collectors.toList())));
        on("GET comment/alternative/quoteCount", r -> {
            Map<String, Object> a = Store.byId(q(r, "commentId"));
            if (a == null) throw fail(500, "评论不存在");
            a.put("quoteCount", Routes.i(a, "quoteCount", 0) + 1);
            return null;
        });
    }
}

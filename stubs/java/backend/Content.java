package backend;

import static backend.Routes.count;
import static backend.Routes.cycle;
import static backend.Routes.fail;
import static backend.Routes.flag;
import static backend.Routes.id;
import static backend.Routes.map;
import static backend.Routes.me;
import static backend.Routes.newestFirst;
import static backend.Routes.on;
import static backend.Routes.ownerOf;
import static backend.Routes.q;
import static backend.Routes.qi;
import static backend.Routes.s;
import static backend.Routes.user;

import backend.Backend.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Stand-in endpoints for video and picture posts: feeds, details, reactions, publishing. */
final class Content {

    private Content() {
    }

    static Map<String, Object> author(Map<String, Object> post) {
        Map<String, Object> u = Store.byId(s(post, "publishUserId"));
        return u == null ? map() : u;
    }

    static String cover(Map<String, Object> p) {
        Object urls = p.get("pictureUrlList");
        return urls instanceof List && !((List<?>) urls).isEmpty() ? String.valueOf(((List<?>) urls).get(0)) : s(p, "publishCoverUrl");
    }

    /** The music a video was published with, or null (the app then shows the author's 作品原声). */
    static Map<String, Object> music(Map<String, Object> v) {
        return s(v, "attachMusicId").isEmpty() ? null : map("attachMusicId", v.get("attachMusicId"), "attachMusicName", v.get("attachMusicName"));
    }

    /** A feed item (VideoRecommendBean); videos in a running PK carry both PK records. */
    static Map<String, Object> feedItem(Map<String, Object> v) {
        Map<String, Object> a = author(v);
        String vid = id(v);
        Map<String, Object> m = map("videoPublishId", vid, "authorId", v.get("publishUserId"), "authorName", a.get("memberNickname"),
                "authorHeadPortraitUrl", a.get("photoUrl"), "publishTitle", v.get("publishTitle"), "publishCoverUrl", v.get("publishCoverUrl"),
                "videoUrl", v.get("videoUrl"), "fileId", v.get("fileId"),
                "likeCount", count("likes", vid, true), "commentCount", Routes.comments(vid, true),
                "shareCount", count("shares", vid, true), "favoriteCount", count("favorites", vid, true),
                "videoDetailsAttachMusic", music(v));
        Map<String, Object> rec = Pk.running(vid);
        if (rec != null) {
            Map<String, Object> rival = Store.byId(s(rec, "rivalActivityRecordId"));
            m.put("activityFlag", 1);
            m.put("activityRecord", Pk.pkRecord(rec));
            m.put("rivalActivityRecord", Pk.pkRecord(rival));
            m.put("pkHeatValue", Routes.i(rec, "todayHot", 0) + Routes.i(rival, "todayHot", 0));
        }
        return m;
    }

    static Map<String, Object> pictureItem(Map<String, Object> p, Map<String, Object> viewer) {
        Map<String, Object> a = author(p);
        Map<String, Object> m = map("imagePublishId", id(p), "authorId", p.get("publishUserId"), "authorName", a.get("memberNickname"),
                "authorHeadPortraitUrl", a.get("photoUrl"), "publishTitle", p.get("publishTitle"), "pictureBrowseUrl", cover(p),
                "likeCount", count("likes", id(p), false));
        return flag(m, "like", viewer != null && Store.first("likes", "publishId", id(p), "userId", id(viewer)) != null);
    }

    static Map<String, Object> dynamic(Map<String, Object> p) {
        boolean video = "videos".equals(p.get("table"));
        return map("id", id(p), "publishType", video ? 0 : 1, "publishStatus", p.get("publishStatus"), "publishUserId", p.get("publishUserId"),
                "publishTitle", p.get("publishTitle"), "publishCoverUrl", cover(p), "browseCount", count("browses", id(p), false),
                "reason", p.get("reason"), "createdTime", p.get("createdTime"));
    }

    /** like / favorite / share of a post, with the publisher's message. */
    static void react(Req r, String kind, String table, int pushType, String publishId) {
        Map<String, Object> u = me(r);
        Map<String, Object> p = Routes.post(kind, publishId);
        if (!"shares".equals(table) && Store.first(table, "publishId", publishId, "userId", id(u)) != null) return;
        Store.add(table, "publishId", publishId, "userId", id(u), "kind", kind);
        Routes.message(s(p, "publishUserId"), pushType, u, p, s(p, "publishTitle"));
    }

    static void unreact(Req r, String table, String publishId) {
        Store.remove(table, Store.find(table, "publishId", publishId, "userId", id(me(r))));
    }

    static void register() {
        for (String kind : new String[]{"video", "picture"}) {
            String idName = kind + "PublishId";
            on("POST " + kind + "/like/addLike", r -> {
                react(r, kind, "likes", 1, s(Routes.body(r), "publishId"));
                return null;
            });
            on("DELETE " + kind + "/like/cancelLike", r -> {
                unreact(r, "likes", q(r, idName));
                return null;
            });
            on("POST " + kind + "/favorite/addFavorite", r -> {
                react(r, kind, "favorites", 2, s(Routes.body(r), "publishId"));
                return null;
            });
            on("DELETE " + kind + "/favorite/cancelFavorite", r -> {
                unreact(r, "favorites", q(r, idName));
                return null;
            });
            on("POST " + kind + "/share/addShare", r -> {
                react(r, kind, "shares", 3, s(Routes.body(r), "publishId"));
                return null;
            });
            on("POST " + kind + "/dislike/addDislike", r -> {
                Map<String, Object> u = me(r);
                Store.add("dislikes", "userId", id(u), "publishId", s(Routes.body(r), idName));
                return null;
            });
            on("GET " + kind + "/browse/addCount", r -> {
                Routes.post(kind, q(r, idName));
                Map<String, Object> u = user(r);
                Store.add("browses", "publishId", q(r, idName), "userId", u == null ? "" : id(u));
                return null;
            });
        }
        on("GET my-center/attention/addAttention", r -> {
            Map<String, Object> u = me(r);
            String target = q(r, "attentionUserId");
            if (target.equals(id(u))) throw fail(500, "不能关注自己");
            if (Routes.userById(target) == null) throw fail(500, "用户不存在");
            if (!Routes.follows(id(u), target)) {
                Store.add("follows", "userId", id(u), "targetId", target);
                Routes.message(target, 5, u, null, "");
            }
            return null;
        });
        on("DELETE my-center/attention/cancelAttention", r -> {
            Store.remove("follows", Store.find("follows", "userId", id(me(r)), "targetId", q(r, "attentionUserId")));
            return null;
        });

        // video
        on("GET video/index/queryIndexVideoRecommendData", r -> {
            List<Map<String, Object>> all = Routes.published("video", user(r)).stream()
                    .filter(v -> Pk.running(id(v)) == null || Routes.i(Pk.running(id(v)), "initiator", 0) == 0).collect(Collectors.toList());
            return map("indexVos", cycle(all, qi(r, "currentPage", 1), qi(r, "pageSize", 20)).stream().map(Content::feedItem)
                    .collect(Collectors.toList()), "total", all.size());
        });
        on("GET video/index/queryIndexMorePkVideo", r -> {
            List<Map<String, Object>> all = Routes.published("video", user(r)).stream().filter(v -> Pk.running(id(v)) != null)
                    .collect(Collectors.toList());
            return map("morePkVos", Store.page(all, qi(r, "currentPage", 1), qi(r, "pageSize", 10)).stream().map(Content::feedItem)
                    .collect(Collectors.toList()), "total", all.size());
        });
        on("GET video/index/queryPkVideoDetails", r -> List.of(feedItem(Routes.post("video", q(r, "videoPublishId")))));
        on("GET video/index/queryTodayCount", r -> Routes.todayCount(r, q(r, "videoPublishId"), q(r, "publishUserId")));
        on("GET video/videoPublish/getContentPublishById", r -> {
            Map<String, Object> v = Store.byId(q(r, "publishId"));
            if (v == null || !"videos".equals(v.get("table"))) return null;
            Map<String, Object> a = author(v);
            String vid = id(v);
            return map("id", vid, "publishUserId", v.get("publishUserId"), "publishUserName", a.get("memberNickname"),
                    "publishUserPhotoUrl", a.get("photoUrl"), "publishTitle", v.get("publishTitle"), "attachMusicName", v.get("attachMusicName"),
                    "publishCoverUrl", v.get("publishCoverUrl"), "publishStatus", v.get("publishStatus"),
                    "likeCount", count("likes", vid, false), "commentCount", Routes.comments(vid, false),
                    "shareCount", count("shares", vid, false), "favoriteCount", count("favorites", vid, false),
                    "contentDetails", List.of(map("fileId", v.get("fileId"), "fileUrl", v.get("videoUrl"), "delFlag", v.get("delFlag"))));
        });
        on("DELETE video/videoPublish/deleteVideo", r -> {
            Routes.own(Routes.post("video", q(r, "videoPublishId")), me(r)).put("delFlag", 1);
            return null;
        });
        on("POST video/videoPublish/updateVideoPublishTitle", r -> retitle(r, "video"));
        on("POST picture/picturePublish/updatePicturePublishTitle", r -> retitle(r, "picture"));
        on("POST video/videoPublish/pagePublishByUserId", r -> {
            Map<String, Object> b = Routes.body(r);
            Map<String, Object> viewer = user(r);
            String uid = s(b, "publishUser");
            boolean self = viewer != null && id(viewer).equals(uid);
            List<Map<String, Object>> all = new ArrayList<>(Store.find("videos", "publishUserId", uid));
            all.addAll(Store.find("pictures", "publishUserId", uid));
            all.removeIf(p -> Integer.valueOf(1).equals(p.get("delFlag")) || (!self && !Integer.valueOf(1).equals(p.get("publishStatus"))));
            all.sort((x, y) -> Long.compare(((Number) y.get("created")).longValue(), ((Number) x.get("created")).longValue()));
            return map("data", Store.page(all, Routes.i(b, "page", 1), Routes.i(b, "rows", 10)).stream().map(Content::dynamic)
                    .collect(Collectors.toList()), "total", all.size());
        });
        on("GET video/videoPublish/queryActivityVideos", r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> all = newestFirst(Store.where("videos", v -> id(u).equals(s(v, "publishUserId"))
                    && Integer.valueOf(1).equals(v.get("publishStatus")) && !Integer.valueOf(1).equals(v.get("delFlag")) && Pk.running(id(v)) == null));
            return map("data", Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream()
                    .map(v -> map("id", id(v), "publishUserId", v.get("publishUserId"), "publishTitle", v.get("publishTitle"),
                            "publishCoverUrl", v.get("publishCoverUrl"), "publishType", 0)).collect(Collectors.toList()), "total", all.size());
        });

        // picture
        on("POST picture/picturePublish/savePicturePublish", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = Routes.body(r);
            List<Map<String, Object>> details = new ArrayList<>();
            if (b.get("pictureDetails") instanceof List) for (Object o : (List<?>) b.get("pictureDetails")) details.add((Map<String, Object>) o);
            if (details.isEmpty()) throw fail(500, "请选择图片");
            details.sort((x, y) -> Routes.i(x, "sortNum", 0) - Routes.i(y, "sortNum", 0));
            return id(Store.add("pictures", "publishUserId", id(u), "publishTitle", s(b, "publishTitle"), "publishBody", s(b, "publishBody"),
                    "pictureUrlList", details.stream().map(d -> s(d, "fileUrl")).collect(Collectors.toList()),
                    "publishStatus", 1, "delFlag", 0));
        });
        on("DELETE picture/picturePublish/deletePicture", r -> {
            Routes.own(Routes.post("picture", q(r, "picturePublishId")), me(r)).put("delFlag", 1);
            return null;
        });
        on("GET picture/community/queryPictureDetails", r -> {
            Map<String, Object> p = Store.byId(q(r, "picturePublishId"));
            if (p == null || !"pictures".equals(p.get("table")) || Integer.valueOf(1).equals(p.get("delFlag"))) return null;
            Map<String, Object> a = author(p);
            String pid = id(p);
            return map("id", pid, "publishUserId", p.get("publishUserId"), "authorHeadAddress", a.get("photoUrl"), "authorName", a.get("memberNickname"),
                    "pictureTitle", p.get("publishTitle"), "pictureBody", p.get("publishBody"), "pictureUrlList", p.get("pictureUrlList"),
                    "createdTime", p.get("createdTime"), "browseCount", count("browses", pid, true), "commentCount", Routes.comments(pid, true),
                    "favoriteCount", count("favorites", pid, true), "likeCount", count("likes", pid, true));
        });
        on("GET picture/community/queryTodayCount", r -> Routes.todayCount(r, q(r, "picturePublishId"), q(r, "publishUserId")));
        on("GET picture/community/queryCommunityImageRecommend", r -> {
            Map<String, Object> viewer = user(r);
            List<Map<String, Object>> all = Routes.published("picture", viewer);
            return map("communityVos", cycle(all, qi(r, "currentPage", 1), qi(r, "pageSize", 20)).stream()
                    .map(p -> pictureItem(p, viewer)).collect(Collectors.toList()), "total", String.valueOf(all.size()));
        });
        on("GET picture/community/getCommunityImageRecommend", r -> {
            Map<String, Object> viewer = user(r);
            return Store.page(Routes.published("picture", viewer), 1, 10).stream().map(p -> pictureItem(p, viewer)).collect(Collectors.toList());
        });
        on("GET picture/community/getAttentionPictureList", r -> {
            Map<String, Object> u = me(r);
            return Store.page(Routes.published("picture", u).stream().filter(p -> Routes.follows(id(u), s(p, "publishUserId")))
                    .collect(Collectors.toList()), qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream()
                    .map(p -> pictureItem(p, u)).collect(Collectors.toList());
        });
        feign("pageLike", "likes", "adminLikeVos", "like");
        feign("pageShare", "shares", "adminShareVos", "share");
        feign("pageFavorite", "favorites", "adminFavoriteVos", "favorite");

        // mine: liked and favourite posts
        mineList("GET my-center/like/listLike", "likes", "likeVos", "likeType", "hasPraise");
        mineList("GET my-center/favorite/listFavorite", "favorites", "favoriteVos", "favoriteType", "hasCollect");
    }

    private static Object retitle(Req r, String kind) {
        Map<String, Object> b = Routes.body(r);
        if (s(b, "publishTitle").trim().isEmpty()) throw fail(500, "请输入标题");
        Routes.own(Routes.post(kind, s(b, "id")), me(r)).put("publishTitle", s(b, "publishTitle"));
        return null;
    }

    /** Who liked / shared / favourited a post. */
    private static void feign(String path, String table, String listName, String word) {
        on("GET picture/feign/" + path, r -> {
            List<Map<String, Object>> all = newestFirst(Store.find(table, "publishId", q(r, "publishId")));
            return map(listName, Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream().map(x -> {
                Map<String, Object> u = Store.byId(s(x, "userId"));
                return map("id", id(x), "publishId", x.get("publishId"), word + "UserId", x.get("userId"),
                        word + "UserNickname", u.get("memberNickname"), "photoUrl", u.get("photoUrl"),
                        word + "Type", "video".equals(x.get("kind")) ? 0 : 1, word + "Time", x.get("createdTime"));
            }).collect(Collectors.toList()), "totalCount", all.size());
        });
    }

    private static void mineList(String key, String table, String listName, String typeName, String flagName) {
        on(key, r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> all = newestFirst(Store.find(table, "userId", id(u)));
            List<Map<String, Object>> rows = Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream().map(x -> {
                Map<String, Object> p = Store.byId(s(x, "publishId"));
                Map<String, Object> a = p == null ? map() : author(p);
                Map<String, Object> m = map("id", id(x), typeName, "video".equals(x.get("kind")) ? 0 : 1, "publishId", x.get("publishId"),
                        "publishUserId", ownerOf(s(x, "publishId")), "publishTitle", p == null ? "" : p.get("publishTitle"),
                        "sourceUrl", p == null ? "" : "videos".equals(p.get("table")) ? p.get("videoUrl") : cover(p),
                        "publishCoverUrl", p == null ? "" : cover(p), "publishUserNickname", a.get("memberNickname"), "photoUrl", a.get("photoUrl"),
                        "sourceDelFlag", p == null || Integer.valueOf(1).equals(p.get("delFlag")) ? 1 : 0);
                return flag(m, flagName, true);
            }).collect(Collectors.toList());
            return map(listName, rows, "totalCount", all.size());
        });
    }
}

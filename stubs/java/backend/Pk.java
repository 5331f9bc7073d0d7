package backend;

import static backend.Routes.fail;
import static backend.Routes.id;
import static backend.Routes.map;
import static backend.Routes.me;
import static backend.Routes.on;
import static backend.Routes.q;
import static backend.Routes.qi;
import static backend.Routes.s;

import backend.Backend.Ws;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/** Stand-in for the PK activity: matching, records, rankings, prizes and the join/assist websocket. */
final class Pk {

    private static final Map<String, Set<Ws>> ROOMS = new ConcurrentHashMap<>();

    private Pk() {
    }

    static Map<String, Object> current() {
        List<Map<String, Object>> all = Store.all("activities");
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    static long endSecond(Map<String, Object> rec) {
        return rec == null ? 0 : Math.max(0, (((Number) rec.getOrDefault("endAt", 0L)).longValue() - System.currentTimeMillis()) / 1000);
    }

    /** Ends every matched PK whose time is up: results, settled hot, PK-result messages and the winners' daily prizes. */
    static void settle() {
        for (Map<String, Object> rec : Store.find("records", "matchStatus", 1, "pkResult", 0)) {
            Map<String, Object> rival = Store.byId(s(rec, "rivalActivityRecordId"));
            if (endSecond(rec) > 0 || rival == null || Routes.i(rival, "pkResult", 0) != 0) continue;
            int a = Routes.i(rec, "todayHot", 0);
            int b = Routes.i(rival, "todayHot", 0);
            for (Map<String, Object>[] side : new Map[][]{{rec, rival}, {rival, rec}}) {
                int mine = Routes.i(side[0], "todayHot", 0);
                int other = Routes.i(side[1], "todayHot", 0);
                side[0].put("pkResult", mine > other ? 1 : mine < other ? 2 : 3);
                side[0].put("hotCount", Routes.i(side[0], "hotCount", 0) + mine);
                Routes.message(s(side[0], "memberUserId"), 9, null, Store.byId(s(side[0], "publishId")), mine > other ? "PK成功" : mine < other ? "PK失败" : "PK平局");
                if (mine > other) {
                    for (Map<String, Object> prize : Store.find("prizes", "activityDeployId", side[0].get("activityDeployId"), "activityPrizeType", 0)) {
                        Store.add("grants", "userId", side[0].get("memberUserId"), "recordId", id(side[0]), "prizeId", id(prize),
                                "activityDeployId", side[0].get("activityDeployId"), "pkDate", side[0].get("pkDate"), "prizeGrantStatus", 0,
                                "hotCount", side[0].get("hotCount"), "topNum", 1);
                    }
                }
            }
        }
    }

    /** Grants the season prizes (types 1-5, by rank) of every activity whose endAt has passed, once. */
    static void settleSeasons() {
        for (Map<String, Object> a : Store.where("activities", x -> x.get("endAt") instanceof Number && !x.containsKey("granted")
                && ((Number) x.get("endAt")).longValue() <= System.currentTimeMillis())) {
            a.put("granted", true);
            for (int type = 1; type <= 5; type++) {
                for (Map<String, Object> row : ranking(id(a), type == 1 ? 0 : type == 5 ? 4 : type - 1)) {
                    int rank = Routes.i(row, "topNum", 0);
                    for (Map<String, Object> p : Store.find("prizes", "activityDeployId", id(a), "activityPrizeType", type)) {
                        if (Routes.i(p, "startRank", 0) <= rank && rank <= Routes.i(p, "endRank", 0)) {
                            Store.add("grants", "userId", row.get("memberUserId"), "prizeId", id(p), "activityDeployId", id(a),
                                    "activityPrizeType", type, "prizeGrantStatus", 0, "hotCount", row.get("hotCount"), "topNum", rank);
                        }
                    }
                }
            }
        }
    }

    /** The matched, still running PK record of a video, or null. */
    static Map<String, Object> running(String videoId) {
        settle();
        return Store.first("records", "publishId", videoId, "matchStatus", 1, "pkResult", 0);
    }

    static Map<String, Object> activity(Map<String, Object> rec) {
        Map<String, Object> a = Store.byId(s(rec, "activityDeployId"));
        return a == null ? map() : a;
    }

    /** PkRecord as the feed shows it; rivalBehaviorVo holds the counts before today (the app adds today's). */
    static Map<String, Object> pkRecord(Map<String, Object> rec) {
        Map<String, Object> v = Store.byId(s(rec, "publishId"));
        Map<String, Object> u = Store.byId(s(rec, "memberUserId"));
        Map<String, Object> rival = Store.byId(s(rec, "rivalActivityRecordId"));
        Map<String, Object> counts = map("publishId", id(v), "likeCount", Routes.count("likes", id(v), true),
                "commentCount", Routes.comments(id(v), true), "shareCount", Routes.count("shares", id(v), true),
                "favoriteCount", Routes.count("favorites", id(v), true));
        return map("id", id(rec), "activityDeployId", rec.get("activityDeployId"), "activityName", activity(rec).get("activityName"),
                "seasonNum", activity(rec).get("seasonNum"), "hotCount", rec.get("hotCount"), "initiator", rec.get("initiator"),
                "memberUserId", rec.get("memberUserId"), "publishId", id(v), "publishCoverUrl", v.get("publishCoverUrl"),
                "publishTitle", v.get("publishTitle"), "publishVideoId", v.get("fileId"), "rivalActivityRecordId", rec.get("rivalActivityRecordId"),
                "rivalUserId", rec.get("rivalUserId"), "pkDate", rec.get("pkDate"), "pkResult", rec.get("pkResult"),
                "todayHot", rec.get("todayHot"), "rivalTodayHot", rival == null ? 0 : rival.get("todayHot"),
                "memberUserVo", map("memberNickname", u.get("memberNickname"), "photoUrl", u.get("photoUrl")), "rivalBehaviorVo", counts,
                "videoDetailsAttachMusic", Content.music(v));
    }

    /** HistoryPkInfoBean.ActivityRecords (with the rival's side as rivalPkDetail). */
    static Map<String, Object> history(Map<String, Object> rec, boolean withRival) {
        Map<String, Object> v = Store.byId(s(rec, "publishId"));
        Map<String, Object> u = Store.byId(s(rec, "memberUserId"));
        Map<String, Object> m = map("id", id(rec), "memberUserId", rec.get("memberUserId"), "memberUserName", u.get("memberNickname"),
                "photoUrl", u.get("photoUrl"), "publishId", id(v), "publishCoverUrl", v.get("publishCoverUrl"), "publishTitle", v.get("publishTitle"),
                "publishVideoId", v.get("fileId"), "activityDeployId", rec.get("activityDeployId"), "activityName", activity(rec).get("activityName"),
                "seasonNum", activity(rec).get("seasonNum"), "rivalActivityRecordId", rec.get("rivalActivityRecordId"), "rivalUserId", rec.get("rivalUserId"),
                "pkDate", rec.get("pkDate"), "initiator", rec.get("initiator"), "matchStatus", rec.get("matchStatus"), "pkResult", rec.get("pkResult"),
                "hotCount", Routes.i(rec, "hotCount", 0) + (Routes.i(rec, "pkResult", 0) == 0 ? Routes.i(rec, "todayHot", 0) : 0));
        Map<String, Object> rival = Store.byId(s(rec, "rivalActivityRecordId"));
        if (withRival && rival != null) m.put("rivalPkDetail", history(rival, false));
        return m;
    }

    static Map<String, Object> prize(Map<String, Object> p) {
        return map("prizeId", id(p), "prizeName", p.get("prizeName"), "prizeImagesUrl", p.get("prizeImagesUrl"),
                "prizeCost", p.get("prizeCost"), "prizeCount", p.get("prizeCount"));
    }

    static Map<String, Object> grant(Map<String, Object> g) {
        if (g == null) return null;
        Map<String, Object> a = Store.byId(s(g, "activityDeployId"));
        return map("id", id(g), "memberUserId", g.get("userId"), "createdTime", g.get("createdTime"), "activityDeployId", g.get("activityDeployId"),
                "activityName", a == null ? "" : a.get("activityName"), "seasonNum", a == null ? 0 : a.get("seasonNum"), "topType", 0,
                "topNum", g.get("topNum"), "hotCount", g.get("hotCount"), "prizeGrantStatus", g.get("prizeGrantStatus"), "grantTime", g.get("grantTime"),
                "prizeModels", List.of(prize(Store.byId(s(g, "prizeId")))));
    }

    /** Ranking rows (ConcreteTopBean) of an activity: by win streak for topType 4, otherwise by hot. */
    static List<Map<String, Object>> ranking(String activityId, int topType) {
        Map<String, List<Map<String, Object>>> byUser = Store.find("records", "activityDeployId", activityId, "matchStatus", 1).stream()
                .collect(Collectors.groupingBy(x -> s(x, "memberUserId")));
        List<Map<String, Object>> rows = new ArrayList<>();
        byUser.forEach((uid, recs) -> {
            Map<String, Object> u = Store.byId(uid);
            int hot = recs.stream().mapToInt(x -> Routes.i(x, "hotCount", 0) + (Routes.i(x, "pkResult", 0) == 0 ? Routes.i(x, "todayHot", 0) : 0)).sum();
            rows.add(map("memberUserId", uid, "memberUserName", u.get("memberNickname"), "photoUrl", u.get("photoUrl"), "hotCount", hot,
                    "winStreakCount", String.valueOf(streak(recs, false))));
        });
        rows.sort(Comparator.comparingLong(x -> -(topType == 4 ? Long.parseLong(s(x, "winStreakCount")) : ((Number) x.get("hotCount")).longValue())));
        for (int n = 0; n < rows.size(); n++) rows.get(n).put("topNum", n + 1);
        return rows;
    }

    /** Longest (or, when current, the latest) run of wins among finished records. */
    static int streak(List<Map<String, Object>> recs, boolean current) {
        int best = 0;
        int run = 0;
        for (Map<String, Object> x : recs) {
            int res = Routes.i(x, "pkResult", 0);
            if (res == 0) continue;
            run = res == 1 ? run + 1 : 0;
            best = Math.max(best, run);
        }
        return current ? run : best;
    }

    static void register() {
        on("GET activity/record/pageUserActivityRecords", r -> {
            settle();
            String uid = q(r, "userId").isEmpty() ? id(me(r)) : q(r, "userId");
            List<Map<String, Object>> all = Routes.newestFirst(Store.find("records", "memberUserId", uid, "matchStatus", 1));
            return map("data", Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 10)).stream().map(x -> history(x, true))
                    .collect(Collectors.toList()), "total", all.size());
        });
        on("GET activity/record/findPkVideoInfo", r -> {
            settle();
            Map<String, Object> rec = Store.byId(q(r, "activityRecordId"));
            if (rec != null && "videos".equals(rec.get("table"))) {
                List<Map<String, Object>> l = Store.find("records", "publishId", id(rec), "matchStatus", 1);
                rec = l.isEmpty() ? null : l.get(l.size() - 1);
            }
            if (rec == null || !"records".equals(rec.get("table"))) throw fail(500, "PK记录不存在");
            return history(rec, true);
        });
        on("GET activity/deploy/queryAction", r -> {
            Map<String, Object> a = current();
            return a == null ? null : map("id", id(a), "activityName", a.get("activityName"), "seasonNum", a.get("seasonNum"));
        });
        on("GET activity/deploy/findAllActivitys", r -> Routes.newestFirst(Store.all("activities")).stream()
                .map(a -> map("id", id(a), "seasonNum", a.get("seasonNum"), "activityName", a.get("activityName"))).collect(Collectors.toList()));
        on("GET activity/deploy/queryById", r -> {
            String[] names = {"dailyPrizeVos", "hotIncrementPrizeVos", "petCatPrizeVos", "petDogPrizeVos", "petElsePrizeVos", "winStreakPrizeVos"};
            Map<String, Object> m = map();
            for (int t = 0; t < names.length; t++) {
                m.put(names[t], Store.find("prizes", "activityDeployId", q(r, "activityDeployId"), "activityPrizeType", t).stream()
                        .map(p -> map("id", id(p), "activityDeployId", p.get("activityDeployId"), "activityName", activity(p).get("activityName"),
                                "activityPrizeType", p.get("activityPrizeType"), "startRank", p.get("startRank"), "endRank", p.get("endRank"),
                                "prizeModels", List.of(prize(p)))).collect(Collectors.toList()));
            }
            return m;
        });
        on("GET activity/record/findActivityPKs", r -> {
            settle();
            String uid = id(me(r));
            String aid = q(r, "activityDeployId");
            List<Map<String, Object>> recs = Store.find("records", "memberUserId", uid, "activityDeployId", aid, "matchStatus", 1);
            Map<String, Object> top = ranking(aid, 0).stream().filter(x -> uid.equals(x.get("memberUserId"))).findFirst().orElse(null);
            Map<String, Object> streakTop = ranking(aid, 4).stream().filter(x -> uid.equals(x.get("memberUserId"))).findFirst().orElse(null);
            settleSeasons();
            String[] prizeIds = {"incrementPrizeId", "catPrizeId", "dogPrizeId", "otherPrizeId", "winStreakPrizeId"};
            Map<String, Object> prizes = map();
            for (int t = 1; t <= 5; t++) {
                Map<String, Object> g = Store.first("grants", "userId", uid, "activityDeployId", aid, "activityPrizeType", t);
                prizes.put(prizeIds[t - 1], g == null ? null : id(g));
            }
            Map<String, Object> out = map("pkCount", recs.size(), "winVictoryCount", (int) recs.stream().filter(x -> Routes.i(x, "pkResult", 0) == 1).count(),
                    "winStreakCount", streak(recs, false), "currentWinStreakCount", streak(recs, true),
                    "hotIncrementStandings", top == null ? null : top.get("topNum"),
                    "memberUserTop", top == null ? null : map("memberUserId", uid, "activityDeployId", aid, "hotCount", top.get("hotCount"),
                            "topNum", top.get("topNum"), "hotIncrementTop", top.get("topNum"), "winStreakTop", streakTop.get("topNum")),
                    "activityRecords", Routes.newestFirst(recs).stream().map(x -> history(x, true)).collect(Collectors.toList()));
            out.putAll(prizes);
            return out;
        });
        on("GET activity/record/findMatchInfo", r -> {
            settle();
            Map<String, Object> u = me(r);
            Map<String, Object> a = current();
            if (a == null) return null;
            List<Map<String, Object>> mine = Store.find("records", "memberUserId", id(u), "activityDeployId", id(a));
            // Before a match the countdown is the season's (a season with no end counts down to the day's end).
            long seasonEnd = a.get("endAt") instanceof Number ? endSecond(a) : (Routes.midnight() + 86_400_000L - System.currentTimeMillis()) / 1000;
            if (mine.isEmpty()) return map("activityDeployId", id(a), "activityEndSecond", seasonEnd);
            Map<String, Object> rec = mine.get(mine.size() - 1);
            Map<String, Object> v = Store.byId(s(rec, "publishId"));
            Map<String, Object> rival = Store.byId(s(rec, "rivalActivityRecordId"));
            Map<String, Object> ru = rival == null ? map() : Store.byId(s(rival, "memberUserId"));
            Map<String, Object> top = ranking(id(a), 0).stream().filter(x -> id(u).equals(x.get("memberUserId"))).findFirst().orElse(map());
            return map("activityDeployId", id(a), "activityRecordId", id(rec), "publishId", id(v), "publishTitle", v.get("publishTitle"),
                    "publishCoverUrl", v.get("publishCoverUrl"), "memberUserId", id(u), "memberUserName", u.get("memberNickname"), "photoUrl", u.get("photoUrl"),
                    "hotCount", rec.get("todayHot"), "rivalPublishId", rival == null ? null : rival.get("publishId"),
                    "rivalMemberUserId", rival == null ? null : rival.get("memberUserId"), "rivalMemberUserName", ru.get("memberNickname"),
                    "rivalPhotoUrl", ru.get("photoUrl"), "rivalHotCount", rival == null ? 0 : rival.get("todayHot"), "matchResult", rec.get("pkResult"),
                    "currentHotCount", top.get("hotCount"), "currentTopNum", top.get("topNum"), "initiator", rec.get("initiator"),
                    "activityEndSecond", rec.containsKey("endAt") ? endSecond(rec) : seasonEnd, "remindFlag", rec.get("remindFlag"));
        });
        on("POST activity/record/matchVideo", r -> {
            settle();
            Map<String, Object> u = me(r);
            Map<String, Object> b = Routes.body(r);
            Map<String, Object> a = current();
            if (a == null) throw fail(500, "当前没有进行中的活动");
            if (!Store.where("records", x -> id(u).equals(s(x, "memberUserId")) && Routes.i(x, "pkResult", 0) == 0).isEmpty()) {
                throw fail(500, "你已有正在进行的PK");
            }
            List<Map<String, Object>> mine = Store.where("videos", v -> id(u).equals(s(v, "publishUserId"))
                    && Integer.valueOf(1).equals(v.get("publishStatus")) && !Integer.valueOf(1).equals(v.get("delFlag")));
            Map<String, Object> video = Boolean.parseBoolean(s(b, "chooseMostHotVideo"))
                    ? mine.stream().max(Comparator.comparingInt(v -> Routes.count("likes", id(v), false))).orElse(null)
                    : mine.stream().filter(v -> id(v).equals(s(b, "publishId"))).findFirst().orElse(null);
            if (video == null) throw fail(500, "请选择已发布的视频");
            Map<String, Object> waiting = Store.where("records", x -> id(a).equals(s(x, "activityDeployId"))
                    && Routes.i(x, "matchStatus", 0) == 0 && !id(u).equals(s(x, "memberUserId"))).stream().findFirst().orElse(null);
            Map<String, Object> rec = Store.add("records", "activityDeployId", id(a), "memberUserId", id(u), "publishId", id(video),
                    "matchStatus", 0, "pkResult", 0, "hotCount", 0, "todayHot", 0, "remindFlag", 1, "initiator", 0, "pkDate", Store.today());
            if (waiting == null) throw fail(201, "暂无匹配对手，已加入匹配队列");
            long end = a.get("pkSeconds") instanceof Number ? System.currentTimeMillis() + ((Number) a.get("pkSeconds")).longValue() * 1000
                    : Routes.midnight() + 86_400_000L;
            for (Map<String, Object>[] side : new Map[][]{{waiting, rec}, {rec, waiting}}) {
                side[0].put("matchStatus", 1);
                side[0].put("rivalActivityRecordId", id(side[1]));
                side[0].put("rivalUserId", side[1].get("memberUserId"));
                side[0].put("pkDate", Store.today());
                side[0].put("endAt", end);
            }
            rec.put("initiator", 1);
            Map<String, Object> ru = Store.byId(s(waiting, "memberUserId"));
            return map("activityDeployId", id(a), "memberUserId", id(u), "memberUser", Routes.memberUser(u),
                    "rivalMemberUserId", id(ru), "rivalMemberUser", Routes.memberUser(ru), "matchResult", 0);
        });
        on("GET activity/record/updateRemindFlag", r -> {
            Store.find("records", "memberUserId", id(me(r)), "activityDeployId", q(r, "activityDeployId")).forEach(x -> x.put("remindFlag", 2));
            return null;
        });
        on("GET activity/top/pageActivityTops", r -> {
            settle();
            List<Map<String, Object>> all = ranking(q(r, "activityDeployId"), qi(r, "topType", 0));
            return map("data", Store.page(all, qi(r, "pageNum", 1), qi(r, "pageSize", 10)), "total", all.size());
        });
        on("GET activity/top/findActivityTop3", r -> {
            settle();
            Map<String, Object> u = Routes.user(r);
            int topType = qi(r, "topType", 0);
            List<Map<String, Object>> all = ranking(q(r, "activityDeployId"), topType);
            int prizeType = topType == 0 ? 1 : topType == 4 ? 5 : topType + 1;
            Map<String, Object> m = map("currentTop", u == null ? null : all.stream().filter(x -> id(u).equals(x.get("memberUserId"))).findFirst().orElse(null));
            String[] places = {"one", "two", "three"};
            for (int n = 0; n < 3; n++) {
                int rank = n + 1;
                m.put(places[n] + "Top", all.size() > n ? all.get(n) : null);
                m.put(places[n] + "Prize", Store.find("prizes", "activityDeployId", q(r, "activityDeployId"), "activityPrizeType", prizeType).stream()
                        .filter(p -> Routes.i(p, "startRank", 0) <= rank && rank <= Routes.i(p, "endRank", 0)).findFirst().map(Pk::prize).orElse(null));
            }
            return m;
        });
        on("GET activity/prize/listPrizeByUserId", r -> {
            settle();
            return Store.find("grants", "userId", id(me(r)), "prizeGrantStatus", 0).stream().map(g -> prize(Store.byId(s(g, "prizeId"))))
                    .collect(Collectors.toList());
        });
        on("GET activity/prize/getPrizeByUserId", r -> {
            List<Map<String, Object>> open = Store.find("grants", "userId", id(me(r)), "prizeGrantStatus", 0);
            if (open.isEmpty()) throw fail(500, "暂无可领取的奖品");
            open.forEach(g -> {
                g.put("prizeGrantStatus", 2);
                g.put("grantTime", Store.now());
            });
            return "已领取" + open.size() + "件奖品";
        });
        on("GET activity/prize/queryRecentlyDailyPrizePay", r -> {
            settle();
            List<Map<String, Object>> all = Store.find("grants", "userId", id(me(r)));
            if (all.isEmpty()) return null;
            String day = s(all.get(all.size() - 1), "pkDate");
            return map("pkDate", day, "prizeModels", all.stream().filter(g -> day.equals(s(g, "pkDate")))
                    .map(g -> prize(Store.byId(s(g, "prizeId")))).collect(Collectors.toList()));
        });
        on("GET activity/prize/findQuarterPrizeById", r -> grant(Store.first("grants", "id", q(r, "quarterPrizeId"))));
        on("GET activity/prize/findPrizeByActivityRecordId", r -> grant(Store.first("grants", "recordId", q(r, "activityRecordId"))));
    }

    // ---- websocket: action 1 join, action 2 assist (action 0, the heartbeat, needs no answer) ----

    static void onMessage(Ws ws, String text) {
        Map<String, Object> msg;
        try {
            msg = Backend.GSON.fromJson(text, Map.class);
        } catch (RuntimeException e) {
            return;
        }
        int action = msg == null ? 0 : Routes.i(msg, "action", 0);
        if (action != 1 && action != 2) return;
        synchronized (Routes.LOCK) {
            settle();
            Map<String, Object> rec = Store.byId(s(msg, "recordId"));
            if (rec == null || !"records".equals(rec.get("table"))) rec = Store.first("records", "publishId", s(msg, "assistancePublishId"), "matchStatus", 1);
            Map<String, Object> rival = rec == null ? null : Store.byId(s(rec, "rivalActivityRecordId"));
            if (rival == null) {
                ws.sendText(Backend.GSON.toJson(map("status", 500, "msg", "PK不存在")));
                return;
            }
            String room = Math.min(Long.parseLong(id(rec)), Long.parseLong(id(rival))) + "_" + Math.max(Long.parseLong(id(rec)), Long.parseLong(id(rival)));
            ROOMS.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet()).add(ws);
            Map<String, Object> data = map("action", action, "assistancePublishId", rec.get("publishId"), "rivalPublishId", rival.get("publishId"),
                    "pkEndSecond", endSecond(rec));
            if (action == 2) {
                Map<String, Object> u = Store.byId(Store.TOKENS.get(s(msg, "token")));
                if (u == null) {
                    ws.sendText(Backend.GSON.toJson(map("status", 401, "msg", "请先登录")));
                    return;
                }
                if (endSecond(rec) <= 0 || Routes.i(rec, "pkResult", 0) != 0) {
                    ws.sendText(Backend.GSON.toJson(map("status", 706, "msg", "活动已结束")));
                    return;
                }
                rec.put("todayHot", Routes.i(rec, "todayHot", 0) + 1);
                data.put("assistanceUserName", u.get("memberNickname"));
            }
            data.put("todayHot", rec.get("todayHot"));
            data.put("rivalTodayHot", rival.get("todayHot"));
            String out = Backend.GSON.toJson(map("status", 200, "msg", "success", "data", data));
            if (action == 2) ROOMS.get(room).forEach(w -> w.sendText(out));
            else ws.sendText(out);
        }
    }

    static void leave(Ws ws) {
        ROOMS.values().forEach(set -> set.remove(ws));
    }
}

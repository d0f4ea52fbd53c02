// Stand-in for the app's backend server: account, config, coins/activity, sign-in, welfare catalog, address, wishes,
// customer service, invites, redeem codes, critical hit and the ad/analytics reports.
package standin;

import static standin.Backend.fail;
import static standin.Backend.list;
import static standin.Backend.m;
import static standin.Backend.ok;
import static standin.Backend.okMsg;
import static standin.Backend.r2;
import static standin.Backend.route;
import static standin.Backend.seedList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AppApi {
    private static final Random RANDOM = new Random();

    private AppApi() {
    }

    static void register() {
        // start-up config (no login needed)
        route("config/showNewAd3", false, r -> r2(Backend.plain(Backend.seed.get("adConfig"))));
        route("config/getCommonConfig", false, r -> ok(Backend.plain(Backend.seed.get("commonConfig"))));
        route("app/getWaterfallFlowGroup", false, r -> ok(list(seedList("waterfallGroups"))));
        route("app/getVersionInfo", false, r -> ok(Backend.plain(Backend.seed.get("version"))));
        route("config/keepConfig", false, r -> ok(Backend.plain(Backend.seed.get("keepConfig"))));
        route("config/get_preload_config", false, r -> ok(list(new ArrayList<>())));
        route("config/saveKeepAdRecord", false, r -> report(r, "config/saveKeepAdRecord"));
        route("config/randomImg", false, r -> ok(list(Backend.plain(Backend.seed.get("randomImgs")))));
        route("config/getIP", false, r -> ok(m("ip", "127.0.0.1")));
        // the game of the goods' type the app asks (a product's typeId; 0 when it has none), from the seed's typeIds
        route("app/gameConfig", false, r -> {
            List<Object> games = new ArrayList<>();
            for (Map<String, Object> g : seedList("gameConfig")) {
                if (((List<?>) g.get("typeIds")).contains(r.i("type"))) {
                    games.add(g);
                }
            }
            return ok(list(games));
        });

        // ad and analytics reports: counted on the user that sent its token
        for (String p : new String[]{"app/saveAdCpm", "app/saveAdOtherCpm", "app/saveAdCpmXiaomi", "app/saveAdOtherCpmXiaomi",
                "app/saveAdCpmHuawei", "app/saveAdOtherCpmHuawei", "app/saveAdCpmOppo", "app/saveAdOtherCpmOppo",
                "app/saveAdCpmVivo", "app/saveAdOtherCpmVivo",
                "app/bindPutPlatformInfoNew", "app/bindXiaomi", "app/bindHuawei", "app/bindOppoNoAdId", "app/bindVivoNoAdId", "app/vivoRetention"}) {
            route(p, false, r -> report(r, p));
        }
        // activation / retention reports answer Result2 with code 0 (their success)
        for (String p : new String[]{"behaviors_tf/ks/activate", "behaviors_tf/jl_v2/activate", "behaviors_tf/oppo/activateNoAdId",
                "behaviors/ks/active", "behaviors/jl_v2/active", "behaviors/app_store/active"}) {
            route(p, false, r -> {
                report(r, p);
                return m("code", 0, "message", "success", "resultCode", 0, "resultMsg", "success");
            });
        }

        // account
        route("app/appLogin", false, AppApi::login);
        route("app/getAccountInfo", true, r -> ok(account(r.user)));
        route("app/getThirdAccountInfo", true, r -> {
            User other = byIdentity(r.i("type"), r.s("wxId"));
            return other == null || other == r.user ? fail("未找到该账号") : ok(account(other));
        });
        route("app/migrateAccount", true, r -> {
            User other = byIdentity(r.i("type"), r.s("wxId"));
            if (other != null && other != r.user) {
                other.wxId = null;
            }
            r.user.loginType = r.i("type");
            r.user.wxId = r.s("wxId");
            return ok(true);
        });
        // the tourist accounts used before on the same phone (the app logs the chosen one in as a tourist)
        route("app/getLostInfo", true, r -> {
            List<Object> found = new ArrayList<>();
            for (User u : Backend.USERS) {
                if (u != r.user && u.loginType == 3 && u.wxId != null && (same(u.imei, r.s("imei")) || same(u.oaid, r.s("oaid")) || same(u.androidId, r.s("androidId")))) {
                    Map<String, Object> item = account(u);
                    item.putAll(m("imgUrl", u.imgUrl, "name", u.name, "type", u.loginType, "wxId", u.wxId));
                    found.add(item);
                }
            }
            return ok(list(found));
        });
        route("app/logoutUser", true, r -> {
            Backend.USERS.remove(r.user);
            r.user.token = null;
            return ok(loginBean(r.user));
        });
        route("app/updateTelephone", true, r -> {
            if (!r.s("telephone").matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            r.user.telephone = r.s("telephone");
            return ok("");
        });

        // coins and activity points
        route("app/getIntegralInfo", true, r -> ok(score(r.user, 0, 1)));
        route("app/takeIntegral", true, r -> {
            int n = r.i("integral");
            if (n <= 0) {
                return fail("金币数量有误");
            }
            r.user.integral += n;
            return ok(score(r.user, n, 1));
        });
        route("app/reduceIntegral", true, r -> {
            int n = r.i("integral");
            if (n < 0 || r.user.integral < n) {
                return fail("金币不足");
            }
            r.user.integral -= n;
            return ok(score(r.user, n, 1));
        });
        route("app/getUserActivity", true, r -> ok(m("activity", r.user.activity)));
        route("app/addActivity", true, r -> {
            int n = r.i("activity");
            if (r.user.activity + n < 0) {
                return fail("活跃度不足");
            }
            r.user.activity += n;
            return ok(m("activity", r.user.activity));
        });
        route("app/getCardList", true, r -> {
            List<Object> codes = new ArrayList<>();
            for (Map<String, Object> c : seedList("redeemCodes")) {
                codes.add(m("cardNum", c.get("cardNum"), "hasExchange", r.user.usedCodes.contains(c.get("cardNum")), "show", c.get("show")));
            }
            return ok(list(codes));
        });
        route("app/exchangeCardNum", true, r -> {
            for (Map<String, Object> c : seedList("redeemCodes")) {
                if (c.get("cardNum").equals(r.s("cardNum").trim())) {
                    if (!r.user.usedCodes.add(r.s("cardNum").trim())) {
                        return fail("该兑换码已使用");
                    }
                    int n = (Integer) c.get("integral");
                    if ((Integer) c.get("type") == 1) {
                        r.user.integral += n;
                        return ok(score(r.user, n, 1));
                    }
                    // activity points: the app adds them itself through app/addActivity
                    return ok(m("allScore", n, "rewardScore", n, "type", c.get("type")));
                }
            }
            return fail("兑换码无效");
        });

        // 7-day sign-in
        route("app/getNewSigns", true, r -> ok(signData(r.user)));
        route("app/newSign", true, r -> {
            Map<String, Object> data = signData(r.user);
            if ((Boolean) data.get("todaySign")) {
                return fail("今日已签到");
            }
            if ((Boolean) data.get("supSign")) {
                return fail("请先补签");
            }
            return ok(sign(r.user, Backend.today()));
        });
        route("app/supNewSign", true, r -> {
            if (!(Boolean) signData(r.user).get("supSign")) {
                return fail("无需补签");
            }
            return ok(sign(r.user, Backend.today().minusDays(1)));
        });
        route("app/newGiveUpSupSign", true, r -> {
            r.user.signDays = 0;
            r.user.lastSignDay = null;
            return ok("");
        });

        // welfare catalog
        route("app/getIntegralType", false, r -> ok(list(seedList("welfareTypes"))));
        route("app/getIntegralCacheType", false, r -> ok(list(seedList("welfareTypes"))));
        route("app/getSkinIntegralCacheType", false, r -> ok(list(seedList("welfareTypes"))));
        route("app/getNewIntegralActivities", false, AppApi::products);
        route("app/getSkinNewIntegralActivities", false, AppApi::products);
        route("app/getActivityById", false, r -> {
            List<Object> found = new ArrayList<>();
            String key = r.s("keyword").toLowerCase();
            for (Map<String, Object> p : seedList("products")) {
                if (!key.isEmpty() && ((String) p.get("name")).toLowerCase().contains(key)) {
                    found.add(product(p, r.user));
                }
            }
            return r2(found);
        });
        route("app/getHotWords", false, r -> ok(list(Backend.plain(Backend.seed.get("hotWords")))));
        route("app/getPraisies", false, r -> ok(list(page(seedList("praises"), r))));
        route("app/addCollect", true, r -> {
            r.user.collects.add(r.i("pid"));
            return okMsg("收藏成功", "");
        });
        route("app/cancelCollect", true, r -> {
            r.user.collects.remove(r.i("pid"));
            return okMsg("已取消收藏", "");
        });
        route("app/getHighPriceProduct", true, r -> {
            Map<String, Object> best = null;
            for (Map<String, Object> p : seedList("products")) {
                boolean typeOk = r.s("typeId").isEmpty() || r.i("typeId") == (Integer) p.get("typeId");
                if (typeOk && (best == null || (Integer) p.get("amount") > (Integer) best.get("amount"))) {
                    best = p;
                }
            }
            return best == null ? fail("暂无商品") : ok(m("product", product(best, r.user)));
        });
        route("app/getRandomTowerProduct", true, r -> {
            List<Map<String, Object>> all = seedList("products");
            return ok(m("product", product(all.get(RANDOM.nextInt(all.size())), r.user)));
        });
        route("app/getNewcomerWelfareStatus", true, r -> ok(m()));
        route("app/getNewcomerWelfare", true, r -> ok(m()));
        route("news/add_read_count", false, r -> ok(""));

        // address book
        route("app/user-address/getUserAddress/", false, r -> {
            User u = Backend.byToken(r.tail);
            if (u == null) {
                return m("resultCode", -1, "resultMsg", "token失效，请重新登录");
            }
            return ok(list(u.addresses));
        });
        route("app/user-address/saveAddress", true, AppApi::saveAddress);
        route("app/user-address/getUserAddressById/", false, r -> {
            Map<String, Object> a = address(r.tail);
            return a == null ? fail("地址不存在") : ok(m("userAddress", a));
        });
        route("app/user-address/deleteUserAddressById/", false, r -> {
            for (User u : Backend.USERS) {
                if (u.addresses.remove(address(r.tail))) {
                    if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(a -> (Boolean) a.get("isDefault"))) {
                        u.addresses.get(0).put("isDefault", true);
                    }
                    return ok("");
                }
            }
            return fail("地址不存在");
        });
        route("app/user-address/getUserDefaultAddress", true, r -> {
            for (Map<String, Object> a : r.user.addresses) {
                if ((Boolean) a.get("isDefault")) {
                    return ok(m("userAddress", a));
                }
            }
            return ok(m());
        });

        // wish list: a new wish is 1 "delivered" until the prize is on the shelf (2 "done")
        route("app/addWishes", true, r -> {
            if (r.s("content").trim().isEmpty()) {
                return fail("请填写心愿");
            }
            r.user.wishes.add(0, m("content", r.s("content").trim(), "status", 1, "createDate", Backend.date(Backend.now())));
            return ok("");
        });
        route("app/getWishesList", true, r -> ok(list(r.user.wishes)));
        route("app/hasUnreadWish", true, r -> fail("暂无新回复"));

        // customer service: the service answers each question at once; the answer is unread until the record is opened
        route("customer/commitInfo", true, r -> {
            if (r.s("content").trim().isEmpty()) {
                return fail("请填写问题描述");
            }
            long now = Backend.now();
            int id = Backend.id();
            r.user.messages.add(0, m("id", id, "userId", r.user.userId, "type", r.i("type"), "status", 1, "contactType", r.i("contactType"),
                    "content", r.s("content").trim(), "contact", r.s("contact"), "createDate", isoDate(now)));
            r.user.replies.add(reply(id, 1, r.s("content").trim(), now));
            r.user.replies.add(reply(id, 2, "您好，已收到您的问题，我们会尽快处理。", now));
            return ok("");
        });
        route("customer/getCommitList", true, r -> ok(list(page(r.user.messages, r))));
        route("customer/replyList", true, r -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> rep : r.user.replies) {
                if ((Integer) rep.get("recordId") == r.i("recordId")) {
                    found.add(rep);
                }
            }
            for (Map<String, Object> msg : r.user.messages) {
                if ((Integer) msg.get("id") == r.i("recordId")) {
                    msg.put("status", 2);
                }
            }
            return ok(list(found));
        });
        route("customer/reply", true, r -> {
            if (r.s("content").trim().isEmpty()) {
                return fail("请输入内容");
            }
            r.user.replies.add(reply(r.i("recordId"), 1, r.s("content").trim(), Backend.now()));
            return ok("");
        });
        route("customer/hasReplyInfo", true, r -> {
            for (Map<String, Object> msg : r.user.messages) {
                if ((Integer) msg.get("status") == 1) {
                    return ok("");
                }
            }
            return fail("暂无回复");
        });
        route("feedback/feedback", false, r -> {
            User u = Backend.user(r.s("uid"));
            if (u != null) {
                u.feedbacks.add(r.s("advise"));
            }
            return r2("");
        });

        // invites: a user's code is "I" + userId
        route("app/getInvitedCode", true, r -> ok(m("code", "I" + r.user.userId)));
        route("app/getInvitedUser", true, r -> {
            User inviter = inviter(r.s("invitedId"));
            return inviter == null || inviter == r.user ? fail("邀请码无效") : ok(m("status", false, "name", inviter.name, "img", inviter.imgUrl));
        });
        route("app/getInvitedInfo", true, r -> {
            User inviter = r.user.invitedBy == null ? null : Backend.user(r.user.invitedBy);
            return ok(inviter == null ? m("status", false) : m("status", true, "name", inviter.name, "img", inviter.imgUrl));
        });
        route("app/invitedUser", true, r -> {
            User inviter = inviter(r.s("invitedId"));
            if (inviter == null || inviter == r.user) {
                return fail("邀请码无效");
            }
            if (r.user.invitedBy != null) {
                return fail("已经填写过邀请码");
            }
            r.user.invitedBy = inviter.uid;
            inviter.invitees.add(m("id", String.valueOf(Backend.id()), "userId", inviter.uid, "invitedId", r.user.uid, "status", 1,
                    "hasRead", false, "name", r.user.name, "img", r.user.imgUrl));
            return ok(true);
        });
        route("app/getInvitedUserList", true, r -> {
            List<Object> copy = new ArrayList<>();
            for (Map<String, Object> i : r.user.invitees) {
                copy.add(new LinkedHashMap<>(i));
                i.put("hasRead", true);
            }
            return ok(list(copy));
        });
        route("app/hasNewInvitedUser", true, r -> r.user.invitees.stream().anyMatch(i -> !(Boolean) i.get("hasRead"))
                ? ok(list(r.user.invitees)) : fail("暂无新邀请"));

        // critical hit: status 1 in progress, 2 receivable (app/receiveHitProduct) after three hits on one prize
        route("app/getHitRecord", true, r -> r.user.hit == null ? m("resultCode", 0, "resultMsg", "暂无记录") : ok(hit(r.user)));
        route("app/addHitRecord", true, r -> {
            if (r.user.hit == null) {
                List<Map<String, Object>> prizes = seedList("hitProducts");
                Map<String, Object> p = prizes.get(RANDOM.nextInt(prizes.size()));
                for (Map<String, Object> q : prizes) {
                    if (String.valueOf(q.get("id")).equals(r.s("pid"))) {
                        p = q;
                    }
                }
                r.user.hit = m("id", p.get("id"), "name", p.get("name"), "img", p.get("img"), "typeId", p.get("typeId"),
                        "count", 0, "status", 1, "end", Backend.now() + 24 * 3600_000L);
            }
            Map<String, Object> h = r.user.hit;
            if ((Integer) h.get("status") == 1) {
                h.put("count", (Integer) h.get("count") + 1);
                h.put("status", (Integer) h.get("count") >= 3 ? 2 : 1);
            }
            return ok(hit(r.user));
        });
        route("app/receiveHitProduct", true, r -> {
            Map<String, Object> h = r.user.hit;
            if (h == null || (Integer) h.get("status") != 2) {
                return fail("暂不可领取");
            }
            r.user.hit = null;
            r.user.orders.add(0, order(r, (Integer) h.get("id"), (String) h.get("name"), (String) h.get("img"), (Integer) h.get("typeId")));
            return ok("");
        });
    }

    // ---- account ----

    private static Object login(Backend.Req r) {
        if (r.s("wxId").isEmpty()) {
            return fail("登录参数有误");
        }
        User u = byIdentity(r.i("type"), r.s("wxId"));
        if (u == null) {
            // a login again after "token失效" (the app's TokenInterceptor) sends the uid answered here as its wxId
            u = Backend.user(r.s("wxId"));
        }
        if (u == null) {
            u = new User(Backend.id() + 10000, Backend.date(Backend.now()));
            u.loginType = r.i("type");
            u.wxId = r.s("wxId");
            u.name = r.s("name").isEmpty() ? "用户" + u.uid : r.s("name");
            u.imgUrl = r.s("imgUrl");
            u.integral = Backend.seedInt("startIntegral");
            u.activity = Backend.seedInt("startActivity");
            Backend.USERS.add(u);
        }
        if (u.token == null) {
            u.token = Backend.newToken();
        }
        u.imei = r.s("imei").isEmpty() ? u.imei : r.s("imei");
        u.oaid = r.s("oaid").isEmpty() ? u.oaid : r.s("oaid");
        u.androidId = r.s("androidId").isEmpty() ? u.androidId : r.s("androidId");
        return ok(loginBean(u));
    }

    private static Map<String, Object> loginBean(User u) {
        return m("telephone", u.telephone, "integral", u.integral, "token", u.token, "activity", u.activity, "userId", u.uid,
                "uid", u.uid, "regTime", u.regTime, "name", u.name);
    }

    private static User byIdentity(int type, String wxId) {
        for (User u : Backend.USERS) {
            if (u.loginType == type && wxId.equals(u.wxId)) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> account(User u) {
        return m("activity", u.activity, "exchangeCount", u.queues.size(), "integral", u.integral);
    }

    private static boolean same(String a, String b) {
        return !a.isEmpty() && a.equals(b);
    }

    private static Map<String, Object> score(User u, int reward, int type) {
        return m("allScore", u.integral, "rewardScore", reward, "type", type);
    }

    // ---- sign-in: days 1..7 in a row; one missed day may be made up (supSign), a finished round starts again ----

    private static Map<String, Object> signData(User u) {
        LocalDate today = Backend.today();
        LocalDate last = u.lastSignDay == null ? null : LocalDate.parse(u.lastSignDay);
        if (last != null && last.isBefore(today) && (u.signDays >= 7 || last.isBefore(today.minusDays(2)))) {
            u.signDays = 0;
            u.lastSignDay = null;
            last = null;
        }
        boolean todaySign = last != null && last.equals(today);
        boolean supSign = last != null && last.equals(today.minusDays(2));
        return m("sign", u.signDays, "todaySign", todaySign, "supSign", supSign, "sixHasExchange", u.sixHasExchange);
    }

    private static Map<String, Object> sign(User u, LocalDate day) {
        u.signDays++;
        u.lastSignDay = day.toString();
        // the day's reward as SignInDialog shows it; days 6 and 7 pay the 60-coupon exchange and a free skin instead
        Map<String, Object> reward = seedList("signRewards").get(u.signDays - 1);
        int coins = (Integer) reward.get("integral");
        u.integral += coins;
        List<Object> fragments = new ArrayList<>();
        if (u.signDays == 7) {
            u.sprintCards++;
            fragments.add(m("name", "冲刺卡", "count", 1));
        }
        // activity points: the app adds them itself through app/addActivity
        return m("integral", u.integral, "getIntegral", coins, "activity", reward.get("activity"), "fragments", fragments);
    }

    // ---- welfare catalog ----

    private static Object products(Backend.Req r) {
        List<Map<String, Object>> types = seedList("welfareTypes");
        boolean first = !types.isEmpty() && String.valueOf(types.get(0).get("id")).equals(r.s("id"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : seedList("products")) {
            if (r.s("id").isEmpty() || (first ? (Boolean) p.get("isHot") : String.valueOf(p.get("typeId")).equals(r.s("id")))) {
                found.add(product(p, r.user));
            }
        }
        return ok(list(page(found, r)));
    }

    static Map<String, Object> product(Map<String, Object> p, User u) {
        Map<String, Object> copy = new LinkedHashMap<>(p);
        copy.put("collect", u != null && u.collects.contains((Integer) p.get("pid")));
        return copy;
    }

    static <T> List<T> page(List<T> all, Backend.Req r) {
        int size = r.i("pageSize") > 0 ? r.i("pageSize") : 20;
        int from = Math.max(0, (Math.max(1, r.i("page")) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    // ---- address book ----

    private static Object saveAddress(Backend.Req r) {
        if (r.s("name").trim().isEmpty() || r.s("telephone").trim().isEmpty() || r.s("addressDetail").trim().isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        Map<String, Object> a = address(r.s("id"));
        if (a == null || !r.user.addresses.contains(a)) {
            a = m("id", Backend.id(), "userId", r.user.userId);
            r.user.addresses.add(a);
        }
        boolean isDefault = Boolean.parseBoolean(r.s("isDefault")) || r.user.addresses.size() == 1;
        if (isDefault) {
            r.user.addresses.forEach(x -> x.put("isDefault", false));
        }
        a.putAll(m("name", r.s("name").trim(), "telephone", r.s("telephone").trim(), "areaCode", r.s("areaCode"), "address", r.s("address"),
                "addressDetail", r.s("addressDetail").trim(), "isDefault", isDefault, "type", r.i("type")));
        return ok("");
    }

    static Map<String, Object> address(String id) {
        for (User u : Backend.USERS) {
            for (Map<String, Object> a : u.addresses) {
                if (String.valueOf(a.get("id")).equals(id)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> reply(int recordId, int type, String content, long at) {
        return m("id", Backend.id(), "recordId", recordId, "type", type, "content", content, "createDate", isoDate(at));
    }

    /** Customer-service times are ISO local date-times ("2024-01-31T09:05:00"): the app reads them with their 'T'. */
    private static String isoDate(long at) {
        return Backend.date(at).replace(' ', 'T');
    }

    private static User inviter(String code) {
        return code.startsWith("I") ? Backend.user(code.substring(1)) : null;
    }

    private static Map<String, Object> hit(User u) {
        Map<String, Object> h = new LinkedHashMap<>(u.hit);
        h.put("countDown", (int) Math.max(0, (Long) h.remove("end") - Backend.now()));
        return h;
    }

    /** A prize order of the zero-bidding records page (app/getNewExchangeOrderList). */
    static Map<String, Object> order(Backend.Req r, int pid, String name, String img, int typeId) {
        return m("id", Backend.id(), "userId", r.user.userId, "pid", pid, "status", 1, "type", r.i("platform"),
                "createDate", Backend.date(Backend.now()), "num", r.s("num"), "loginType", r.i("loginType"),
                "gameId", r.s("gameId"), "platform", r.i("platform"), "contact", r.s("contact"), "remarks", r.s("remarks"),
                "name", name, "img", img, "typeName", "", "typeId", typeId, "serviceArea", r.s("serviceArea"), "screenshot", "",
                "canSprint", true);
    }

    private static Object report(Backend.Req r, String path) {
        if (r.user != null) {
            r.user.reports.merge(path, 1, Integer::sum);
        }
        return ok("");
    }
}

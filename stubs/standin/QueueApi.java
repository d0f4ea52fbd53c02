// Stand-in for the app's backend server: exchanges, their queues ("tower" rankings), skin pieces, orders and the bag.
package standin;

import static standin.Backend.fail;
import static standin.Backend.list;
import static standin.Backend.m;
import static standin.Backend.ok;
import static standin.Backend.route;
import static standin.Backend.seedList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * An exchange opens a queue: a ranking session of {@code rankingHours} against the seed's bots, where each video banks a
 * jump (at most {@code rankingRoundLimit} per 8-hour round) and each jump builds one floor. When the session ends the
 * top ten receive draws for the prize's nine pieces (all nine: the order waits for confirmation), the others half the
 * coins back and, places 11-20, a sprint card.
 */
final class QueueApi {
    private static final Random RANDOM = new Random();
    private static final long HOUR = 3600_000L;

    private QueueApi() {
    }

    static void register() {
        route("user_exchange/toNewQueueMiniFamilyExchange", true, r -> exchange(r, "skin"));
        route("user_exchange/toMiniFamilyExchange", true, r -> exchange(r, "skin"));
        route("app/new_exchange", true, r -> exchange(r, "skin"));
        route("user_exchange/toNewQueueWelfareExchange", true, r -> exchange(r, "entity"));
        route("app/toNewQueueRanking", true, r -> exchange(r, "money"));
        route("user_exchange/canTowerByPid", true, r -> running(r.user, r.i("pid")) == null ? ok("") : fail("已存在该记录"));

        route("user_exchange/getNewExchangeAllList", true, r -> {
            List<Object> items = new ArrayList<>();
            for (User.Queue q : r.user.queues) {
                items.add(item(r.user, q));
            }
            return ok(list(items));
        });
        route("user_exchange/getNewExchangeById", true, r -> ranking(r, null));
        route("user_exchange/getExchangeById", true, r -> ranking(r, null));
        route("user_exchange/newAddJump", true, r -> ranking(r, q -> {
            if (q.roundLeft <= 0) {
                return "本时段的垒楼次数已经用完";
            }
            q.roundLeft--;
            q.takeCount++;
            return null;
        }));
        route("user_exchange/newJumpRanking", true, r -> ranking(r, q -> {
            if (q.takeCount <= 0) {
                return "垒楼次数不足";
            }
            q.takeCount--;
            q.myCount++;
            return null;
        }));
        route("user_exchange/getSprintCard", true, QueueApi::sprintCard);
        route("user_exchange/getSprintCardRecord", true, QueueApi::sprintCard);
        route("user_exchange/newUseSprintCard", true, r -> ranking(r, q -> {
            if (q.sprintUsed || r.user.sprintCards <= 0) {
                return q.sprintUsed ? "本场已使用冲刺卡" : "没有冲刺卡";
            }
            r.user.sprintCards--;
            q.sprintUsed = true;
            q.myCount += 10;
            return null;
        }));
        route("user_exchange/receiveNew", true, QueueApi::receive);
        route("user_exchange/receiveOld", true, QueueApi::receive);
        route("user_exchange/getOlderExChangeList", true, r -> {
            List<Object> items = new ArrayList<>();
            for (User.Queue q : r.user.queues) {
                if (settle(r.user, q) != 1) {
                    items.add(m("id", q.id, "name", q.name, "img", q.img, "status", q.status == 2 ? 1 : 0));
                }
            }
            return ok(list(items));
        });
        route("user_exchange/hasOldRecord", true, r -> ok(m("hasOldRecord", r.user.queues.stream().anyMatch(q -> settle(r.user, q) == 2))));
        route("user_exchange/hasTowerCountAndReminder", true, r -> {
            for (User.Queue q : r.user.queues) {
                if (settle(r.user, q) == 1 && (q.roundLeft > 0 || q.takeCount > 0)) {
                    return ok("");
                }
            }
            return fail("暂无可垒楼层");
        });
        route("user_exchange/hasTowerPop", true, r -> {
            String today = Backend.day(Backend.now());
            for (User.Queue q : r.user.queues) {
                if (settle(r.user, q) == 1 && !today.equals(q.poppedDay) && position(r.user, q) > 10) {
                    q.poppedDay = today;
                    return ok(m("id", q.id, "pid", q.pid, "name", q.name, "img", q.img, "position", position(r.user, q)));
                }
            }
            return fail("暂无");
        });
        route("app/canPopTower", true, r -> ok(""));
        route("user_exchange/getLastDrawInfo", true, r -> {
            User.Queue q = null;
            for (User.Queue x : r.user.queues) {
                q = settle(r.user, x) == 1 ? x : q;
            }
            return q == null ? fail("暂无") : ok(m("type", q.type, "img", q.img, "queueId", q.id, "pid", q.pid));
        });
        route("user_exchange/getLastQueueInfo", true, r -> {
            User.Queue last = null;
            for (User.Queue q : r.user.queues) {
                if (q.pid == r.i("pid") && settle(r.user, q) == 1) {
                    last = q;
                }
            }
            return last == null ? fail("暂无") : ok(m("id", last.id, "num", last.num));
        });

        // friends help: the helper (the caller) adds a floor to the owner's queue, once per queue
        route("user_exchange/getHelpInfo", true, r -> {
            User owner = owner(r.i("id"));
            return owner == null ? fail("助力已失效") : ok(m("name", owner.name, "imgUrl", owner.imgUrl));
        });
        route("user_exchange/newFriendHelp", true, r -> {
            User owner = owner(r.i("id"));
            User.Queue q = owner == null ? null : queue(owner, r.i("id"));
            if (q == null || settle(owner, q) != 1) {
                return fail("助力已失效");
            }
            if (owner == r.user || q.helpers.stream().anyMatch(h -> r.user.uid.equals(h.get("uid")))) {
                return fail(owner == r.user ? "不能为自己助力" : "已经助力过了");
            }
            q.helpers.add(m("uid", r.user.uid, "name", r.user.name, "imgUrl", r.user.imgUrl));
            q.myCount++;
            return ok("");
        });
        route("user_exchange/helpList", true, r -> {
            User.Queue q = queue(r.user, r.i("id"));
            return q == null ? fail("记录不存在") : ok(list(q.helpers));
        });

        // orders
        route("user_exchange/getMiniFamilyOrder", true, r -> order(r, q -> {
            Map<String, Object> p = Backend.product(q.pid);
            return m("id", q.id, "pid", q.pid, "type", q.type, "typeId", p == null ? 0 : p.get("typeId"), "amount", q.cost,
                    "gameType", num(q, "gameType"), "loginType", num(q, "loginType"), "platform", num(q, "platform"),
                    "serviceArea", str(q, "serviceArea"), "gameId", str(q, "gameId"), "contact", str(q, "contact"),
                    "remark", str(q, "remarks"), "num", str(q, "num"));
        }));
        route("user_exchange/getWelfareExchangeOrder", true, r -> order(r, q -> m("id", q.id, "type", q.type, "amount", q.cost,
                "addressId", num(q, "addressId"), "name", q.name, "img", q.img, "num", str(q, "num"), "remarks", str(q, "remarks"))));
        route("app/getFragmentOrder", true, r -> order(r, q -> m("id", q.id, "type", num(q, "type"), "num", str(q, "num"),
                "account", str(q, "account"))));
        route("user_exchange/updateMiniFamilyOrder", true, r -> update(r, "gameType", "loginType", "platform", "serviceArea", "num", "gameId",
                "contact", "remarks"));
        route("user_exchange/updateWelfareExchangeOrder", true, r -> update(r, "remarks"));
        route("app/updateFragmentOrder", true, r -> update(r, "type", "account", "platform"));
        route("user_exchange/getReceivingOrder", true, r -> order(r, q -> m("id", q.id, "pid", q.pid, "ranking", q.ranking, "type", num(q, "type"),
                "userId", r.user.uid, "uid", r.user.uid, "num", q.num, "status", q.status, "createDate", q.created, "closeDate", q.end,
                "name", q.name, "img", q.img, "screenshot", "", "count", q.myCount,
                "orderInfo", m("id", q.id, "queueId", q.id, "userId", r.user.userId, "pid", q.pid, "num", q.num, "type", num(q, "type"),
                        "platform", num(q, "platform"), "createDate", Backend.date(q.created), "account", str(q, "account")))));
        route("user_exchange/updateQueueStatus", true, r -> {
            User.Queue q = queue(r.user, r.i("id"));
            if (q == null || q.status != 4) {
                return fail("当前订单无法确认");
            }
            q.status = 5;
            return ok("");
        });

        // skin pieces
        route("user_exchange/getExchangeFragment", true, r -> ok(fragment(r.user, pieces(r.user, r.i("pid")))));
        route("user_exchange/getOutTimeFragmentRecordByBatchId", true, r -> ok(fragment(r.user, pieces(r.user, r.i("batchId")))));
        route("user_exchange/getUserDrawCount", true, r -> ok(m("count", pieces(r.user, r.i("pid")).draws)));
        route("user_exchange/drawFragment", true, QueueApi::draw);
        route("user_exchange/getFragmentRecord", true, r -> ok(list(pieces(r.user, r.i("pid")).record)));
        route("user_exchange/getLastExchangeFragment", true, r -> {
            User.Pieces last = null;
            for (User.Pieces p : r.user.pieces.values()) {
                if (p.expire > Backend.now() && p.queueId != 0) {
                    last = p;
                }
            }
            return last == null ? fail("暂无") : ok(m("pid", last.pid, "type", last.type, "countDown", last.expire - Backend.now()));
        });
        route("user_exchange/getOutTimeFragmentRecord", true, r -> {
            List<Object> items = new ArrayList<>();
            for (User.Pieces p : r.user.pieces.values()) {
                if (p.queueId != 0 && p.expire <= Backend.now()) {
                    items.add(m("pid", p.pid, "batchId", p.pid, "name", p.name, "img", p.img, "outDate", Backend.date(p.expire), "status", p.complete() ? 1 : 0));
                }
            }
            return ok(list(items));
        });
        route("app/takeFragment", true, r -> ok(m()));
        route("app/getFragmentList", true, r -> {
            List<Object> items = new ArrayList<>();
            for (User.Pieces p : r.user.pieces.values()) {
                items.add(m("id", p.pid, "name", p.name, "count", sum(p), "amount", 9));
            }
            return ok(list(items));
        });
        route("user_exchange/getKnapsackInfo", true, r -> {
            List<Object> items = new ArrayList<>();
            if (!r.s("type").equals("2")) {
                for (User.Pieces p : r.user.pieces.values()) {
                    if (sum(p) > 0) {
                        items.add(m("pid", p.pid, "type", 1, "fragmentType", p.type, "name", p.name, "img", p.img, "count", sum(p)));
                    }
                }
            }
            if (!r.s("type").equals("1") && r.user.sprintCards > 0) {
                items.add(m("pid", 0, "type", 2, "fragmentType", "", "name", "冲刺卡", "img", "", "count", r.user.sprintCards));
            }
            return ok(list(items));
        });
    }

    // ---- exchange ----

    private static Object exchange(Backend.Req r, String kind) {
        User u = r.user;
        int type = kind.equals("money") ? 2 : r.i("type");
        int pid = kind.equals("money") ? 0 : r.i("pid");
        String name = "60点券";
        String img = "";
        int cost = 0;
        Map<String, Object> p = Backend.product(pid);
        if (p != null) {
            name = (String) p.get("name");
            img = (String) p.get("img");
            cost = type == 1 ? (Integer) p.get("amount") : 0;
        } else if (!kind.equals("money")) {
            Map<String, Object> prize = GameApi.claimPrize(u, type, r.s("snapId"), pid);
            if (prize == null) {
                return fail("奖品不存在");
            }
            name = (String) prize.get("name");
            img = (String) prize.get("img");
        }
        if (running(u, pid) != null) {
            return fail("已存在该记录");
        }
        if (u.integral < cost) {
            return fail("金币不足");
        }
        if (kind.equals("entity") && AppApi.address(r.s("addressId")) == null) {
            return fail("请选择收货地址");
        }
        if (kind.equals("money") && r.s("account").trim().isEmpty()) {
            return fail("请填写账号");
        }
        u.integral -= cost;
        GameApi.markPrize(u, type, r.s("snapId"));
        if (kind.equals("money")) {
            u.sixHasExchange = true;
        }
        long now = Backend.now();
        User.Queue q = new User.Queue();
        q.id = Backend.id();
        q.pid = pid;
        q.type = type;
        q.kind = kind;
        q.name = name;
        q.img = img;
        q.cost = cost;
        q.created = now;
        q.end = now + Backend.seedInt("rankingHours") * HOUR;
        q.num = "第" + q.id + "场";
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            q.order.put(e.getKey(), e.getValue());
        }
        u.queues.add(q);
        round(q, now);
        return ok(m("id", q.id, "integral", u.integral));
    }

    private static User.Queue running(User u, int pid) {
        for (User.Queue q : u.queues) {
            if (q.pid == pid && settle(u, q) == 1) {
                return q;
            }
        }
        return null;
    }

    // ---- ranking ----

    interface Change {
        /** Changes the queue, or answers why it can't. */
        String apply(User.Queue q);
    }

    private static Object ranking(Backend.Req r, Change change) {
        User.Queue q = queue(r.user, r.i("id"));
        if (q == null) {
            return fail("记录不存在");
        }
        settle(r.user, q);
        round(q, Backend.now());
        String refused = change == null ? null : q.status != 1 ? "本场已结束" : change.apply(q);
        return refused != null ? fail(refused) : ok(rankingBean(r.user, q));
    }

    private static Map<String, Object> rankingBean(User u, User.Queue q) {
        List<Map<String, Object>> entries = entries(u, q, Math.min(Backend.now(), q.end));
        Map<String, Object> me = null;
        for (Map<String, Object> e : entries) {
            if (e.get("name").equals("我")) {
                me = e;
            }
        }
        // the top ten, the user's own row (the screen drops the row after the top ten: it shows the user apart), then the
        // 11th, whom the screen reads as the one passed when the user reaches 10th place
        List<Map<String, Object>> list = new ArrayList<>(entries.subList(0, Math.min(10, entries.size())));
        list.add(me);
        list.addAll(entries.subList(Math.min(10, entries.size()), Math.min(11, entries.size())));
        return m("name", q.name, "img", q.img, "id", q.id, "num", q.num, "type", q.type, "status", q.status,
                "drawCount", pieces(u, q.pid).draws, "fragmentCount", sum(pieces(u, q.pid)), "jumpInfo", me,
                "list", list, "limit", q.status == 1 ? q.roundLeft : 0,
                "takeCount", q.takeCount, "countDown", (int) Math.max(0, q.end - Backend.now()));
    }

    /** Everyone in the session, best first: the seed's bots climb steadily, the user is "我". */
    private static List<Map<String, Object>> entries(User u, User.Queue q, long at) {
        List<Map<String, Object>> bots = seedList("bots");
        List<Map<String, Object>> entries = new ArrayList<>();
        double hours = (at - q.created) / (double) HOUR;
        for (int i = 0; i < bots.size(); i++) {
            int count = (bots.size() - i) * 3 + (int) (hours * (1 + (i % 3) * 0.5));
            entries.add(m("id", 900000 + i, "name", bots.get(i).get("name"), "count", count, "img", bots.get(i).get("img")));
        }
        entries.add(m("id", u.userId, "name", "我", "count", q.myCount, "img", u.imgUrl));
        entries.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count") != 0
                ? (Integer) b.get("count") - (Integer) a.get("count") : a.get("name").equals("我") ? -1 : b.get("name").equals("我") ? 1 : 0);
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).put("position", i + 1);
        }
        return entries;
    }

    private static int position(User u, User.Queue q) {
        for (Map<String, Object> e : entries(u, q, Math.min(Backend.now(), q.end))) {
            if (e.get("name").equals("我")) {
                return (Integer) e.get("position");
            }
        }
        return 0;
    }

    /** Ends the session when its time is up; answers the queue's status. */
    private static int settle(User u, User.Queue q) {
        if (q.status == 1 && Backend.now() >= q.end) {
            q.ranking = position(u, q);
            q.status = 2;
        }
        return q.status;
    }

    /** Refills the jumps of a new 8-hour round (00:00, 08:00, 16:00). */
    private static void round(User.Queue q, long now) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        String key = Backend.day(now) + "/" + c.get(Calendar.HOUR_OF_DAY) / 8;
        if (!key.equals(q.roundKey)) {
            q.roundKey = key;
            q.roundLeft = Backend.seedInt("rankingRoundLimit");
        }
    }

    private static Object receive(Backend.Req r) {
        User.Queue q = queue(r.user, r.i("id"));
        if (q == null || settle(r.user, q) != 2) {
            return fail(q == null ? "记录不存在" : "暂无可领取的奖励");
        }
        q.status = 3;
        int refund = 0;
        int draws = 0;
        boolean card = false;
        if (q.ranking <= 10) {
            User.Pieces p = pieces(r.user, q.pid);
            p.queueId = q.id;
            p.name = q.name;
            p.img = q.img;
            p.type = q.type == 8 ? "2" : q.type == 9 ? "3" : "1";
            p.expire = Backend.now() + Backend.seedInt("fragmentDays") * 24 * HOUR;
            draws = 11 - q.ranking;
            p.draws += draws;
        } else {
            refund = q.cost / 2;
            r.user.integral += refund;
            card = q.ranking <= 20;
            r.user.sprintCards += card ? 1 : 0;
        }
        return ok(m("ranking", q.ranking, "getIntegral", refund, "integral", r.user.integral, "drawCount", draws, "hasSpringCard", card));
    }

    private static Object sprintCard(Backend.Req r) {
        User.Queue q = queue(r.user, r.i("id"));
        if (q == null) {
            return fail("记录不存在");
        }
        int status = q.sprintUsed ? 2 : r.user.sprintCards > 0 ? 1 : 3;
        return ok(m("status", status, "sprintCard", m("id", q.id)));
    }

    // ---- pieces ----

    static User.Pieces pieces(User u, int pid) {
        return u.pieces.computeIfAbsent(pid, k -> {
            User.Pieces p = new User.Pieces();
            p.pid = pid;
            Map<String, Object> prod = Backend.product(pid);
            p.name = prod == null ? "" : (String) prod.get("name");
            p.img = prod == null ? "" : (String) prod.get("img");
            return p;
        });
    }

    private static Map<String, Object> fragment(User u, User.Pieces p) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = 1; i <= 9; i++) {
            counts.put(String.valueOf(i), p.counts[i]);
        }
        return m("name", p.name, "img", p.img, "type", Integer.parseInt(p.type), "queueId", p.queueId, "count", p.draws,
                "countDown", Math.max(0, p.expire - Backend.now()), "fragments", counts);
    }

    private static Object draw(Backend.Req r) {
        User.Pieces p = pieces(r.user, r.i("pid"));
        if (p.draws <= 0) {
            return fail("抽奖次数不足");
        }
        if (p.expire <= Backend.now()) {
            return ok(m("hasSpringCard", false, "exchange", false, "fragmentTimeOut", true, "fragments", new int[0]));
        }
        p.draws--;
        // half the draws go to a piece still missing, the rest to any piece
        List<Integer> missing = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            if (p.counts[i] == 0) {
                missing.add(i);
            }
        }
        int piece = !missing.isEmpty() && RANDOM.nextBoolean() ? missing.get(RANDOM.nextInt(missing.size())) : 1 + RANDOM.nextInt(9);
        p.counts[piece]++;
        p.record.add(0, m("fragmentType", piece, "createDate", Backend.date(Backend.now())));
        boolean card = RANDOM.nextInt(10) == 0;
        r.user.sprintCards += card ? 1 : 0;
        boolean exchange = p.complete();
        User.Queue q = queue(r.user, p.queueId);
        if (exchange && q != null && q.status == 3) {
            q.status = 4;
        }
        return ok(m("hasSpringCard", card, "exchange", exchange, "fragmentTimeOut", false, "fragments", new int[]{piece}));
    }

    private static int sum(User.Pieces p) {
        int n = 0;
        for (int c : p.counts) {
            n += c;
        }
        return n;
    }

    // ---- orders ----

    interface Shape {
        Map<String, Object> of(User.Queue q);
    }

    private static Object order(Backend.Req r, Shape shape) {
        User.Queue q = queue(r.user, r.i("id"));
        return q == null ? fail("订单不存在") : ok(shape.of(q));
    }

    private static Object update(Backend.Req r, String... keys) {
        User.Queue q = queue(r.user, r.i("id"));
        if (q == null || q.status >= 5) {
            return fail(q == null ? "订单不存在" : "订单已发货，无法修改");
        }
        for (String k : keys) {
            if (r.params.containsKey(k)) {
                q.order.put(k, r.s(k));
            }
        }
        return ok("");
    }

    private static String str(User.Queue q, String key) {
        return q.order.getOrDefault(key, "");
    }

    private static int num(User.Queue q, String key) {
        try {
            return Integer.parseInt(q.order.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> item(User u, User.Queue q) {
        settle(u, q);
        round(q, Backend.now());
        int position = q.status == 1 ? position(u, q) : q.ranking;
        return m("id", q.id, "uid", u.uid, "userId", u.userId, "pid", q.pid, "num", q.num, "ranking", position, "status", q.status,
                "type", q.type, "name", q.name, "usedQueueId", "", "createDate", Backend.date(q.created), "closeDate", Backend.date(q.end),
                "img", q.img, "hasDrawCount", q.status == 3 && pieces(u, q.pid).draws > 0, "canTake", q.status == 1 && q.takeCount > 0,
                "countDown", Math.max(0, q.end - Backend.now()), "count", q.myCount,
                "canTakeCount", q.status == 1 ? q.roundLeft + q.takeCount : 0);
    }

    private static User.Queue queue(User u, int id) {
        for (User.Queue q : u.queues) {
            if (q.id == id) {
                return q;
            }
        }
        return null;
    }

    private static User owner(int queueId) {
        for (User u : Backend.USERS) {
            if (queue(u, queueId) != null) {
                return u;
            }
        }
        return null;
    }
}

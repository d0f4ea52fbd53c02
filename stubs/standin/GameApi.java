// Stand-in for the app's backend server: card collect and card compose, raffle pool, zero-price bidding, quiz and clock-in.
package standin;

import static standin.Backend.fail;
import static standin.Backend.list;
import static standin.Backend.m;
import static standin.Backend.ok;
import static standin.Backend.okMsg;
import static standin.Backend.r2;
import static standin.Backend.route;
import static standin.Backend.seedList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class GameApi {
    private static final Random RANDOM = new Random();
    private static final long HOUR = 3600_000L;
    /** Raffle prizes by type (1..7): coins, activity points or a sprint card; 8 is a product. */
    private static final int[][] PRIZES = {{1, 66, 0}, {2, 2, 0}, {3, 128, 0}, {4, 5, 0}, {5, 20, 0}, {6, 488, 0}, {7, 0, 1}};
    /** Zero-price bidding per product id: the running batch, its price and leader. */
    private static final Map<String, Map<String, Object>> BIDS = new HashMap<>();

    private GameApi() {
    }

    static void register() {
        // card collect (promisus) and the quiz
        route("card/get_cards", false, r -> m("code", 1, "message", "success", "data", seedList("promisusCards")));
        route("card/get_cache_cards", false, r -> m("code", 1, "message", "success", "data", seedList("promisusCards")));
        route("question/get_pk_ques_by_type", false, r -> r2(m("question_list", seedList("questions"))));
        route("daka/get_pifu", true, r -> r2(seedList("clockInSkins")));

        // card compose: draw cards of a type, compose quality-1/3/other cards from 3/5/8 of them, wait, then confirm
        route("app/getTJTypeNew", false, r -> ok(list(seedList("composeTypes"))));
        route("app/getTJList", true, r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> c : cardsOfType(r)) {
                items.add(m("id", c.get("id"), "count", r.user.cards.getOrDefault((Integer) c.get("id"), 0),
                        "cardQuality", c.get("cardQuality"), "picture", c.get("picture")));
            }
            return ok(list(items));
        });
        route("app/collectCard", true, r -> {
            // a draw is five cards of the type, each added to the user's cards
            List<Map<String, Object>> type = cardsOfType(r);
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                Map<String, Object> c = type.get(RANDOM.nextInt(type.size()));
                r.user.cards.merge((Integer) c.get("id"), 1, Integer::sum);
                items.add(m("picture", c.get("picture"), "cardQuality", c.get("cardQuality")));
            }
            return ok(list(items));
        });
        route("app/collectCardById", true, r -> {
            Map<String, Object> c = card(r.i("id"));
            if (c == null) {
                return fail("卡片不存在");
            }
            r.user.cards.merge(r.i("id"), 1, Integer::sum);
            return ok(m("data", cardInfo(r.user, c)));
        });
        route("app/getCardById", true, r -> {
            Map<String, Object> c = card(r.i("id"));
            return c == null ? fail("卡片不存在") : ok(m("data", cardInfo(r.user, c)));
        });
        route("app/composeCard", true, r -> {
            Map<String, Object> c = card(r.i("id"));
            if (c == null) {
                return fail("卡片不存在");
            }
            int need = need(c);
            if (r.user.cards.getOrDefault(r.i("id"), 0) < need) {
                return fail("卡片数量不足");
            }
            r.user.cards.merge(r.i("id"), -need, Integer::sum);
            long now = Backend.now();
            int quality = (Integer) c.get("cardQuality");
            r.user.composeRecords.add(0, m("id", Backend.id(), "userId", r.user.userId, "pfId", c.get("pfId"), "typeId", c.get("typeId"),
                    "createDate", Backend.date(now), "composeDate", Backend.date(now + (quality == 1 ? 2 : quality == 3 ? 4 : 6) * HOUR),
                    "sprintCount", 0, "status", 1, "name", c.get("name"), "picture", c.get("picture"), "cardQuality", quality, "cardId", c.get("id")));
            return okMsg("合成成功", "");
        });
        route("app/getComposeCardList", true, r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> rec : r.user.composeRecords) {
                if (r.s("status").isEmpty() || r.s("status").equals("0") || r.s("status").equals(String.valueOf(rec.get("status")))) {
                    items.add(rec);
                }
            }
            return ok(list(items));
        });
        route("app/cardSprint", true, r -> {
            Map<String, Object> rec = record(r.user.composeRecords, r.i("id"));
            if (rec == null || (Integer) rec.get("status") != 1) {
                return fail("记录不存在");
            }
            int quality = (Integer) rec.get("cardQuality");
            if ((Integer) rec.get("sprintCount") >= (quality == 1 ? 2 : 3)) {
                return fail("加速次数已用完");
            }
            rec.put("sprintCount", (Integer) rec.get("sprintCount") + 1);
            long at = millis((String) rec.get("composeDate")) - (quality == 1 ? 1 : quality == 3 ? 2 : 3) * HOUR;
            rec.put("composeDate", Backend.date(at));
            return okMsg("加速成功", "");
        });
        route("app/confirmComposeStatus", true, r -> {
            Map<String, Object> rec = record(r.user.composeRecords, r.i("id"));
            if (rec == null || (Integer) rec.get("status") != 1 || millis((String) rec.get("composeDate")) > Backend.now()) {
                return fail(rec == null ? "记录不存在" : "合成中，请稍后");
            }
            int cardId = (Integer) rec.get("cardId");
            int rate = r.user.cardRates.getOrDefault(cardId, 60);
            if (RANDOM.nextInt(100) < rate) {
                rec.put("status", 2);
                r.user.cardRates.remove(cardId);
                return ok(m("status", 2, "nextRate", rate));
            }
            rec.put("status", 3);
            int next = Math.min(100, rate + 20);
            r.user.cardRates.put(cardId, next);
            int back = need(card(cardId)) / 2;
            r.user.cards.merge(cardId, back, Integer::sum);
            return ok(m("status", 3, "nextRate", next,
                    "data", m("count", back, "nextRate", next, "picture", rec.get("picture"), "cardQuality", rec.get("cardQuality"))));
        });

        // raffle pool: one entry per video for the next session of an item; prizes are given when the session opens
        route("snapUpNew/getNewDetails", true, r -> r2(m("list", sessions(r.user), "rule", Backend.seed.get("raffleRule").getAsString(),
                "unDrawCount", 0)));
        route("snapUpNew/takeDrawNew", true, r -> {
            for (Map<String, Object> s : seedList("raffleSessions")) {
                for (Map<String, Object> item : items(s)) {
                    if ((Integer) item.get("id") == r.i("id")) {
                        String key = sessionKey((Integer) s.get("time"));
                        r.user.raffleEntries.computeIfAbsent(key, k -> new LinkedHashMap<>()).merge(r.i("id"), 1, Integer::sum);
                        return r2(m("drawCount", entries(r.user, key, r.i("id")), "allDrawCount", allEntries(key, r.i("id"))));
                    }
                }
            }
            return fail("场次不存在");
        });
        route("snapUpNew/getJackpot", true, r -> r2(m("jackpot", seedList("jackpot"))));
        route("snapUpNew/getNewBanner", false, r -> r2(list(Backend.plain(Backend.seed.get("randomImgs")))));
        route("snapUpNew/getLastDrawRecord", true, r -> {
            open(r.user);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> rec : r.user.raffleRecords) {
                if (!(Boolean) rec.get("shown")) {
                    rec.put("shown", true);
                    items.add(m("type", rec.get("type"), "time", rec.get("time"), "productImg", rec.get("productImg")));
                }
            }
            return ok(list(items));
        });
        route("snapUpNew/getDrawRecord", true, r -> {
            open(r.user);
            Map<String, List<Object>> bySession = new LinkedHashMap<>();
            for (Map<String, Object> rec : r.user.raffleRecords) {
                if (rec.get("date").equals(r.s("date"))) {
                    bySession.computeIfAbsent(String.valueOf(rec.get("time")), k -> new ArrayList<>()).add(rec);
                }
            }
            return ok(list(bySession));
        });
        route("snapUpNew/getLastSevenDayRecord", true, r -> {
            open(r.user);
            Map<String, Boolean> days = new LinkedHashMap<>();
            for (int i = 6; i >= 0; i--) {
                String day = Backend.day(Backend.now() - i * 24 * HOUR);
                days.put(day, r.user.raffleRecords.stream().anyMatch(x -> x.get("date").equals(day) && (Integer) x.get("type") == 8));
            }
            return ok(days);
        });

        // zero-price bidding: hourly batches; the leader pays, an outbid leader gets the coins back and a notice
        route("app/getBiddingProductList", true, r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> p : seedList("biddingProducts")) {
                items.add(m("pid", p.get("pid"), "name", p.get("name"), "img", p.get("img"), "type", p.get("type"), "status", 1));
            }
            return ok(list(items));
        });
        route("app/getBiddingInfo", true, r -> {
            Map<String, Object> bid = bid(r.s("pid"));
            if (bid == null) {
                return fail("商品不存在");
            }
            User leader = bid.get("leader") == null ? null : Backend.user((String) bid.get("leader"));
            Map<String, Object> p = biddingProduct(r.s("pid"));
            List<Object> history = new ArrayList<>();
            for (Map<String, Object> h : bidHistory(bid)) {
                if (h.get("userId").equals(r.user.uid)) {
                    history.add(h);
                }
            }
            return ok(m("userImg", leader == null ? "" : leader.imgUrl, "integral", String.valueOf(bid.get("price")),
                    "productImg", p.get("img"), "batch", bid.get("batch"), "userName", leader == null ? "" : leader.name,
                    "userId", leader == null ? "" : leader.uid, "productName", p.get("name"), "type", leader == r.user ? 1 : 0, "history", history));
        });
        route("app/bidding", true, r -> {
            Map<String, Object> bid = bid(r.s("pid"));
            if (bid == null || !bid.get("batch").equals(r.s("batch"))) {
                return fail("本场竞价已结束");
            }
            int price = (Integer) bid.get("price");
            if (r.user.uid.equals(bid.get("leader"))) {
                return fail("您当前是最高价格了!");
            }
            if (r.i("integral") <= price) {
                return fail("出价需高于当前价格");
            }
            if (r.user.integral < r.i("integral")) {
                return fail("金币不足");
            }
            User leader = bid.get("leader") == null ? null : Backend.user((String) bid.get("leader"));
            if (leader != null) {
                leader.integral += price;
                Map<String, Object> p = biddingProduct(r.s("pid"));
                leader.outbids.add(m("integral", price, "productImg", p.get("img"), "batch", bid.get("batch"), "pid", Integer.parseInt(r.s("pid")),
                        "id", Backend.id(), "productName", p.get("name"), "read", false));
                bidHistory(bid).forEach(h -> h.put("status", 0));
            }
            r.user.integral -= r.i("integral");
            bid.put("price", r.i("integral"));
            bid.put("leader", r.user.uid);
            String now = Backend.date(Backend.now());
            bidHistory(bid).add(m("id", Backend.id(), "integral", r.i("integral"), "status", 1, "readed", false, "pid", Integer.parseInt(r.s("pid")),
                    "createDate", now, "updateDate", now, "userId", r.user.uid, "batch", bid.get("batch")));
            return ok("");
        });
        route("app/getOutBiddingInfo", true, r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> o : r.user.outbids) {
                if (!(Boolean) o.get("read")) {
                    items.add(o);
                }
            }
            return items.isEmpty() ? fail("暂无记录") : ok(list(items));
        });
        route("app/readBiddingInfo", true, r -> {
            for (Map<String, Object> o : r.user.outbids) {
                if (("," + r.s("ids") + ",").contains("," + o.get("id") + ",")) {
                    o.put("read", true);
                }
            }
            return ok("");
        });
        route("app/getBiddingSuccessList", true, r -> {
            seedList("biddingProducts").forEach(p -> bid(String.valueOf(p.get("pid"))));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> w : r.user.biddingWins) {
                if ((Integer) w.get("status") == 0) {
                    Map<String, Object> copy = new LinkedHashMap<>(w);
                    copy.put("countDown", Math.max(0, (Long) copy.remove("end") - Backend.now()));
                    items.add(copy);
                }
            }
            return items.isEmpty() ? fail("暂无记录") : ok(list(items));
        });
        route("app/receiveBiddingProduct", true, r -> {
            Map<String, Object> w = record(r.user.biddingWins, r.i("id"));
            if (w == null || (Integer) w.get("status") != 0) {
                return fail("奖品不存在或已领取");
            }
            w.put("status", 1);
            Map<String, Object> order = AppApi.order(r, (Integer) w.get("pid"), (String) w.get("name"), (String) w.get("img"), (Integer) w.get("typeId"));
            order.put("typeName", w.get("typeName"));
            r.user.orders.add(0, order);
            return ok("");
        });
        route("app/getNewExchangeOrderList", true, r -> ok(list(r.user.orders)));
        route("app/getNewOrderById", true, r -> {
            Map<String, Object> o = record(r.user.orders, r.i("id"));
            return o == null ? fail("订单不存在") : ok(m("order", o));
        });
        route("app/sprintRecord", true, r -> {
            Map<String, Object> o = record(r.user.orders, r.i("id"));
            if (o == null || !(Boolean) o.get("canSprint")) {
                return fail(o == null ? "订单不存在" : "已经加速过了");
            }
            o.put("canSprint", false);
            return okMsg("加速成功", "");
        });
    }

    // ---- prizes claimed through an exchange (raffle type 8, compose type 9, clock-in skins) ----

    /** The prize an exchange of this type names, or null. */
    static Map<String, Object> claimPrize(User u, int type, String snapId, int pid) {
        if (type == 8) {
            Map<String, Object> rec = record(u.raffleRecords, parse(snapId));
            return rec == null || (Integer) rec.get("type") != 8 || (Boolean) rec.get("status") ? null
                    : m("name", rec.get("productName"), "img", rec.get("productImg"));
        }
        if (type == 9) {
            Map<String, Object> rec = record(u.composeRecords, parse(snapId));
            return rec == null || (Integer) rec.get("status") != 2 ? null : m("name", rec.get("name"), "img", rec.get("picture"));
        }
        for (Map<String, Object> s : seedList("clockInSkins")) {
            if ((Integer) s.get("id") == pid) {
                return m("name", s.get("name"), "img", s.get("url"));
            }
        }
        return null;
    }

    static void markPrize(User u, int type, String snapId) {
        if (type == 8 && record(u.raffleRecords, parse(snapId)) != null) {
            record(u.raffleRecords, parse(snapId)).put("status", true);
        } else if (type == 9 && record(u.composeRecords, parse(snapId)) != null) {
            record(u.composeRecords, parse(snapId)).put("status", 4);
        }
    }

    // ---- cards ----

    private static List<Map<String, Object>> cardsOfType(Backend.Req r) {
        String type = r.s("typeId").isEmpty() ? r.s("cardTypeId").isEmpty() ? r.s("type") : r.s("cardTypeId") : r.s("typeId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : seedList("composeCards")) {
            if (type.isEmpty() || String.valueOf(c.get("typeId")).equals(type)) {
                found.add(c);
            }
        }
        return found;
    }

    private static Map<String, Object> card(int id) {
        for (Map<String, Object> c : seedList("composeCards")) {
            if ((Integer) c.get("id") == id) {
                return c;
            }
        }
        return null;
    }

    private static int need(Map<String, Object> card) {
        int quality = (Integer) card.get("cardQuality");
        return quality == 1 ? 3 : quality == 3 ? 5 : 8;
    }

    private static Map<String, Object> cardInfo(User u, Map<String, Object> c) {
        int id = (Integer) c.get("id");
        return m("id", id, "userId", u.userId, "pfId", c.get("pfId"), "cardCount", u.cards.getOrDefault(id, 0),
                "createDate", Backend.date(Backend.now()), "name", c.get("name"), "picture", c.get("picture"),
                "cardQuality", c.get("cardQuality"), "nextRate", u.cardRates.getOrDefault(id, 60));
    }

    // ---- raffle ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> session) {
        return (List<Map<String, Object>>) session.get("items");
    }

    /** The next opening of a session at this second of the day: yyyyMMddHHmm. */
    private static String sessionKey(int secondOfDay) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Backend.now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.SECOND, secondOfDay);
        if (c.getTimeInMillis() <= Backend.now()) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new SimpleDateFormat("yyyyMMddHHmm").format(c.getTime());
    }

    private static List<Object> sessions(User u) {
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> s : seedList("raffleSessions")) {
            String key = sessionKey((Integer) s.get("time"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : items(s)) {
                Map<String, Object> copy = new LinkedHashMap<>(item);
                copy.putAll(m("num", 1, "snap_up_id", item.get("id"), "drawCount", entries(u, key, (Integer) item.get("id")),
                        "allDrawCount", allEntries(key, (Integer) item.get("id"))));
                items.add(copy);
            }
            goods.add(m("countdown", (int) ((millis(key) - Backend.now()) / 1000), "time", s.get("time"), "item", items,
                    "jackpot", seedList("jackpot"), "imageS", Backend.plain(Backend.seed.get("randomImgs"))));
        }
        return goods;
    }

    private static int entries(User u, String key, int itemId) {
        return u.raffleEntries.getOrDefault(key, new HashMap<>()).getOrDefault(itemId, 0);
    }

    private static int allEntries(String key, int itemId) {
        int n = 0;
        for (User u : Backend.USERS) {
            n += entries(u, key, itemId);
        }
        return n;
    }

    /** Opens the sessions whose time has come: one prize per item entered, better odds of the product with more entries. */
    private static void open(User u) {
        for (Iterator<Map.Entry<String, Map<Integer, Integer>>> it = u.raffleEntries.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Map<Integer, Integer>> session = it.next();
            long at = millis(session.getKey());
            if (at > Backend.now()) {
                continue;
            }
            it.remove();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(at);
            int second = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60;
            for (Map.Entry<Integer, Integer> entry : session.getValue().entrySet()) {
                Map<String, Object> item = raffleItem(entry.getKey());
                boolean product = item != null && RANDOM.nextInt(100) < Math.min(50, 10 * entry.getValue());
                int[] prize = PRIZES[RANDOM.nextInt(PRIZES.length)];
                if (!product) {
                    if (prize[0] == 2 || prize[0] == 4 || prize[0] == 5) {
                        u.activity += prize[1];
                    } else {
                        u.integral += prize[1];
                    }
                    u.sprintCards += prize[2];
                }
                u.raffleRecords.add(0, m("id", Backend.id(), "type", product ? 8 : prize[0], "typeId", product ? typeId(item) : 0,
                        "productId", product ? item.get("productId") : 0, "productName", product ? item.get("name") : "",
                        "productImg", product ? item.get("img_url") : "", "status", !product, "date", Backend.day(at), "time", second, "shown", false));
            }
        }
    }

    private static Map<String, Object> raffleItem(int id) {
        for (Map<String, Object> s : seedList("raffleSessions")) {
            for (Map<String, Object> item : items(s)) {
                if ((Integer) item.get("id") == id) {
                    return item;
                }
            }
        }
        return null;
    }

    private static int typeId(Map<String, Object> item) {
        Map<String, Object> p = Backend.product((Integer) item.get("productId"));
        return p == null ? 0 : (Integer) p.get("typeId");
    }

    // ---- bidding ----

    private static Map<String, Object> biddingProduct(String pid) {
        for (Map<String, Object> p : seedList("biddingProducts")) {
            if (String.valueOf(p.get("pid")).equals(pid)) {
                return p;
            }
        }
        return null;
    }

    /** The running batch of a product (yyyyMMddHH, ending at that hour); a finished batch's leader wins it. */
    private static Map<String, Object> bid(String pid) {
        Map<String, Object> p = biddingProduct(pid);
        if (p == null) {
            return null;
        }
        String batch = new SimpleDateFormat("yyyyMMddHH").format(new Date(Backend.now() + HOUR));
        Map<String, Object> bid = BIDS.get(pid);
        if (bid != null && !bid.get("batch").equals(batch) && bid.get("leader") != null) {
            User winner = Backend.user((String) bid.get("leader"));
            if (winner != null) {
                winner.biddingWins.add(0, m("id", Backend.id(), "userId", winner.userId, "pid", Integer.parseInt(pid), "batch", bid.get("batch"),
                        "createDate", Backend.date(Backend.now()), "status", 0, "end", Backend.now() + 48 * HOUR,
                        "name", p.get("name"), "img", p.get("img"), "typeName", p.get("typeName"), "typeId", p.get("typeId")));
            }
        }
        if (bid == null || !bid.get("batch").equals(batch)) {
            bid = m("batch", batch, "price", p.get("startPrice"), "leader", null, "history", new ArrayList<Map<String, Object>>());
            BIDS.put(pid, bid);
        }
        return bid;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> bidHistory(Map<String, Object> bid) {
        return (List<Map<String, Object>>) bid.get("history");
    }

    // ---- shared ----

    private static Map<String, Object> record(List<Map<String, Object>> records, int id) {
        for (Map<String, Object> rec : records) {
            if (((Number) rec.get("id")).intValue() == id) {
                return rec;
            }
        }
        return null;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long millis(String date) {
        String pattern = date.length() == 12 ? "yyyyMMddHHmm" : "yyyy-MM-dd HH:mm:ss";
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}

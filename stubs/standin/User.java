// Stand-in for the app's backend server: one user's state as the server keeps it (read by the tests through Backend.user).
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A user of the stand-in server; records whose shape is the app's bean are kept as the maps the server answers. */
public final class User {
    public final int userId;
    public final String uid;
    public String token;
    /** Sign-in identity: login type (1 WeChat, 2 QQ, 3 tourist) and its id. */
    public int loginType;
    public String wxId;
    public String name;
    public String imgUrl;
    public String telephone = "";
    public final String regTime;
    public String imei = "";
    public String oaid = "";
    public String androidId = "";

    /** Coins. */
    public long integral;
    /** Activity points. */
    public int activity;

    /** Days signed in this 7-day round and the last day signed (yyyy-MM-dd, null if never). */
    public int signDays;
    public String lastSignDay;
    public boolean sixHasExchange;

    /** Sprint cards in the bag. */
    public int sprintCards;
    public final List<Queue> queues = new ArrayList<>();
    /** Skin pieces per product id. */
    public final Map<Integer, Pieces> pieces = new LinkedHashMap<>();
    public final Set<Integer> collects = new HashSet<>();
    public final Set<String> usedCodes = new HashSet<>();
    public final List<Map<String, Object>> addresses = new ArrayList<>();
    public final List<Map<String, Object>> wishes = new ArrayList<>();
    /** Customer-service messages and the replies to them (recordId = message id). */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> replies = new ArrayList<>();
    /** Inviter's uid (null until an invite code is entered) and the users who entered this user's code. */
    public String invitedBy;
    public final List<Map<String, Object>> invitees = new ArrayList<>();
    /** Compose cards held (card id -> count) and compose records. */
    public final Map<Integer, Integer> cards = new LinkedHashMap<>();
    /** Success rate (%) of the next compose per card id: it rises after each failure. */
    public final Map<Integer, Integer> cardRates = new LinkedHashMap<>();
    public final List<Map<String, Object>> composeRecords = new ArrayList<>();
    /** Critical-hit prize in progress (null if none). */
    public Map<String, Object> hit;
    /** Raffle entries (session key -> item id -> entries) and prizes. */
    public final Map<String, Map<Integer, Integer>> raffleEntries = new LinkedHashMap<>();
    public final List<Map<String, Object>> raffleRecords = new ArrayList<>();
    /** Zero-price bidding: outbid notices, won biddings, and received prize orders (bidding and critical hit). */
    public final List<Map<String, Object>> outbids = new ArrayList<>();
    public final List<Map<String, Object>> biddingWins = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** Ad/analytics reports received, per path. */
    public final Map<String, Integer> reports = new LinkedHashMap<>();
    public final List<String> feedbacks = new ArrayList<>();

    User(int userId, String regTime) {
        this.userId = userId;
        this.uid = String.valueOf(userId);
        this.regTime = regTime;
    }

    /** An exchange queue ("tower" ranking session) for one prize. */
    public static final class Queue {
        public int id;
        public int pid;
        /** Exchange type the app sent (1 coins, 3 sign-in, 4 clock-in, 8 raffle, 9 card compose, ...); 2 for the 60-coupon queue. */
        public int type;
        /** 1 running, 2 ended (reward to receive), 3 result, 4 to confirm, 5 shipping, 6 shipped. */
        public int status = 1;
        public String kind;
        public String name;
        public String img;
        public String num;
        public long created;
        public long end;
        public int cost;
        /** Floors built, jumps banked, jumps left this round (rounds start 00:00, 08:00, 16:00). */
        public int myCount;
        public int takeCount;
        public int roundLeft;
        public String roundKey = "";
        public int ranking;
        public boolean sprintUsed;
        public String poppedDay = "";
        /** The order's details as the app sent them (game account, address, remarks, ...). */
        public final Map<String, String> order = new LinkedHashMap<>();
        public final List<Map<String, Object>> helpers = new ArrayList<>();
    }

    /** The skin pieces (1..9) of one product and the draws left for them. */
    public static final class Pieces {
        public int pid;
        public int queueId;
        public String type = "1";
        public String name;
        public String img;
        public int draws;
        public long expire;
        public final int[] counts = new int[10];
        public final List<Map<String, Object>> record = new ArrayList<>();

        public boolean complete() {
            for (int i = 1; i <= 9; i++) {
                if (counts[i] == 0) {
                    return false;
                }
            }
            return true;
        }
    }
}

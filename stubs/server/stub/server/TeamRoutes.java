/*
 * Part of the backend stand-in (see FakeServer): the paths of the team screens.
 * A contribution is a row paid to a master for an apprentice's share: the type 102 rows of the
 * master's income (FakeServer.income). For an agency a contribution counts once, as the row paid
 * to the sharer's own master.
 */
package stub.server;

import static stub.server.FakeServer.day;
import static stub.server.FakeServer.listOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TeamRoutes {

    private TeamRoutes() {
    }

    static void register(FakeServer server) {
        server.route("activity/invitation-to-run-horse-lamp-list", request -> listOf(request.page(server.list("announcements"))));
        server.route("bus/contribution-total", request -> {
            int me = id(request.user());
            JsonObject data = new JsonObject();
            data.addProperty("totalMoney", money(select(server, me, 0, 104, false)));
            data.addProperty("todayMoney", money(select(server, me, 0, 101, false)));
            data.addProperty("yesterdayMoney", money(select(server, me, 0, 102, false)));
            return data;
        });
        server.route("member/member-mentor-list-v2", request -> {
            int me = id(request.user());
            String levelCode = request.get("level_code");
            int[] counts = new int[3];
            JsonArray friends = new JsonArray();
            for (JsonElement element : server.list("users")) {
                JsonObject user = element.getAsJsonObject();
                int level = level(server, me, user);
                if (level == 0) {
                    continue;
                }
                counts[level - 100]++;
                if (levelCode.equals("100") || levelCode.equals(String.valueOf(level))) {
                    JsonObject friend = new JsonObject();
                    friend.addProperty("member_id", String.valueOf(id(user)));
                    friend.addProperty("memberName", user.get("nickname").getAsString());
                    friend.addProperty("head_imgurl", user.get("head_img_url").getAsString());
                    friend.addProperty("levelCode", levelCode);
                    friend.addProperty("trans_level", String.valueOf(level));
                    friend.addProperty("total", money(select(server, me, id(user), 104, false)));
                    friends.add(friend);
                }
            }
            JsonObject data = listOf(request.page(friends));
            data.addProperty("friendTotal", String.valueOf(counts[1] + counts[2]));
            data.addProperty("firstFriendTotal", String.valueOf(counts[1]));
            data.addProperty("secondFriendTotal", String.valueOf(counts[2]));
            data.addProperty("todayTotal", money(select(server, me, 0, 101, false)));
            return data;
        });
        server.route("member/disciple-details", request -> {
            int me = id(request.user());
            JsonObject user = friend(server, me, request.getInt("member_id", 0));
            JsonObject data = member(server, user, 0);
            data.addProperty("level", String.valueOf(level(server, me, user)));
            data.addProperty("lastLoginTime", user.get("last_login_time").getAsString());
            data.addProperty("contributionTotal", money(select(server, me, id(user), 104, false)));
            data.addProperty("todayContribution", money(select(server, me, id(user), 101, false)));
            return data;
        });
        server.route("bus/contribution-record-list", request -> {
            int me = id(request.user());
            int from = id(friend(server, me, request.getInt("member_id", 0)));
            return records(server, request, select(server, me, from, 104, false), null);
        });
        server.route("activity/invite-rewards", request -> {
            int me = id(request.user());
            JsonObject apprentice = friend(server, me, request.getInt("apprenticeId", 0));
            if (level(server, me, apprentice) != 101) {
                throw new FakeServer.Refusal("只有一级好友有邀请奖励");
            }
            int times = select(server, me, id(apprentice), 104, true).size();
            JsonObject data = new JsonObject();
            double rewardTotal = 0;
            for (JsonElement element : server.list("invite_rewards")) {
                JsonObject stage = element.getAsJsonObject();
                data.addProperty("targetTimes", stage.get("times").getAsString());
                data.addProperty("reward", FakeServer.money(stage.get("reward").getAsDouble()));
                if (times < stage.get("times").getAsInt()) {
                    break;
                }
                rewardTotal += stage.get("reward").getAsDouble();
            }
            data.addProperty("shareTimes", String.valueOf(times));
            data.addProperty("rewardTotal", FakeServer.money(rewardTotal));
            return data;
        });
        server.route("bus/contribution-record-v2", request -> {
            int me = id(request.user());
            int type = request.getInt("type", 100);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : select(server, me, 0, 104, false)) {
                if (type == 100 || level(server, me, from(server, row)) == type) {
                    rows.add(row);
                }
            }
            return records(server, request, rows, me);
        });

        server.route("bus/proxy-contribution-statistics", request -> {
            List<JsonObject> members = members(server, agency(request));
            int total = 0, todayNew = 0, todayActive = 0;
            for (JsonObject member : members) {
                total += select(server, id(member), 0, 104, true).size();
                todayNew += member.get("created_at").getAsString().startsWith(day(0)) ? 1 : 0;
                todayActive += member.get("last_login_time").getAsString().startsWith(day(0)) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("contributeTotal", String.valueOf(total));
            data.addProperty("todayMemberTotal", String.valueOf(todayNew));
            data.addProperty("todayActiveMemberTotal", String.valueOf(todayActive));
            data.addProperty("memberTotal", String.valueOf(members.size()));
            return data;
        });
        server.route("proxy/proxy-contribution-list", request -> {
            int type = request.getInt("type", 104);
            int times = 0;
            JsonArray list = new JsonArray();
            for (JsonObject member : members(server, agency(request))) {
                JsonObject entry = member(server, member, select(server, id(member), 0, type, true).size());
                if (entry.get("efferUv").getAsInt() > 0) {
                    times += entry.get("efferUv").getAsInt();
                    list.add(entry);
                }
            }
            JsonObject data = listOf(request.page(sortByTimes(list)));
            data.addProperty("memberTotal", String.valueOf(list.size()));
            data.addProperty("efferUv", String.valueOf(times));
            return data;
        });
        server.route("proxy/member-info", request -> {
            JsonObject member = agencyMember(server, request, "member_id");
            return member(server, member, select(server, id(member), 0, 104, true).size());
        });
        // type 101-104: the first-level members who contributed in that period; 105: all of them
        server.route("proxy/get-first-contribution-members", request -> {
            JsonObject member = agencyMember(server, request, "member_id");
            int type = request.getInt("type", 105);
            JsonArray list = new JsonArray();
            for (JsonObject apprentice : server.apprentices(id(member))) {
                JsonObject entry = member(server, apprentice, select(server, id(member), id(apprentice), type, true).size());
                if (type == 105 || entry.get("efferUv").getAsInt() > 0) {
                    list.add(entry);
                }
            }
            return listOf(request.page(sortByTimes(list)));
        });
        server.route("proxy/contribution-info", request -> {
            JsonObject member = agencyMember(server, request, "member_id");
            JsonObject master = server.userById(member.get("master_id").getAsInt());
            List<JsonObject> rows = master == null ? new ArrayList<>()
                    : select(server, id(master), id(member), request.getInt("type", 104), true);
            JsonObject data = member(server, member, rows.size());
            data.addProperty("masterName", master == null ? "" : master.get("nickname").getAsString());
            data.add("list", records(server, request, rows, null).get("list"));
            return data;
        });
        server.route("proxy/disciple-details", request -> {
            JsonObject member = agencyMember(server, request, "member_id");
            JsonObject master = server.userById(member.get("master_id").getAsInt());
            JsonObject data = new JsonObject();
            data.addProperty("headImgUrl", member.get("head_img_url").getAsString());
            data.addProperty("nickname", member.get("nickname").getAsString());
            data.addProperty("member_id", String.valueOf(id(member)));
            data.addProperty("parentName", master == null ? "" : master.get("nickname").getAsString());
            data.addProperty("account", member.get("wx_account").getAsString());
            data.addProperty("mobile", member.get("mobile").getAsString());
            data.addProperty("created_at", member.get("created_at").getAsString());
            data.addProperty("lastLoginTime", member.get("last_login_time").getAsString());
            return data;
        });
        // type 2: the heads (no master in the agency), else the apprentices
        server.route("proxy/member-list", request -> {
            JsonObject agency = agency(request);
            boolean heads = request.getInt("type", 2) == 2;
            JsonArray list = new JsonArray();
            for (JsonObject member : members(server, agency)) {
                if (heads == isHead(server, id(agency), member)) {
                    list.add(member(server, member, select(server, id(member), 0, 104, true).size()));
                }
            }
            return listOf(request.page(list));
        });
        // the contribution times of the agency's team, or of the team under top_member_id
        server.route("bus/agency-contribution-statistics", request -> {
            JsonObject agency = agency(request);
            List<JsonObject> team = members(server, agency);
            List<JsonObject> shown = new ArrayList<>();
            if (request.get("top_member_id").isEmpty()) {
                for (JsonObject member : team) {
                    if (isHead(server, id(agency), member)) {
                        shown.add(member);
                    }
                }
            } else {
                JsonObject top = agencyMember(server, request, "top_member_id");
                team = team(server, team, id(top));
                shown = server.apprentices(id(top));
            }
            JsonObject data = new JsonObject();
            String[] keys = {"todayTimes", "yesterdayTimes", "sevenDaysTimes", "totalTimes"};
            for (int i = 0; i < keys.length; i++) {
                data.addProperty(keys[i], String.valueOf(times(server, team, 101 + i)));
            }
            JsonArray list = new JsonArray();
            for (JsonObject member : shown) {
                list.add(member(server, member, times(server, team(server, team, id(member)), 104)));
            }
            data.add("list", sortByTimes(list));
            return data;
        });
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static String money(List<JsonObject> rows) {
        double sum = 0;
        for (JsonObject row : rows) {
            sum += row.get("amount").getAsDouble();
        }
        return FakeServer.money(sum);
    }

    /** Period codes: 101 today, 102 yesterday, 103 the last 7 days, anything else all time. */
    private static boolean inPeriod(String time, int period) {
        switch (period) {
            case 101:
            case 102:
                return time.startsWith(day(period - 101));
            case 103:
                return time.compareTo(day(6)) >= 0;
            default:
                return true;
        }
    }

    private static JsonObject from(FakeServer server, JsonObject row) {
        return server.userById(row.get("from_member_id").getAsInt());
    }

    /**
     * The contributions paid to the receiver in the period, newest first; only those from fromId
     * unless it is 0, and only those from the receiver's own apprentices if firstOnly.
     */
    private static List<JsonObject> select(FakeServer server, int receiverId, int fromId, int period, boolean firstOnly) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject row : server.income(server.userById(receiverId))) {
            if (row.get("type").getAsInt() != 102) {
                continue;
            }
            JsonObject from = from(server, row);
            if ((fromId == 0 || id(from) == fromId)
                    && inPeriod(row.get("trans_time").getAsString(), period)
                    && (!firstOnly || from.get("master_id").getAsInt() == receiverId)) {
                selected.add(row);
            }
        }
        return selected;
    }

    /** 101 for the master's apprentice, 102 for an apprentice's apprentice, else 0. */
    private static int level(FakeServer server, int masterId, JsonObject user) {
        JsonObject master = server.userById(user.get("master_id").getAsInt());
        if (master == null) {
            return 0;
        }
        return id(master) == masterId ? 101 : master.get("master_id").getAsInt() == masterId ? 102 : 0;
    }

    /** The user named by the id, if it is in the master's team. */
    private static JsonObject friend(FakeServer server, int masterId, int memberId) {
        JsonObject user = server.userById(memberId);
        if (user == null || level(server, masterId, user) == 0) {
            throw new FakeServer.Refusal("该用户不是你的好友");
        }
        return user;
    }

    /** A page of contribution rows as records; each titled with the sharer and level when seen by masterId. */
    private static JsonObject records(FakeServer server, FakeServer.Request request, List<JsonObject> rows, Integer masterId) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject record = new JsonObject();
            JsonObject from = from(server, row);
            record.addProperty("title", masterId == null ? "分享贡献"
                    : from.get("nickname").getAsString() + (level(server, masterId, from) == 101 ? " · 一级好友" : " · 二级好友"));
            record.addProperty("time", row.get("trans_time").getAsString());
            record.addProperty("amount", FakeServer.money(row.get("amount").getAsDouble()));
            list.add(record);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", money(rows));
        data.add("list", request.page(list));
        return data;
    }

    private static JsonObject agency(FakeServer.Request request) {
        JsonObject user = request.user();
        if (!user.get("is_agency").getAsBoolean()) {
            throw new FakeServer.Refusal("仅代理商可查看");
        }
        return user;
    }

    private static List<JsonObject> members(FakeServer server, JsonObject agency) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement element : server.list("users")) {
            if (element.getAsJsonObject().get("agency_id").getAsInt() == id(agency)) {
                members.add(element.getAsJsonObject());
            }
        }
        return members;
    }

    /** The agency's member named by the request's field. */
    private static JsonObject agencyMember(FakeServer server, FakeServer.Request request, String field) {
        JsonObject agency = agency(request);
        JsonObject member = server.userById(request.getInt(field, 0));
        if (member == null || member.get("agency_id").getAsInt() != id(agency)) {
            throw new FakeServer.Refusal("该用户不是你的成员");
        }
        return member;
    }

    private static boolean isHead(FakeServer server, int agencyId, JsonObject member) {
        JsonObject master = server.userById(member.get("master_id").getAsInt());
        return master == null || master.get("agency_id").getAsInt() != agencyId;
    }

    /** The members of the list that are topId or under it. */
    private static List<JsonObject> team(FakeServer server, List<JsonObject> members, int topId) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject member : members) {
            JsonObject user = member;
            for (int depth = 0; user != null && depth < 10 && id(user) != topId; depth++) {
                user = server.userById(user.get("master_id").getAsInt());
            }
            if (user != null && id(user) == topId) {
                team.add(member);
            }
        }
        return team;
    }

    /** How often the members were paid by their own apprentices in the period. */
    private static int times(FakeServer server, List<JsonObject> members, int period) {
        int times = 0;
        for (JsonObject member : members) {
            times += select(server, id(member), 0, period, true).size();
        }
        return times;
    }

    /** A member as the agency's lists show it, with its contribution times. */
    private static JsonObject member(FakeServer server, JsonObject user, int times) {
        JsonObject member = new JsonObject();
        member.addProperty("memberId", String.valueOf(id(user)));
        member.addProperty("name", user.get("nickname").getAsString());
        member.addProperty("headImgUrl", user.get("head_img_url").getAsString());
        member.addProperty("createdAt", user.get("created_at").getAsString());
        member.addProperty("memberTotal", String.valueOf(server.apprentices(id(user)).size()));
        member.addProperty("efferUv", String.valueOf(times));
        return member;
    }

    private static JsonArray sortByTimes(JsonArray list) {
        List<JsonElement> sorted = new ArrayList<>();
        list.forEach(sorted::add);
        sorted.sort((a, b) -> b.getAsJsonObject().get("efferUv").getAsInt() - a.getAsJsonObject().get("efferUv").getAsInt());
        JsonArray array = new JsonArray();
        sorted.forEach(array::add);
        return array;
    }
}

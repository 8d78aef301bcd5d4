/*
 * Part of the backend stand-in (see FakeServer): the paths of the mine screens. A user's income
 * is its rows in the ledger ("type" 101 share, 102 contribution, 103 other) and the team's
 * "contributions" history; its money is the user's "balance", and its withdrawals of "status" 1
 * are still on their way. A share record is the share income of one article. Messages carry a
 * read flag ("is_read" 0 or 1).
 */
package stub.server;

import static stub.server.FakeServer.listOf;
import static stub.server.FakeServer.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(FakeServer server) {
        // the prompts: 1 shows one, 2 hides it
        server.route("member/is-read", request -> {
            JsonObject user = request.user();
            JsonObject prompt = new JsonObject();
            boolean rewardWaits = false;
            for (JsonElement activity : server.list("activities")) {
                rewardWaits |= TaskRoutes.done(server, user, activity.getAsJsonObject()) == 1;
            }
            prompt.addProperty("task", rewardWaits ? 1 : 2);
            prompt.addProperty("isRead", unread(server.rowsOf("messages", user)) ? 1 : 2);
            prompt.addProperty("isReadMyArticleUpload", unread(server.rowsOf("uploads", user)) ? 1 : 2);
            return prompt;
        });
        server.route("member/my-member-info", request -> {
            JsonObject user = request.user();
            JsonObject info = new JsonObject();
            info.add("headImgUrl", user.get("head_img_url"));
            info.add("showName", user.get("nickname"));
            info.addProperty("memberId", user.get("id").getAsString());
            info.add("parentId", user.get("master_id"));
            info.add("inviteCode", user.get("invite_code"));
            return info;
        });
        server.route("member/my-profile", request -> {
            JsonObject user = request.user();
            JsonObject profile = new JsonObject();
            profile.add("headImgUrl", user.get("head_img_url"));
            profile.add("nickname", user.get("nickname"));
            profile.addProperty("memberId", user.get("id").getAsString());
            profile.add("mobile", user.get("mobile"));
            profile.add("inviteCode", user.get("invite_code"));
            profile.add("createdAt", user.get("created_at"));
            profile.addProperty("bindWx", !user.get("openid").getAsString().isEmpty());
            return profile;
        });
        server.route("member/my-superior-info", request -> {
            JsonObject master = server.userById(request.user().get("master_id").getAsInt());
            if (master == null) {
                return null;
            }
            JsonObject info = new JsonObject();
            info.add("headImgUrl", master.get("head_img_url"));
            info.add("showName", master.get("nickname"));
            info.addProperty("memberId", master.get("id").getAsString());
            info.addProperty("mobile", master.get("mobile").getAsString().replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2"));
            info.add("inviteCode", master.get("invite_code"));
            return info;
        });
        server.route("member/my-member-earnings", request -> earnings(server, request.user()));
        server.route("member/my-accumulated-earnings", request -> earnings(server, request.user()));
        server.route("member/my-face-to-face-invitation", request -> {
            JsonObject invitation = new JsonObject();
            invitation.addProperty("jumpPath", "http://api.tasksite.example/face-to-face-invite?invite_code="
                    + request.user().get("invite_code").getAsString());
            return invitation;
        });
        // the ten newest withdrawals of all users, one line each
        server.route("member/my-tx-horse-race-lamp", request -> {
            JsonArray lines = new JsonArray();
            JsonArray withdrawals = server.list("withdrawals");
            for (int i = withdrawals.size() - 1; i >= 0 && lines.size() < 10; i--) {
                JsonObject withdrawal = withdrawals.get(i).getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("content", server.userById(withdrawal.get("user_id").getAsInt()).get("nickname").getAsString().charAt(0)
                        + "** 成功提现 " + money(withdrawal.get("amount").getAsDouble()) + " 元");
                lines.add(line);
            }
            return listOf(lines);
        });
        // "type" "1" for the member's banners, "2" for the agency's
        server.route("bus/banner-list", request -> {
            JsonArray banners = new JsonArray();
            for (JsonElement banner : server.list("banners")) {
                if (banner.getAsJsonObject().get("type").getAsString().equals(request.get("type"))) {
                    banners.add(banner);
                }
            }
            return listOf(banners);
        });
        // "type" 100 every income row, else only that type's
        server.route("bus/trans-water-list", request -> {
            int type = request.getInt("type", 100);
            JsonArray rows = new JsonArray();
            for (JsonObject entry : server.income(request.user())) {
                if (type == 100 || entry.get("type").getAsInt() == type) {
                    rows.add(ledgerRow(entry));
                }
            }
            return listOf(request.page(rows));
        });
        // "type" 1 the articles first shared today, 2 those shared before
        server.route("bus/share-link-list", request -> {
            Map<Integer, JsonObject> records = new LinkedHashMap<>();
            for (JsonObject entry : server.income(request.user())) {
                if (entry.get("type").getAsInt() == 101) {
                    int articleId = entry.get("article_id").getAsInt();
                    JsonObject record = records.computeIfAbsent(articleId, id -> new JsonObject());
                    record.add("title", entry.get("title"));
                    record.addProperty("articleId", articleId);
                    record.addProperty("path", image(server, articleId));
                    record.addProperty("sum", (record.has("sum") ? record.get("sum").getAsDouble() : 0) + entry.get("amount").getAsDouble());
                    record.add("createdAt", entry.get("trans_time"));
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject record : records.values()) {
                if ((request.getInt("type", 1) == 1) == record.get("createdAt").getAsString().startsWith(FakeServer.day(0))) {
                    record.addProperty("amount", "+" + money(record.remove("sum").getAsDouble()));
                    rows.add(record);
                }
            }
            return listOf(request.page(rows));
        });
        // the share income of one article
        server.route("bus/share-link-details", request -> {
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonObject entry : server.income(request.user())) {
                if (entry.get("type").getAsInt() == 101 && entry.get("article_id").getAsString().equals(request.get("article_id"))) {
                    rows.add(ledgerRow(entry));
                    total += entry.get("amount").getAsDouble();
                }
            }
            JsonObject details = listOf(request.page(rows));
            details.addProperty("totalAmount", money(total));
            return details;
        });
        server.route("bus/message-log-list", request -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> messages = server.rowsOf("messages", request.user());
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (request.getInt("type", 0) == 0 || messages.get(i).get("type").getAsInt() == request.getInt("type", 0)) {
                    rows.add(messageRow(messages.get(i)));
                }
            }
            return listOf(request.page(rows));
        });
        // reading a message marks it read
        server.route("bus/message-log-details", request -> {
            for (JsonObject message : server.rowsOf("messages", request.user())) {
                if (message.get("id").getAsString().equals(request.get("id"))) {
                    message.addProperty("is_read", 1);
                    return messageRow(message);
                }
            }
            throw new FakeServer.Refusal("消息不存在");
        });
        // a code to a phone number that the user binds or proves (the WeChat re-bind, the withdraw's phone)
        server.route("bus/send-bind", request -> {
            request.user();
            if (request.get("mobile").isEmpty()) {
                throw new FakeServer.Refusal("请输入手机号");
            }
            server.sendSms(request.get("mobile"));
            return null;
        });
        // the code sent to the user's phone proves the WeChat re-bind: the WeChat account is let go
        server.route("bus/verify-sms", request -> {
            JsonObject user = request.user();
            server.checkSms(user.get("mobile").getAsString(), request.get("msgCode"));
            user.addProperty("openid", "");
            return null;
        });
    }

    private static boolean unread(List<JsonObject> rows) {
        for (JsonObject row : rows) {
            if (row.get("is_read").getAsInt() == 0) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject earnings(FakeServer server, JsonObject user) {
        double total = 0;
        double today = 0;
        for (JsonObject entry : server.income(user)) {
            total += entry.get("amount").getAsDouble();
            today += entry.get("trans_time").getAsString().startsWith(FakeServer.day(0)) ? entry.get("amount").getAsDouble() : 0;
        }
        double pending = 0;
        for (JsonObject withdrawal : server.rowsOf("withdrawals", user)) {
            pending += withdrawal.get("status").getAsInt() == 1 ? withdrawal.get("amount").getAsDouble() : 0;
        }
        JsonObject earnings = new JsonObject();
        earnings.addProperty("totalEarnings", money(total));
        earnings.addProperty("totalAmount", money(total));
        earnings.addProperty("todayEarnings", money(today));
        earnings.addProperty("balance", money(user.get("balance").getAsDouble()));
        earnings.addProperty("transPondEarnings", money(pending));
        return earnings;
    }

    private static JsonObject ledgerRow(JsonObject entry) {
        JsonObject row = new JsonObject();
        row.addProperty("title", (entry.get("type").getAsInt() == 102 ? "徒弟贡献：" : "") + entry.get("title").getAsString());
        row.add("transTime", entry.get("trans_time"));
        row.addProperty("amount", "+" + money(entry.get("amount").getAsDouble()));
        row.add("articleId", entry.get("article_id"));
        row.addProperty("articleJumpPath", HomeRoutes.articleUrl(entry.get("article_id").getAsInt()));
        return row;
    }

    private static JsonObject messageRow(JsonObject message) {
        JsonObject row = new JsonObject();
        row.add("id", message.get("id"));
        row.add("title", message.get("title"));
        row.add("content", message.get("content"));
        row.add("createdAt", message.get("created_at"));
        row.add("isRead", message.get("is_read"));
        return row;
    }

    /** The image of the article as its shares show it, or "". */
    private static String image(FakeServer server, int articleId) {
        for (JsonElement share : server.list("shares")) {
            if (share.getAsJsonObject().get("article_id").getAsInt() == articleId) {
                return share.getAsJsonObject().get("image").getAsString();
            }
        }
        return "";
    }
}

/*
 * Part of the backend stand-in (see FakeServer): the paths of the task screens.
 */
package stub.server;

import static stub.server.FakeServer.listOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TaskRoutes {

    private TaskRoutes() {
    }

    static void register(FakeServer server) {
        // the task groups ("code" 1001 novice, 1002 daily), each task with the user's done state
        server.route("activity/center", request -> {
            JsonObject user = request.user();
            JsonArray groups = new JsonArray();
            for (String code : new String[]{"1001", "1002"}) {
                JsonArray activitys = new JsonArray();
                for (JsonElement element : server.list("activities")) {
                    JsonObject activity = element.getAsJsonObject().deepCopy();
                    if (activity.get("group_code").getAsString().equals(code)) {
                        activity.addProperty("done", done(server, user, activity));
                        activitys.add(activity);
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("code", code);
                group.add("activitys", activitys);
                groups.add(group);
            }
            return listOf(groups);
        });
        // pays a finished task's reward, once
        server.route("activity/get-activity-reward", request -> {
            JsonObject user = request.user();
            JsonObject activity = activity(server, "id", request.get("activityId"));
            int done = done(server, user, activity);
            if (done != 1) {
                throw new FakeServer.Refusal(done == 2 ? "奖励已领取" : "任务还未完成");
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("user_id", user.get("id").getAsInt());
            claim.addProperty("activity_id", activity.get("id").getAsInt());
            server.list("task_done").add(claim);
            server.pay(user, 103, activity.get("title").getAsString(), activity.get("amount").getAsDouble(), 0);
            return activity;
        });
        server.route("activity/get-activity-bycode", request -> activity(server, "activity_code", request.get("activityCode")));
        // sets the user's master: the owner of the code
        server.route("member/my-bind-invite-code", request -> {
            JsonObject user = request.user();
            if (user.get("master_id").getAsInt() != 0) {
                throw new FakeServer.Refusal("你已填写过邀请码");
            }
            JsonObject master = null;
            for (JsonElement element : server.list("users")) {
                if (element.getAsJsonObject().get("invite_code").getAsString().equalsIgnoreCase(request.get("inviteCode").trim())) {
                    master = element.getAsJsonObject();
                }
            }
            if (master == null || master == user) {
                throw new FakeServer.Refusal("邀请码无效");
            }
            user.addProperty("master_id", master.get("id").getAsInt());
            JsonObject bound = new JsonObject();
            bound.add("activity_id", activity(server, "activity_code", "1001").get("id"));
            return bound;
        });
        server.route("conf/get-invite-image", request -> listOf(server.list("invite_images")));
        // the user's invite link and the texts shared with it
        server.route("member/invitation-member", request -> {
            JsonObject user = request.user();
            String code = user.get("invite_code").getAsString();
            JsonObject invite = new JsonObject();
            invite.addProperty("url", "http://api.tasksite.example/invite?invite_code=" + code);
            invite.addProperty("title", user.get("nickname").getAsString() + "邀请你一起读文章赚零花钱");
            invite.addProperty("describe", "填写邀请码" + code + "，领现金红包");
            invite.addProperty("share_img", "");
            invite.addProperty("inviteContentLink", invite.get("title").getAsString() + " " + invite.get("url").getAsString());
            return invite;
        });
    }

    static JsonObject activity(FakeServer server, String key, String value) {
        for (JsonElement element : server.list("activities")) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value.trim())) {
                return element.getAsJsonObject();
            }
        }
        throw new FakeServer.Refusal("活动不存在");
    }

    /**
     * The user's state of a task: 2 reward claimed ("task_done"), 1 task done and its reward
     * waiting, 0 still to do. A novice task is done once the user has a master, a WeChat account,
     * a mobile number or an apprentice; daily tasks have no reward to claim.
     */
    static int done(FakeServer server, JsonObject user, JsonObject activity) {
        for (JsonObject claim : server.rowsOf("task_done", user)) {
            if (claim.get("activity_id").getAsInt() == activity.get("id").getAsInt()) {
                return 2;
            }
        }
        switch (activity.get("activity_code").getAsString()) {
            case "1001":
                return user.get("master_id").getAsInt() != 0 ? 1 : 0;
            case "1002":
                return user.get("wx_account").getAsString().isEmpty() ? 0 : 1;
            case "1003":
                return user.get("mobile").getAsString().isEmpty() ? 0 : 1;
            case "1004":
                return server.apprentices(user.get("id").getAsInt()).isEmpty() ? 0 : 1;
            default:
                return 0;
        }
    }
}

/*
 * Part of the backend stand-in (see FakeServer): the paths of the auth screens.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(FakeServer server) {
        // a login code to the number (type 1 login, 4 agency): kept and printed, see sendSms
        server.route("bus/send", request -> {
            if (!request.get("mobile").matches("1\\d{10}")) {
                throw new FakeServer.Refusal("请输入正确的手机号");
            }
            server.sendSms(request.get("mobile"));
            return null;
        });
        // the code sent to the number logs its user in; a new number becomes a new user, bound
        // to the owner of the invite code given, if any
        server.route("auth/mobile-login", request -> {
            JsonObject master = server.userBy("invite_code", request.get("invite_code"));
            if (!request.get("invite_code").isEmpty() && master == null) {
                throw new FakeServer.Refusal("邀请码不存在");
            }
            server.checkSms(request.get("mobile"), request.get("msgCode"));
            JsonObject user = server.userBy("mobile", request.get("mobile"));
            if (user == null) {
                user = newUser(server, "用户" + request.get("mobile").substring(7));
                user.addProperty("mobile", request.get("mobile"));
                if (master != null) {
                    user.addProperty("master_id", master.get("id").getAsInt());
                    user.addProperty("agency_id", master.get("is_agency").getAsBoolean()
                            ? master.get("id").getAsInt() : master.get("agency_id").getAsInt());
                }
            }
            return login(server, user);
        });
        server.route("auth/agency-login", request -> {
            JsonObject user = server.userBy("mobile", request.get("mobile"));
            if (user == null || !user.get("is_agency").getAsBoolean() || request.get("password").isEmpty()
                    || !request.get("password").equals(user.get("password").getAsString())) {
                throw new FakeServer.Refusal("账号或密码错误");
            }
            return login(server, user);
        });
        // the WeChat user (openid) logs in; a new one becomes a new user
        server.route("auth/wx-login", request -> {
            if (request.get("openid").isEmpty()) {
                throw new FakeServer.Refusal("微信授权失败");
            }
            JsonObject user = server.userBy("openid", request.get("openid"));
            if (user == null) {
                user = newUser(server, request.get("nickname"));
                user.addProperty("openid", request.get("openid"));
                user.addProperty("head_img_url", request.get("headimgurl"));
            }
            return login(server, user);
        });
        // ends the user's logins: their tokens stop working
        server.route("auth/log-out", request -> {
            int id = request.user().get("id").getAsInt();
            server.tokens.values().removeIf(userId -> userId == id);
            return null;
        });
        server.route("conf/customer-service-tips", request ->
                Collections.singletonMap("tips", server.data.get("customer_service_tips").getAsString()));
    }

    /** A new member with every field a user has: zero, false or empty unless set here. */
    private static JsonObject newUser(FakeServer server, String nickname) {
        JsonObject user = new JsonObject();
        for (Map.Entry<String, JsonElement> field : server.list("users").get(0).getAsJsonObject().entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                user.addProperty(field.getKey(), 0);
            } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                user.addProperty(field.getKey(), false);
            } else {
                user.addProperty(field.getKey(), "");
            }
        }
        int id = 0;
        for (JsonElement other : server.list("users")) {
            id = Math.max(id, other.getAsJsonObject().get("id").getAsInt());
        }
        user.addProperty("id", id + 1);
        user.addProperty("nickname", nickname);
        user.addProperty("invite_code", "AB" + (1000 + id + 1));
        user.addProperty("created_at", FakeServer.now());
        server.list("users").add(user);
        return user;
    }

    private static Map<String, String> login(FakeServer server, JsonObject user) {
        user.addProperty("last_login_time", FakeServer.now());
        return Collections.singletonMap("token", server.login(user));
    }
}

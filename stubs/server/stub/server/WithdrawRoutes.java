/*
 * Part of the backend stand-in (see FakeServer): the paths of the withdraw screens. The payout
 * accounts are kept on the user ("alipay_account", "alipay_name", "wx_account"; a bound phone in
 * "mobile", its code sent by bus/send-bind in MineRoutes); a withdrawal lowers "balance" and adds
 * a row to "withdrawals" ("type" 1 Alipay, 2 WeChat; "status" 1 pending, 2 paid out).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WithdrawRoutes {

    private WithdrawRoutes() {
    }

    static void register(FakeServer server) {
        server.route("member/my-withdrawal-dimension", request -> {
            JsonObject user = request.user();
            JsonObject dimension = new JsonObject();
            dimension.addProperty("balance", FakeServer.money(user.get("balance").getAsDouble()));
            for (String key : new String[]{"alipay_account", "alipay_name", "wx_account"}) {
                dimension.add(key, user.get(key));
            }
            dimension.add("list", server.list("withdraw_amounts"));
            return dimension;
        });
        server.route("member/my-withdrawal", request -> {
            JsonObject user = request.user();
            int type = request.getInt("type", 0);
            JsonObject price = null;
            for (JsonElement amount : server.list("withdraw_amounts")) {
                if (amount.getAsJsonObject().get("id").getAsInt() == request.getInt("price_id", 0)) {
                    price = amount.getAsJsonObject();
                }
            }
            if (price == null || type < 1 || type > 2) {
                throw new FakeServer.Refusal("请选择提现金额和方式");
            }
            if (user.get(type == 1 ? "alipay_account" : "wx_account").getAsString().isEmpty()) {
                throw new FakeServer.Refusal(type == 1 ? "请先绑定支付宝" : "请先绑定微信");
            }
            double amount = price.get("price").getAsDouble();
            double balance = user.get("balance").getAsDouble();
            if (amount > balance) {
                throw new FakeServer.Refusal("余额不足");
            }
            user.addProperty("balance", Math.round((balance - amount) * 100) / 100.0);
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("id", server.list("withdrawals").size() + 1);
            withdrawal.add("user_id", user.get("id"));
            withdrawal.addProperty("amount", amount);
            withdrawal.addProperty("type", type);
            withdrawal.addProperty("status", 1);
            withdrawal.addProperty("created_at", FakeServer.now());
            server.list("withdrawals").add(withdrawal);
            return null;
        });
        server.route("member/my-withdrawal-details", request -> {
            for (JsonObject row : server.rowsOf("withdrawals", request.user())) {
                if (row.get("id").getAsInt() == request.getInt("id", 0)) {
                    JsonObject detail = row.deepCopy();
                    detail.addProperty("amount", FakeServer.money(row.get("amount").getAsDouble()));
                    return detail;
                }
            }
            throw new FakeServer.Refusal("提现记录不存在");
        });
        server.route("conf/zfb-notice", request -> {
            JsonObject notice = new JsonObject();
            notice.add("content", server.data.get("zfb_notice"));
            return notice;
        });
        server.route("member/my-binding-alipay", request -> {
            JsonObject user = request.user();
            if (request.get("realName").trim().isEmpty() || request.get("aliAccount").trim().isEmpty()) {
                throw new FakeServer.Refusal("请输入支付宝实名和账号");
            }
            user.addProperty("alipay_name", request.get("realName").trim());
            user.addProperty("alipay_account", request.get("aliAccount").trim());
            return null;
        });
        server.route("member/my-binding-weixin", request -> {
            JsonObject user = request.user();
            if (request.get("account").trim().isEmpty()) {
                throw new FakeServer.Refusal("请输入微信号");
            }
            user.addProperty("wx_account", request.get("account").trim());
            return null;
        });
        server.route("member/my-binding-mobile", request -> {
            JsonObject user = request.user();
            String mobile = request.get("mobile");
            server.checkSms(mobile, request.get("msgCode"));
            JsonObject owner = server.userBy("mobile", mobile);
            if (owner != null && owner != user) {
                throw new FakeServer.Refusal("该手机号已被绑定");
            }
            user.addProperty("mobile", mobile);
            return null;
        });
    }
}

/*
 * Part of the backend stand-in (see FakeServer): the paths of the home screens.
 */
package stub.server;

import static stub.server.FakeServer.listOf;
import static stub.server.FakeServer.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    /** The days a ranking "type" looks back: 1 a day, 2 a week, 3 a month, 4 all time. */
    private static final int[] RANKING_DAYS = {0, 1, 7, 30, 100000};

    private HomeRoutes() {
    }

    static void register(FakeServer server) {
        server.route("article/channel-list", request -> listOf(request.page(server.list("channels"))));
        // the channel's articles; a refresh is the first page
        FakeServer.Route channelArticles = request -> {
            JsonArray articles = new JsonArray();
            for (JsonElement article : server.list("articles")) {
                if (article.getAsJsonObject().get("channel_id").getAsInt() == request.getInt("channel_id", 0)) {
                    articles.add(row(server, article.getAsJsonObject(), ""));
                }
            }
            return listOf(request.page(articles));
        };
        server.route("article/article_down_list", channelArticles);
        server.route("article/article_up_list", channelArticles);
        // every article, the most share income within the period first
        server.route("article/article-ranking-list", request -> {
            int type = request.getInt("type", 1);
            int days = RANKING_DAYS[type >= 1 && type <= 4 ? type : 1];
            String since = FakeServer.time(days);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement article : server.list("articles")) {
                rows.add(row(server, article.getAsJsonObject(), since));
            }
            rows.sort(Comparator.comparingDouble((JsonObject row) -> -row.get("total_amount").getAsDouble()));
            JsonArray ranking = new JsonArray();
            rows.forEach(ranking::add);
            return listOf(request.page(ranking));
        });
        server.route("article/article-search", request -> {
            String keyword = request.get("keyword").trim();
            if (keyword.isEmpty()) {
                throw new FakeServer.Refusal("请输入关键词");
            }
            JsonArray found = new JsonArray();
            for (JsonElement article : server.list("articles")) {
                if (article.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                    found.add(row(server, article.getAsJsonObject(), ""));
                }
            }
            return listOf(request.page(found));
        });
        // records the share, pays its reward and gives the page to hand to WeChat
        server.route("article/article-share", request -> {
            JsonObject user = request.user();
            JsonObject article = null;
            for (JsonElement element : server.list("articles")) {
                if (element.getAsJsonObject().get("id").getAsInt() == request.getInt("articleId", 0)) {
                    article = element.getAsJsonObject();
                }
            }
            if (article == null) {
                throw new FakeServer.Refusal("文章不存在");
            }
            JsonObject row = row(server, article, "");
            JsonArray shares = server.list("shares");
            JsonObject share = new JsonObject();
            share.addProperty("id", shares.size() + 1);
            share.add("user_id", user.get("id"));
            share.add("article_id", article.get("id"));
            share.addProperty("type", request.getInt("type", 1));
            share.addProperty("amount", article.get("price").getAsDouble());
            share.addProperty("image", row.getAsJsonArray("img").size() > 0 ? row.getAsJsonArray("img").get(0).getAsString() : "");
            share.addProperty("created_at", FakeServer.now());
            shares.add(share);
            server.pay(user, 101, article.get("title").getAsString(), article.get("price").getAsDouble(), article.get("id").getAsInt());
            JsonObject page = new JsonObject();
            page.addProperty("url", row.get("jumpUrl").getAsString() + "?invite_code=" + user.get("invite_code").getAsString());
            page.add("title", article.get("title"));
            page.addProperty("describe", user.get("nickname").getAsString() + "推荐你读这篇文章");
            page.add("img", share.get("image"));
            page.add("amount", article.get("price"));
            return page;
        });
        // the task centre's first-invite task as the home tab's red packet: 1 when its reward
        // waits; TaskRoutes' activity/get-activity-reward pays it
        server.route("activity/first-invite-status", request -> {
            JsonObject user = request.user();
            JsonObject activity = TaskRoutes.activity(server, "activity_code", "1004");
            JsonObject status = new JsonObject();
            status.addProperty("status", TaskRoutes.done(server, user, activity) == 1 ? 1 : 0);
            status.add("activity_id", activity.get("id"));
            status.add("amount", activity.get("amount"));
            return status;
        });
        // a link for review, added to the user's uploads
        server.route("article/upload-article", request -> {
            JsonObject user = request.user();
            String url = request.get("url").trim();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                throw new FakeServer.Refusal("请输入正确的文章链接");
            }
            JsonArray uploads = server.list("uploads");
            JsonObject upload = new JsonObject();
            upload.addProperty("id", uploads.size() + 1);
            upload.add("user_id", user.get("id"));
            upload.addProperty("url", url);
            upload.addProperty("status", 0);
            upload.addProperty("created_at", FakeServer.now());
            upload.addProperty("is_read", 1);
            uploads.add(upload);
            return upload;
        });
        // the user's uploads, newest first; seeing them reads their review results
        server.route("member/my-upload-article", request -> {
            List<JsonObject> mine = server.rowsOf("uploads", request.user());
            JsonArray newestFirst = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                mine.get(i).addProperty("is_read", 1);
                newestFirst.add(mine.get(i));
            }
            return listOf(request.page(newestFirst));
        });
    }

    /**
     * The article as a list row: its page, its images (as many as its layout shows) and the share
     * income it earned since the given time ("" for all time).
     */
    private static JsonObject row(FakeServer server, JsonObject article, String since) {
        JsonObject row = article.deepCopy();
        int id = article.get("id").getAsInt();
        row.addProperty("jumpUrl", articleUrl(id));
        JsonArray img = new JsonArray();
        int showImgNum = article.get("show_img_num").getAsInt();
        for (int i = 1; i <= (showImgNum == 3 ? 3 : Math.min(showImgNum, 1)); i++) {
            img.add("http://img.tasksite.example/article" + id + "-" + i + ".jpg");
        }
        row.add("img", img);
        double total = 0;
        for (JsonElement element : server.list("shares")) {
            JsonObject share = element.getAsJsonObject();
            if (share.get("article_id").getAsInt() == id && share.get("created_at").getAsString().compareTo(since) >= 0) {
                total += share.get("amount").getAsDouble();
            }
        }
        row.addProperty("total_amount", money(total));
        return row;
    }

    /** The article's page. */
    static String articleUrl(int id) {
        return "http://news.tasksite.example/article/" + id;
    }
}

/*
 * Sets up process-wide state at start-up: it hands the application to ContextUtil and configures
 * the update plugin's shared UpdateConfig with a JSON parser and a CustomUpdateStrategy.
 * checkVersionUpdate only adds the request URL to that same config and starts a check from an
 * activity. It relies on onCreate having run first, which Android ensures because
 * Application.onCreate precedes any activity.
 */
package com.lanvatra.tiantianzhuan;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.Api;
import com.lanvatra.tiantianzhuan.update.CustomUpdateStrategy;
import com.lanvatra.tiantianzhuan.util.ContextUtil;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * The application: makes its context available to the helpers that have none, and sets up the
 * version check.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.init(this);
        UpdateConfig.getConfig()
                .jsonParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) {
                        // {"code":200,"data":{"versionCode":2,"versionName":…,"updateContent":…,"updateUrl":…}}
                        JsonElement data = new JsonParser().parse(httpResponse).getAsJsonObject().get("data");
                        // A missing or non-object data, such as "data":null, yields null instead
                        // of an Update; a top level that is not an object already throws in
                        // getAsJsonObject above.
                        if (data == null || !data.isJsonObject()) {
                            return null;
                        }
                        JsonObject version = data.getAsJsonObject();
                        Update update = new Update();
                        // All four keys must be present: get returns null for a missing key, and
                        // the getAs call then throws a NullPointerException.
                        update.setVersionCode(version.get("versionCode").getAsInt());
                        update.setVersionName(version.get("versionName").getAsString());
                        update.setUpdateContent(version.get("updateContent").getAsString());
                        update.setUpdateUrl(version.get("updateUrl").getAsString());
                        return update;
                    }
                })
                .strategy(new CustomUpdateStrategy());
    }

    /**
     * Asks the server for a newer version; the strategy decides what the user sees.
     */
    public static void checkVersionUpdate(Activity activity) {
        // The URL is rebuilt on every check from RetrofitManager's base URL plus the version path,
        // before the builder reads the config.
        UpdateConfig.getConfig().url(RetrofitManager.getBaseUrl() + Api.VERSION_UPDATE);
        UpdateBuilder.create().check(activity);
    }
}

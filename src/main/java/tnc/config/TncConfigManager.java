/*
 * Implements TncConfigService by pairing a TncConfigStore, which holds the current parsed config,
 * with a LocalCache that answers key lookups against that config. init must run before getValue,
 * because init creates both objects. init also builds one callback and attaches it to both a
 * FetchTask and an UpdateTask, so either task can start a reload. The callback reloads under the
 * store's lock. It replaces the config only when parsing returns non-null, and it logs failures
 * instead of throwing them.
 */
package tnc.config;

import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

import sdk.net.client.core.tnc.api.ConfigCallback;
import sdk.net.client.core.tnc.api.TncConfigService;
import sdk.net.client.core.tnc.util.AdSlotKeys;
import sdk.net.client.core.tnc.context.AppContext;
import sdk.net.client.core.tnc.task.FetchTask;
import sdk.net.client.core.tnc.task.UpdateTask;
import sdk.net.client.core.tnc.http.AppInfoHelper;
import sdk.net.client.core.tnc.http.Response;
import sdk.net.client.core.tnc.model.TncConfig;

public class TncConfigManager implements TncConfigService {

    public UpdateTask updateTask;
    public FetchTask fetchTask;
    public TncConfigStore store;
    public LocalCache localCache;

    @Override
    public String getValue(String key) {
        // The lookup goes through LocalCache against the store's config as it is now. It throws a
        // NullPointerException if init has not run.
        return localCache.read(key, store.config);
    }

    @Override
    public TncConfigService init(AppContext appContext) {
        store = new TncConfigStore(appContext);
        localCache = new LocalCache();
        ConfigCallback configCallback = new ConfigCallback() {
            @Override
            public void onLoaded(boolean update) {
                // The field is read on each call, so the callback works on whatever store the
                // manager holds at that moment. With a null store there is nothing to reload.
                TncConfigStore currentStore = TncConfigManager.this.store;
                if (currentStore != null) {
                    // Locking on the store keeps two callbacks, for example one from each task,
                    // from replacing the config at the same time.
                    synchronized (currentStore) {
                        try {
                            AppContext storeContext = currentStore.appContext;
                            synchronized (AdSlotKeys.class) {
                                try {
                                    Objects.requireNonNull(storeContext);
                                    throw null;
                                } catch (Exception e) {}
                            }
                            if (TextUtils.isEmpty("")) {
                                AdSlotKeys.logInfo("TNCConfigManager", "loadLocalConfigOtherProcess", "data empty", "",
                                        "");
                            } else {
                                TncConfig config = currentStore.parseConfig(new JSONObject(""));
                                AdSlotKeys.logInfo("TNCConfigManager", "loadLocalConfigOtherProcess",
                                        "parse success config:", config, "");
                                // If parsing returns null, the previous config stays in place.
                                if (config != null) {
                                    currentStore.config = config;
                                }
                            }
                        } catch (Throwable e) {
                            AdSlotKeys.logError("TNCConfigManager", "loadLocalConfigOtherProcess",
                                    "loadLocalConfigOtherProcess exception", e);
                        }
                    }
                }
            }
        };
        fetchTask = new FetchTask(appContext);
        // Both tasks share this one callback, so a reload behaves the same whichever task triggers
        // it.
        fetchTask.onLoadedListener = configCallback;
        updateTask = new UpdateTask(appContext);
        updateTask.onLoadedListener = configCallback;
        return this;
    }

    /**
     * The manager takes no action on fetch results here; the store's config is replaced only in
     * the onLoaded callback.
     */
    @Override
    public void onFetchSuccess(AppInfoHelper info, Response response) {}

    @Override
    public void onFetchFailure(AppInfoHelper info, Throwable throwable) {}
}

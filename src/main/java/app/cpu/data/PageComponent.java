/*
 * Wires a news feed page's dependencies from a ContextModule and an AppModule, then injects them
 * into a NewsFeedFragment through onResult. The constructor builds the providers in dependency
 * order, because each one is handed the providers it needs when it is created.
 */
package app.cpu.data;

import android.content.Context;

import javax.inject.Provider;

import app.ads.config.AppConfig;
import ad.cpu.feed.CpuAdRequest;
import app.news.cpu.feed.data.ad.CpuFeedRepository;
import dagger.internal.DoubleCheck;

public final class PageComponent extends FeedBase {
    public Provider<String> nameProvider;

    public Provider<Context> contextProvider;

    public Provider<String> titleProvider;

    public Provider<CpuAdRequest> keyProvider;

    public Provider<SelectBinding> loaderProvider;

    public Provider<NativeAdCache.Loader> cacheProvider;

    public Provider<AppConfig> pageProvider;

    public Provider<NewsFeedFragment.ViewModelFactory> viewProvider;

    public PageComponent(ContextModule ad, AppModule view, PageComponentTag page) {

        this.nameProvider = new HolderStringProvider(ad);
        this.contextProvider = new ContextProvider(ad);
        this.titleProvider = new LabelProvider(ad);
        // DoubleCheck creates the repository lazily, on the first get, and returns that same
        // instance for the rest of this component's life.
        this.keyProvider = DoubleCheck.provider(new CpuFeedRepository(nameProvider, contextProvider, titleProvider));
        this.loaderProvider = ObjectProvider.InstanceHolder.INSTANCE;
        this.cacheProvider = DoubleCheck.provider(new NonNullProvider(view, loaderProvider));
        this.pageProvider = new ObjectProvider2(ad);
        // Built last because it takes keyProvider, cacheProvider and pageProvider, so it can't
        // move above any of them; keyProvider is passed as a raw Provider.
        this.viewProvider = DoubleCheck.provider(new CombinedProvider((Provider) keyProvider, cacheProvider, pageProvider));
    }

    @Override
    public void onResult(NewsFeedFragment value) {
        // Both values come from DoubleCheck providers, so every fragment injected by this
        // component gets the same factory and cache instances.
        value.viewModelFactory = viewProvider.get();
        value.presenter = cacheProvider.get();
    }

    public static final class PageComponentTag {
    }
}

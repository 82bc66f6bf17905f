package app.cpu.data;

import android.content.Context;

import javax.inject.Provider;

import adcache.NativeAdLoader;
import app.base.page.core.model.config.PageConfig;
import ad.cpu.feed.CpuAdRequest;
import app.news.cpu.feed.data.ad.CpuFeedRepository;
import dagger.internal.DoubleCheck;

public final class PageComponent extends SelectFragment {
    public Provider<String> nameProvider;

    public Provider<Context> contextProvider;

    public Provider<String> titleProvider;

    public Provider<CpuAdRequest> keyProvider;

    public Provider<FeedLoader> loaderProvider;

    public Provider<NativeAdLoader> cacheProvider;

    public Provider<PageConfig> pageProvider;

    public Provider<NewsFeedFragment.ViewModelFactory> viewProvider;

    public PageComponent(AdLoader ad, ViewCache view, PageComponentTag page) {

        this.nameProvider = new HolderStringProvider(ad);
        this.contextProvider = new ContextProvider(ad);
        this.titleProvider = new LabelProvider(ad);
        this.keyProvider = DoubleCheck.provider(new CpuFeedRepository(nameProvider, contextProvider, titleProvider));
        this.loaderProvider = new FeedLoaderProvider(nameProvider);
        this.cacheProvider = DoubleCheck.provider(new ViewProvider(view, loaderProvider));
        this.pageProvider = new AppListState(ad);
        this.viewProvider = DoubleCheck.provider(new CombinedProvider(keyProvider, cacheProvider, pageProvider));
    }

    @Override
    public void onResult(NewsFeedFragment value) {
        value.viewModelFactory = viewProvider.get();
        value.presenter = cacheProvider.get();
    }
}

/*
 * Injects a NewsFeedFragment from a provider graph built in the constructor in dependency order.
 * The KeyModule key feeds a PageProvider for FeedApi, NonNullProvider yields the loader,
 * ObjectProvider2 yields AppConfig, and CombinedProvider joins all three into a ViewModelFactory.
 * DoubleCheck caches the loader and the factory once per injector.
 */
package app.cpu.data;

import app.ads.config.AppConfig;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityInjector extends BaseListItem {
  public Provider<String> stringProvider;

  public Provider<FeedApi> listenerProvider;

  public Provider<NativeAdCache.Loader> componentProvider;

  public Provider<AppConfig> resultProvider;

  public Provider<NewsFeedFragment.ViewModelFactory> pageProvider;

  @SuppressWarnings("unchecked")
  public ActivityInjector(
      KeyModule assetManagerComponent, AppModule appComponent, ActivityInjector.Marker activityComponent) {
    this.stringProvider =
        new StringProvider(assetManagerComponent);

    this.listenerProvider =
        DoubleCheck.provider(new PageProvider(stringProvider));

    this.componentProvider =
        DoubleCheck.provider(
            new NonNullProvider(appComponent, ObjectProvider.InstanceHolder.INSTANCE));

    this.resultProvider =
        new ObjectProvider2(assetManagerComponent);

    this.pageProvider =
        DoubleCheck.provider(
            new CombinedProvider((Provider) listenerProvider , componentProvider ,
                resultProvider));
  }

  @Override
  public void onResult(NewsFeedFragment injectActivityGetCategory) {
    injectActivityGetCategory.viewModelFactory = pageProvider.get();
    // presenter gets the same cached loader instance the factory was built with, since both come
    // from the one DoubleCheck-wrapped componentProvider.
    injectActivityGetCategory.presenter = componentProvider.get();
  }

  public static final class Marker {
  }
}

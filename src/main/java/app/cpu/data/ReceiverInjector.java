/*
 * Injects a NewsFeedFragment in the same way as ActivityInjector. The key from KeyModule feeds
 * PageProvider, NonNullProvider gives the loader and ObjectProvider2 gives AppConfig.
 * CombinedProvider turns these into the ViewModelFactory. The DoubleCheck-wrapped providers create
 * their object on first get() and return it afterwards.
 */
package app.cpu.data;

import app.ads.config.AppConfig;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ReceiverInjector extends TabCallbackBase {
  public Provider<String> nameProvider;

  public Provider<FeedApi> handlerProvider;

  public Provider<FeedApi> pageProvider;

  public Provider<NativeAdCache.Loader> eventProvider;

  public Provider<AppConfig> bridgeProvider;

  public Provider<NewsFeedFragment.ViewModelFactory> injectorProvider;

  @SuppressWarnings("unchecked")
  public ReceiverInjector(
      KeyModule assetManagerComponent,
      AppModule appComponent,
      ReceiverInjector.Marker activityComponent) {
    this.nameProvider = new StringProvider(assetManagerComponent);
    this.handlerProvider = DoubleCheck.provider(new PageProvider(nameProvider));
    // Unlike handlerProvider this one is not cached, so every get() calls PageProvider again; the
    // factory below is built from handlerProvider.
    this.pageProvider = new PageProvider(nameProvider);
    this.eventProvider = DoubleCheck.provider(new NonNullProvider(appComponent, ObjectProvider.InstanceHolder.INSTANCE));
    this.bridgeProvider = new ObjectProvider2(assetManagerComponent);
    // The raw cast only changes the static type of handlerProvider; eventProvider is the same
    // cached instance onResult later assigns to presenter.
    this.injectorProvider = DoubleCheck.provider(new CombinedProvider((Provider) handlerProvider, eventProvider , bridgeProvider));
  }

  @Override
  public void onResult(NewsFeedFragment injectActivityGetCategory) {
    injectActivityGetCategory.viewModelFactory = injectorProvider.get();
    injectActivityGetCategory.presenter = eventProvider.get();
  }

  public static final class Marker {
  }
}

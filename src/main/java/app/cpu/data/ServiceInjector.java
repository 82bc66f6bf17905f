/*
 * Injects a NewsFeedFragment from a ContextModule. Three providers read a string, the host Context
 * and a label from the module. CpuFeedRepository combines them into a CpuAdRequest, which is
 * cached and fills the FeedApi slot of CombinedProvider. The loader comes from NonNullProvider and
 * AppConfig from ObjectProvider2.
 */
package app.cpu.data;

import android.content.Context;

import ad.cpu.feed.CpuAdRequest;
import app.news.cpu.feed.data.ad.CpuFeedRepository;
import app.ads.config.AppConfig;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ServiceInjector extends FeedBase {
  public Provider<String> bridgeProvider;

  public Provider<Context> contextProvider;

  public Provider<String> keyProvider;

  public Provider<CpuAdRequest> resolverProvider;

  public Provider<NativeAdCache.Loader> injectorProvider;

  public Provider<AppConfig> handlerProvider;

  public Provider<NewsFeedFragment.ViewModelFactory> combinedProvider;

  @SuppressWarnings("unchecked")
  public ServiceInjector(
      ContextModule contextModule,
      AppModule appModule,
      ServiceInjector.Marker activityComponent) {
    this.bridgeProvider =
        new HolderStringProvider(contextModule);
    this.contextProvider =
        new ContextProvider(contextModule);
    this.keyProvider =
        new LabelProvider(contextModule);
    // Cached, so one request object is built from the three module values read at its first get()
    // and reused after that.
    this.resolverProvider =
        DoubleCheck.provider(new CpuFeedRepository(bridgeProvider, contextProvider , keyProvider));
    this.injectorProvider =
        DoubleCheck.provider(new NonNullProvider(appModule , ObjectProvider.InstanceHolder.INSTANCE));
    this.handlerProvider = new ObjectProvider2(contextModule);

    this.combinedProvider =
        DoubleCheck.provider(
            new CombinedProvider(
                (Provider) resolverProvider, injectorProvider, handlerProvider));
  }

  @Override
  public void onResult(NewsFeedFragment instance) {
    instance.viewModelFactory = combinedProvider.get();
    instance.presenter = injectorProvider.get();
  }

  public static final class Marker {
  }
}

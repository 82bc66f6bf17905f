/*
 * Raw javax.inject Provider that builds a new NewsFeedFragment.ViewModelFactory on every get(),
 * passing the current values of its three providers in constructor order: FeedApi, loader,
 * AppConfig.
 */
package app.cpu.data;

import app.ads.config.AppConfig;
import javax.inject.Provider;

public final class CombinedProvider implements Provider {
  public final Provider<FeedApi> firstProvider;

  public final Provider<NativeAdCache.Loader> secondProvider;

  public final Provider<AppConfig> thirdProvider;

  public CombinedProvider(
      Provider<FeedApi> firstProvider,
      Provider<NativeAdCache.Loader> secondProvider,
      Provider<AppConfig> thirdProvider) {

    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    return new NewsFeedFragment.ViewModelFactory(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}

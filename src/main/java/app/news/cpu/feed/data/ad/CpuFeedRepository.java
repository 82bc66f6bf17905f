package app.news.cpu.feed.data.ad;

import android.content.Context;

import ad.cpu.feed.CpuAdRequest;
import javax.inject.Provider;

/** Makes the Baidu CPU feed of a news list page from its place id, context and request tag. */
public final class CpuFeedRepository implements Provider {
  public final Provider<String> placeIdProvider;

  public final Provider<Context> contextProvider;

  public final Provider<String> tagProvider;

  public CpuFeedRepository(
      Provider<String> placeIdProvider,
      Provider<Context> contextProvider,
      Provider<String> tagProvider) {
    this.placeIdProvider = placeIdProvider;
    this.contextProvider = contextProvider;
    this.tagProvider = tagProvider;
  }

  @Override
  public Object get() {
    return new CpuAdRequest(placeIdProvider.get(), contextProvider.get(), tagProvider.get());
  }
}

package app.cpu.data;

import app.news.feed.state.report.model.StateReporter;
import javax.inject.Provider;

public final class CombinedProvider implements Provider {
  public final Provider<FeedContract.Repository> firstProvider;

  public final Provider<BindingContract.Binding> secondProvider;

  public final Provider<StateReporter> thirdProvider;

  public CombinedProvider(
      Provider<FeedContract.Repository> firstProvider,
      Provider<BindingContract.Binding> secondProvider,
      Provider<StateReporter> thirdProvider) {

    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    return new NewsFeedFragment.ViewModelFactory(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}

package app.cpu.data;

import app.news.feed.state.report.model.StateReporter;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityInjector extends BaseActivityInjector {
  public Provider<String> stringProvider;

  public Provider<FeedApi> listenerProvider;

  public Provider<BindingContract.Binding> componentProvider;

  public Provider<StateReporter> resultProvider;

  public Provider<NewsFeedFragment.ViewModelFactory> pageProvider;

  @SuppressWarnings("unchecked")
  public ActivityInjector(
      KeyModule assetManagerComponent, AppModule appComponent, ActivityInjector$Marker activityComponent) {
    this.stringProvider =
        new StringProvider(assetManagerComponent);

    this.listenerProvider =
        DoubleCheck.provider(new ToastUtils(stringProvider));

    this.componentProvider =
        DoubleCheck.provider(
            new NonNullProvider(appComponent, ObjectProvider.InstanceHolder.INSTANCE));

    this.resultProvider =
        new NewsStateReporter(assetManagerComponent);

    this.pageProvider =
        DoubleCheck.provider(
            new CombinedProvider((Provider) listenerProvider , componentProvider ,
                resultProvider));
  }

  @Override
  public void onResult(NewsFeedFragment injectActivityGetCategory) {
    injectActivityGetCategory.viewModelFactory = pageProvider.get();
    injectActivityGetCategory.binding = componentProvider.get();
  }
}

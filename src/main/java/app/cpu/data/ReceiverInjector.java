package app.cpu.data;

import app.news.feed.state.report.model.StateReporter;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ReceiverInjector extends BaseReceiverInjector {
  public Provider<String> nameProvider;

  public Provider<FeedApi> handlerProvider;

  public Provider<FeedPage> pageProvider;

  public Provider<BindingContract.Binding> eventProvider;

  public Provider<StateReporter> bridgeProvider;

  public Provider<NewsFeedFragment.ViewModelFactory> injectorProvider;

  @SuppressWarnings("unchecked")
  public ReceiverInjector(
      KeyModule assetManagerComponent,
      PageBindingModule appComponent,
      ReceiverInjector$Marker activityComponent) {
    this.nameProvider = new StringProvider(assetManagerComponent);
    this.handlerProvider = DoubleCheck.provider(new ToastUtils(nameProvider));
    this.pageProvider = new FeedPageProvider(nameProvider);
    this.eventProvider = DoubleCheck.provider(new PageBindingProvider(appComponent, pageProvider));
    this.bridgeProvider = new NewsStateReporter(assetManagerComponent);
    this.injectorProvider = DoubleCheck.provider(new CombinedProvider((Provider) handlerProvider, eventProvider , bridgeProvider));
  }

  @Override
  public void onResult(NewsFeedFragment injectActivityGetCategory) {
    injectActivityGetCategory.viewModelFactory = injectorProvider.get();
    injectActivityGetCategory.binding = eventProvider.get();
  }
}

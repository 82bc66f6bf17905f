package app.cpu.data;

import android.content.Context;

import ad.cpu.feed.CpuAdRequest;
import app.cpu.data.remote.CpuFeedRepository_Factory;
import app.news.feed.state.report.model.StateReporter;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ServiceInjector extends BaseServiceInjector {
  public Provider<String> bridgeProvider;

  public Provider<Context> contextProvider;

  public Provider<String> keyProvider;

  public Provider<CpuAdRequest> resolverProvider;

  public Provider<BindingContract.Binding> injectorProvider;

  public Provider<StateReporter> handlerProvider;

  public Provider<NewsFeedFragment.ViewModelFactory> combinedProvider;

  @SuppressWarnings("unchecked")
  public ServiceInjector(
      ContextModule contextModule,
      AppModule appModule,
      ServiceInjector$Marker activityComponent) {
    this.bridgeProvider =
        new ContextModule_ProvideContextFactory(contextModule);
    this.contextProvider =
        new ContextProvider(contextModule);
    this.keyProvider =
        new ContextModule_ProvideKeyFactory(contextModule);
    this.resolverProvider =
        DoubleCheck.provider(new CpuFeedRepository_Factory(bridgeProvider, contextProvider , keyProvider));
    this.injectorProvider =
        DoubleCheck.provider(new NonNullProvider(appModule , ObjectProvider.InstanceHolder.INSTANCE));
    this.handlerProvider = new StateReporterProvider(contextModule);

    this.combinedProvider =
        DoubleCheck.provider(
            new CombinedProvider(
                (Provider) resolverProvider, injectorProvider, handlerProvider));
  }

  @Override
  public void onResult(NewsFeedFragment instance) {
    instance.viewModelFactory = combinedProvider.get();
    instance.binding = injectorProvider.get();
  }
}

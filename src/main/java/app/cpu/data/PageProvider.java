/*
 * Creates a new PageDataSource from the name provider's current value on every get call; this
 * class keeps no instance between calls.
 */
package app.cpu.data;

import javax.inject.Provider;

public final class PageProvider implements Provider {
  public final Provider<String> nameProvider;

  public PageProvider(Provider<String> nameProvider) {
    this.nameProvider = nameProvider;
  }

  @Override
  public Object get() {
    String name = nameProvider.get();
    return new PageDataSource(name);
  }
}

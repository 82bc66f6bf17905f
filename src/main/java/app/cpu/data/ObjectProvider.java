/*
 * Stateless provider that creates a new SelectBinding on each get(); InstanceHolder keeps one
 * shared instance of it.
 */
package app.cpu.data;

import javax.inject.Provider;

public final class ObjectProvider implements Provider {
  @Override
  public Object get() {
    return new SelectBinding();
  }

  public static final class InstanceHolder {
    public static final ObjectProvider INSTANCE = new ObjectProvider();
  }
}

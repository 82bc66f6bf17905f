/*
 * Hands out the AppConfig stored in a KeyModule's value field; get reads the field again on every
 * call and throws NullPointerException if it is null.
 */
package app.cpu.data;

import java.util.Objects;

import javax.inject.Provider;

import app.ads.config.AppConfig;

public final class ObjectProvider2 implements Provider {
  public final KeyModule module;

  public ObjectProvider2(KeyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppConfig value = module.value;
    Objects.requireNonNull(value,
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 187));
    return value;
  }
}

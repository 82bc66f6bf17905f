/*
 * Supplies the placementId string held by a ContextModule on each get call, and throws
 * NullPointerException when that field is null rather than returning null.
 */
package app.cpu.data;

import java.util.Objects;

import javax.inject.Provider;

public final class HolderStringProvider implements Provider {
  public final ContextModule module;

  public HolderStringProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    String placementId = module.placementId;
    Objects.requireNonNull(placementId,
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 9));
    return placementId;
  }
}

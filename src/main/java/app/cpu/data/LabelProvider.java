/*
 * Returns the label field of its ContextModule on every get call, and throws NullPointerException
 * rather than returning null when the field is unset.
 */
package app.cpu.data;

import java.util.Objects;

import javax.inject.Provider;

public final class LabelProvider implements Provider {
  public final ContextModule module;

  public LabelProvider(ContextModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    String label = module.label;
    Objects.requireNonNull(label,
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(new byte[]{}, 85));
    return label;
  }
}

/*
 * Supplies the Context held by the ContextModule's host, looking it up again on every get().
 */
package app.cpu.data;

import android.content.Context;

import app.core.util.text.codec.StringCodec;
import java.util.Objects;
import javax.inject.Provider;

public final class ContextProvider implements Provider {
  public final ContextModule component;

  public ContextProvider(ContextModule component) {
    this.component = component;
  }

  @Override
  public Object get() {
    Context context = component.host.getContext();
    // A null context throws NullPointerException with a StringCodec-decoded message here rather
    // than being injected.
    Objects.requireNonNull(context,
        StringCodec.decode(new byte[]{},
        145));
    return context;
  }
}

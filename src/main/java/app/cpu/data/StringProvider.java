/*
 * Returns the KeyModule's key field, read on every get(). It throws NullPointerException with a
 * StringCodec-decoded message when the key is null.
 */
package app.cpu.data;

import app.core.util.text.codec.StringCodec;
import java.util.Objects;
import javax.inject.Provider;

public final class StringProvider implements Provider {
  public final KeyModule owner;

  public StringProvider(KeyModule owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    String key = owner.key;
    Objects.requireNonNull(key,
        StringCodec.decode(new byte[]{},
        150));
    return key;
  }
}

/*
 * Hands out the SelectBinding returned by the delegate provider after null-checking both the
 * module and that binding.
 */
package app.cpu.data;

import app.core.util.text.codec.StringCodec;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import support.text.ByteDecoder;

public final class NonNullProvider implements Provider {
  public final AppModule module;
  public final Provider<SelectBinding> delegate;

  public NonNullProvider(
      AppModule module,
      Provider<SelectBinding> delegate) {
    this.module = module;
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    AppModule module = this.module;
    SelectBinding binding = delegate.get();
    Objects.requireNonNull(module);
    // If the delegate returned null, checkNotNull throws NullPointerException with the decoded
    // message.
    Intrinsics.checkNotNull(binding, StringCodec.decode(new byte[]{}, 13));
    // the decoded text is not used
    ByteDecoder.decode(new byte[]{}, 37);
    // With ObjectProvider as delegate, this is a new SelectBinding on each call.
    return binding;
  }
}

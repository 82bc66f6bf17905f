package app.cpu.data;

/** The module that binds a news list page's ad presenter (NonNullProvider); it holds no state. */
public final class AppModule {
}

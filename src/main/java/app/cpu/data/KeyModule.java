package app.cpu.data;

import app.ads.config.AppConfig;

/** The module of one news list page: its channel key (StringProvider) and its page config (ObjectProvider2). */
public class KeyModule {
  public final String key;

  public final AppConfig value;

  public KeyModule(String key, AppConfig value) {
    this.key = key;
    this.value = value;
  }
}

package app.cpu.data;

import androidx.fragment.app.Fragment;

import app.ads.config.AppConfig;

/**
 * The module of a news list page that loads a Baidu CPU feed: the page that hosts it (its context), the feed's place
 * id and label (HolderStringProvider, LabelProvider), and the page config.
 */
public class ContextModule extends KeyModule {
  public final Fragment host;

  public final String placementId;

  public final String label;

  public ContextModule(Fragment host, String placementId, String label, AppConfig value) {
    super(placementId, value);
    this.host = host;
    this.placementId = placementId;
    this.label = label;
  }
}

package common.content.provider;

import androidx.core.content.FileProvider;

/** The app's FileProvider: content Uris for its own files. */
public class AppFileProvider extends FileProvider {
}

// Stand-in for androidx.media2 (not served by the registry): a media item with its metadata.
package androidx.media2.common;

public class MediaItem {
    private final MediaMetadata metadata;

    MediaItem(MediaMetadata metadata) { this.metadata = metadata; }

    public MediaMetadata getMetadata() { return metadata; }
}

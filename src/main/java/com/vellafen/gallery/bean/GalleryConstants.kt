package com.vellafen.gallery.bean

object GalleryConstants {
    /**
     * What became of a media item sent to the recycle bin: removed from MediaStore (0), waiting on the user's
     * permission to delete it (1); Success/Fail report the gallery's removal of a thumbnail.
     */
    enum class RemoveStatus {
        REMOVED,
        REJECT_BY_PERMISSION,
        Success,
        Fail
    }
}

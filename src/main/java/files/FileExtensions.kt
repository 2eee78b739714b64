package files

/**
 * File-name extension of a path.
 */
object FileExtensions {

    /**
     * The text after the last dot of the path's last segment, e.g. "jpg" for "/a/b/photo.jpg";
     * "" when that segment has no dot, null for a null path.
     */
    @JvmStatic
    fun getFileExtension(path: String?): String? {
        if (path == null) return null
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1)
    }
}

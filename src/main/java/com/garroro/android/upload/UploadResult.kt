package com.garroro.android.upload

/**
 * Outcome of PhotoController.uploadBitmap / uploadUri. Success holds the upload service's reply
 * (size, url, filename, type), which the API takes as files[i][size], files[i][img],
 * files[i][filename] and files[i][type] (imgs[i][…] for some calls). Failure holds a message to
 * show.
 */
sealed class UploadResult {
    data class Success(val size: Int, val url: String, val filename: String, val type: String) : UploadResult() {
        // Other names callers use for the same values.
        val fileName: String get() = filename
        val imageKey: String get() = filename
        val img: String get() = url
        val image: String get() = url
        val imageUrl: String get() = url
        val sourceUrl: String get() = url
        val fileType: String get() = type
        val imageType: String get() = type
        val fileSize: Int get() = size
        val imageSize: Int get() = size
    }

    data class Failure(val message: String) : UploadResult() {
        val cause: String get() = message
    }
}

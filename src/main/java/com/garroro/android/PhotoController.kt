/*
 * Copies photos taken by the camera or picked from other apps into app storage and uploads images
 * over HTTP. A caller first runs requestCameraPermissions, which saves the camera fragment, clears
 * pendingItems and hands the outcome to a PermissionResultHandler. getTempPhotoUri gives a
 * FileProvider uri inside the directory from getPhotoDirectory. When a result comes back,
 * resolveImageFile turns the given or stored photoUri into a local path or a content stream, then
 * copies it into a fresh file from createPhotoFile through saveFile or savePhotoInputStream.
 * uploadBitmap and uploadUri post image bytes to UPLOAD_AGGREGATOR and map the JSON reply to an
 * UploadResult, with uploadUri first rescaling and rotating images whose EXIF orientation is not
 * normal.
 */
package com.garroro.android

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.garroro.android.ui.activity.PermissionsActivity
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.android.upload.UploadResult
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.AbstractHttpEntity
import org.apache.http.entity.InputStreamEntity
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONException
import org.json.JSONObject
import files.FileExtensions
import java.io.ByteArrayOutputStream as BufferStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Controller to manage files for photo intent
 */
class PhotoController(val appContext: Context) {
    /**
     * Emptied at the start of every requestCameraPermissions call, so items from an earlier
     * request never carry over.
     */
    val pendingItems = ArrayList<com.garroro.android.model.LocalImageFileInfo>()

    /** Where the camera stores the photo taken */
    var photoUri: Uri? = null

    /** The fragment used in the camera menu */
    var cameraFragment: CameraFragment? = null

    /**
     * Request permissions before loading the camera.
     *
     * @param activity The activity to get permissions on
     * @param launchCamera Whether the camera should be launched, passed on to the result handler
     */
    fun requestCameraPermissions(
        activity: PermissionsActivity,
        cameraFragment: CameraFragment,
        launchCamera: Boolean
    ) {
        // The fragment is saved on this controller, and the controller is passed to the result
        // handler below, so the fragment is already set before any permission result is handled.
        this.cameraFragment = cameraFragment
        pendingItems.clear()
        // Request code 3 marks the camera request. The storage permission that goes with CAMERA
        // depends on the SDK level: level 33 and up asks for READ_MEDIA_IMAGES, levels 29 to 32
        // ask for READ_EXTERNAL_STORAGE, and anything lower asks for WRITE_EXTERNAL_STORAGE. For
        // example, a level 30 device requests CAMERA plus READ_EXTERNAL_STORAGE.
        activity.requestPermissionsIfNeeded(
            // Camera permission request code
            3,
            arrayOf(
                Manifest.permission.CAMERA,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.Q
                ) {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            ),
            PermissionResultHandler(this, activity, launchCamera)
        )
    }

    /**
     * File to store the photo
     */
    fun createPhotoFile(context: Context): File {
        // File name is based on date taken and a random number
        val filename = SimpleDateFormat(
            "yyyy-MM-dd_HH-mm-ss", Locale.US
        ).format(Date()) + "-" + (Math.random() * 100000).roundToInt() + ".jpg"
        // Math.random() times 100000, rounded, gives a suffix from 0 to 100000. The file itself is
        // not created here. When getPhotoDirectory returns null, File gets a null parent and
        // treats the name as a relative path.
        val file = File(getPhotoDirectory(context), filename)
        Log.d(TAG, "getPhotoFile:[]=[$file]")
        return file
    }

    /**
     * Directory to store photo files in
     *
     * @param context The context for getting the photo directory
     * @return The directory
     */
    fun getPhotoDirectory(context: Context): File? {
        // The !! throws if getExternalFilesDir gives no directory. Only a directory that exists
        // but cannot be created leads to the toast and the null return.
        val directory =
            context.getExternalFilesDir(appContext.resources.getString(R.string.media_path_name))!!
        // exists() is checked first, so mkdirs runs only when the directory is missing.
        return if (directory.exists() || directory.mkdirs()) {
            directory
        } else {
            Toast.makeText(
                appContext,
                appContext.resources.getString(R.string.unable_to_create_directory),
                Toast.LENGTH_SHORT
            ).show()
            null
        }
    }

    /**
     * Inserts a new entry into Android media store
     *
     * @param photoFile The file created to store the new photo
     * @param displayName The name Android should give the photo
     */
    @SuppressLint("DefaultLocale")
    fun insertMediaEntry(photoFile: File, displayName: String) {
        Log.d(TAG, "saveMediaEntry:[$photoFile][$displayName][]")
        // Stays 0 when the EXIF data cannot be read. In that case the entry is still inserted,
        // with no rotation.
        var orientation = 0
        try {
            // A missing tag defaults to ORIENTATION_NORMAL. Only the three rotate values map to
            // degrees, so normal, flipped and transposed orientations all store 0.
            orientation = when (ExifInterface(photoFile.path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (ex: IOException) {
            Log.e(TAG, "Error opening photo EXIF information", ex)
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, displayName)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "")
        values.put(
            MediaStore.Images.Media.DESCRIPTION, appContext.resources.getString(
                R.string.photo_description
            )
        )
        // The three timestamps come from three separate clock reads in milliseconds, so they can
        // differ by a few milliseconds.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.ORIENTATION, orientation)
        val parent = photoFile.parentFile
        // The bucket id is the hash of the lowercased parent path, so every photo in the same
        // directory shares a bucket. The bucket name is the lowercased folder name.
        val path = parent.toString().lowercase(Locale.getDefault())
        val name = parent.name.lowercase(Locale.getDefault())
        values.put(MediaStore.Images.Media.BUCKET_ID, path.hashCode())
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, name)
        values.put(MediaStore.Images.Media.SIZE, photoFile.length())
        // DATA points the media entry at the existing file on disk rather than copying its bytes
        // into the store.
        values.put(MediaStore.Images.Media.DATA, photoFile.absolutePath)
        val uri = appContext.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        // The uri returned by insert is only logged and is never handed back to the caller.
        Log.d(TAG, "saveMediaEntry:[$photoFile][$displayName][]=[$uri]")
    }

    /**
     * Resolves a photo result to a file based on whether an URI was provided or not
     *
     * @param uri The uri provided by the result intent, may be null
     * @return A File for the image
     */
    fun resolveImageFile(context: Context, uri: Uri?): File? {
        // A non-null uri replaces the stored one. A null uri falls back to the photoUri set
        // earlier. If photoUri is still null when the raw-path fallback runs, the !! there throws.
        if (uri != null) {
            photoUri = uri
        }
        var stream: InputStream? = null
        // A content uri whose scheme is exactly "content" is read as a stream and leaves url null,
        // so the stream path further down copies it. The checks further down compare schemes while
        // ignoring case.
        val url: String? = if (photoUri != null && ContentResolver.SCHEME_CONTENT == photoUri!!.scheme) {
            try {
                // If the stream cannot be opened it stays null, and savePhotoInputStream then
                // shows the toast and returns null.
                stream =
                    appContext.contentResolver.openInputStream(photoUri!!)
            } catch (e: IOException) {
                Log.e(TAG, "Failed to open content stream", e)
            }
            null
        } else {
            // Works out a filesystem path for document and file uris. Any branch that yields null
            // falls back to the uri's own path.
            val path: String? = if (photoUri != null) {
                if (DocumentsContract.isDocumentUri(appContext, photoUri)) {
                    when (photoUri!!.authority) {
                        "com.android.externalstorage.documents" -> {
                            // Document ids here have the form volume:relativePath. For example,
                            // "primary:DCIM/a.jpg" becomes the external storage directory followed
                            // by "/DCIM/a.jpg". Any other volume gives null.
                            val docId = DocumentsContract.getDocumentId(photoUri)
                            val split =
                                docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (split[0].equals("primary", ignoreCase = true)) {
                                Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                            } else {
                                null
                            }
                        }

                        "com.android.providers.downloads.documents" -> {
                            // The document id must parse as a long, otherwise Long.valueOf throws.
                            // The data-column query itself is run against the document uri.
                            val id = DocumentsContract.getDocumentId(photoUri)
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse(
                                    "content://downloads/public_downloads"
                                ), java.lang.Long.valueOf(id)
                            )
                            getDataColumn(photoUri!!, appContext, null, null)
                        }

                        "com.android.providers.media.documents" -> {
                            val documentId = DocumentsContract.getDocumentId(photoUri)
                            val split =
                                documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            // The content uri is picked by type, the query still uses the document uri
                            val type = split[0]
                            var contentUri: Uri? = null
                            when (type) {
                                "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            // Looks up the row whose _id equals the part after the colon. For
                            // example, "image:42" selects _id 42.
                            val selection = "_id=?"
                            val selectionArgs = arrayOf(split[1])
                            getDataColumn(photoUri!!, appContext, selection, selectionArgs)
                        }

                        else -> null
                    }
                } else if (ContentResolver.SCHEME_CONTENT.equals(photoUri!!.scheme!!, ignoreCase = true)) {
                    getDataColumn(photoUri!!, appContext, null, null)
                } else if (ContentResolver.SCHEME_FILE.equals(photoUri!!.scheme!!, ignoreCase = true)) {
                    photoUri!!.path
                } else {
                    null
                }
            } else {
                null
            }
            // Fall back to the raw path of the uri
            path ?: photoUri!!.path
        }
        // A null url means no path was found. In that case whatever stream was opened, possibly
        // none, is saved instead.
        if (url == null) {
            return savePhotoInputStream(context, stream)
        }
        Log.d(TAG, "Getting image from local source $photoUri - $url")
        val f = File(url)
        // Files that are missing, or that lie inside the app's own data directory, get the same
        // unable_to_open_media toast and a null result. Only files outside that directory are
        // copied.
        if (f.exists() && !isInPrivateDataDir(f)) {
            return saveFile(context, f)
        } else {
            Log.d(TAG, "Failed to find photo from intent result")
            Toast.makeText(
                appContext,
                appContext.resources.getString(R.string.unable_to_open_media),
                Toast.LENGTH_SHORT
            ).show()
            return null
        }
    }

    /**
     * Whether the file resolves to a location inside the app's own data directory
     *
     * @param file The file to check
     * @return True if the file lies inside the data directory or cannot be resolved
     */
    private fun isInPrivateDataDir(file: File): Boolean {
        return try {
            // Canonical paths resolve symlinks and ".." segments before the paths are compared.
            // The separator is appended so that, with a data directory of "/d/app", the file
            // "/d/app/x" counts as inside while "/d/app2/x" does not.
            val dataDir = File(appContext.applicationInfo.dataDir).canonicalPath
            val target = file.canonicalPath
            target == dataDir || target.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            // A path that cannot be resolved is treated as private, so the caller refuses it.
            true
        }
    }

    /**
     * Save the [File] to local storage
     *
     * @param f The file to save
     * @return The new file in local storage
     */
    private fun saveFile(context: Context, f: File): File {
        // The copy always goes into a new, uniquely named file. If createNewFile returns false,
        // the file is returned without any bytes copied into it.
        val photoFile = createPhotoFile(context)
        try {
            if (!photoFile.exists()) {
                if (!photoFile.createNewFile()) {
                    return photoFile
                }
            }
            // use closes both streams even when copyTo throws, and any IOException falls through
            // to the return below.
            FileInputStream(f).use { fis ->
                FileOutputStream(photoFile).use { fos ->
                    fis.copyTo(fos)
                }
            }
        } catch (e: IOException) {
            // A failed copy still returns the destination file
        }
        return photoFile
    }

    /**
     * Save the [InputStream] to local storage
     *
     * @param is The stream to save to local storage
     * @return The new file the stream is saved to
     */
    private fun savePhotoInputStream(context: Context, `is`: InputStream?): File? {
        // A null stream means the content uri could not be opened, so the user gets the toast.
        if (`is` == null) {
            Toast.makeText(
                appContext,
                appContext.resources.getString(R.string.unable_to_open_media),
                Toast.LENGTH_SHORT
            ).show()
            return null
        }
        Log.d(TAG, "Getting image from remote stream $photoUri")
        // The destination file is created on disk when the FileOutputStream below opens it.
        val photoFile = createPhotoFile(context)
        try {
            // Returning from inside try still runs the finally block, so the input stream is
            // closed on this path too.
            val fos = try {
                FileOutputStream(photoFile)
            } catch (e: FileNotFoundException) {
                Log.d(TAG, "Failed to create temporary file to save stream to")
                Toast.makeText(
                    appContext,
                    appContext.resources.getString(R.string.unable_to_open_media),
                    Toast.LENGTH_SHORT
                ).show()
                return null
            }
            try {
                // use closes the output even if the copy throws. When it does, the partly written
                // file stays on disk and null is returned.
                fos.use { out ->
                    `is`.copyTo(out)
                    out.flush()
                }
            } catch (e: Exception) {
                Log.d(TAG, "Failed to save temporary file to save stream to")
                Toast.makeText(
                    appContext,
                    appContext.resources.getString(R.string.unable_to_open_media),
                    Toast.LENGTH_SHORT
                ).show()
                return null
            }
        } finally {
            // The finally block runs on every path. A failed close returns null from inside
            // finally, which replaces any earlier return value, including a successful photoFile.
            try {
                `is`.close()
            } catch (e: IOException) {
                Log.d(TAG, "Failed to close inputStream")
                Toast.makeText(
                    appContext,
                    appContext.resources.getString(R.string.unable_to_open_media),
                    Toast.LENGTH_SHORT
                ).show()
                return null
            }
        }
        return photoFile
    }

    /**
     * Compresses the bitmap to JPEG at quality 85 in memory and sends it as a chunked stream of
     * unknown length (-1). The reply is read in full, and its lines are joined without newlines
     * before JSON parsing. A null bitmap returns the error_oom failure without sending any
     * request.
     */
    fun uploadBitmap(bitmap: Bitmap?): UploadResult {
        val result = StringBuilder()
        val client = DefaultHttpClient()
        val postRequest =
            HttpPost(UPLOAD_AGGREGATOR)

        if (null != bitmap) {
            val baos = BufferStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos)
            val data = baos.toByteArray()
            val reqEntity: AbstractHttpEntity =
                InputStreamEntity(ByteArrayInputStream(data), -1)
            reqEntity.setContentType("image/jpeg")
            reqEntity.isChunked = true
            postRequest.entity = reqEntity
            // Only an IOException becomes a network_error failure. Any other exception thrown by
            // execute reaches the caller.
            val response = try {
                client.execute(postRequest)
            } catch (ioe: IOException) {
                return UploadResult.Failure(appContext.getString(R.string.network_error))
            }
            // The body is read whatever the HTTP status is. A body that is not the expected JSON
            // ends in the parse failure below.
            val rd = BufferedReader(
                InputStreamReader(
                    response!!.entity.content
                )
            )
            rd.use { reader ->
                var line: String? = null
                while ((reader.readLine().also { line = it }) != null) {
                    result.append(line)
                }
            }
            // A missing url, filename, type or size key throws JSONException. That gives the
            // error_parse failure rather than a partial success.
            return try {
                val output = JSONObject(result.toString())
                val url = output.getString("url")
                val filename = output.getString("filename")
                val type = output.getString("type")
                val size = output.getInt("size")
                UploadResult.Success(size, url, filename, type)
            } catch (jsonException: JSONException) {
                UploadResult.Failure(appContext.getString(R.string.error_parse))
            }
        }
        return UploadResult.Failure(appContext.getString(R.string.error_oom))
    }

    /**
     * With a context, the uri's content is first copied to a cache file named temp_file_pre plus a
     * random number plus the extension. Without a context, the uri path is used directly. If the
     * EXIF orientation is not normal, the image is then decoded, scaled, rotated and written to a
     * second cache file, and that file is what gets uploaded.
     */
    fun uploadUri(context: Context?, uri: Uri): UploadResult {
        val result = StringBuilder()
        val client = DefaultHttpClient()
        val postRequest =
            HttpPost(UPLOAD_AGGREGATOR)
        var resolvedPath: String? = null
        resolvedPath =
            if (context != null) {
                var ext = FileExtensions.getFileExtension(uri.path)
                // When FileExtensions.getFileExtension gives null or an empty string, the copy is
                // named with jpg.
                if (ext == null || ext.isEmpty()) {
                    ext = "jpg"
                }
                val tempPath = appContext.cacheDir.toString() + "/temp_file_pre" +
                        (Math.random() * 1000000).roundToInt() + "." + ext
                var input: InputStream? = null
                var out: OutputStream? = null
                try {
                    // The inner catch falls back to the uri path when opening or copying fails.
                    // The outer catch turns a failure while closing into null.
                    try {
                        input = context.contentResolver.openInputStream(uri)
                        out = BufferedOutputStream(FileOutputStream(tempPath, false))
                        input!!.copyTo(out)
                        tempPath
                    } catch (ioException: IOException) {
                        // Use the uri path when the copy fails
                        uri.path
                    } finally {
                        input?.close()
                        out?.close()
                    }
                } catch (ioException: IOException) {
                    null
                }
            } else {
                uri.path
            }
        // needsRotation becomes true only when the EXIF orientation is something other than
        // normal. Any Throwable, including a null resolvedPath, is logged and leaves it false, so
        // the file is uploaded unchanged.
        var needsRotation = false
        try {
            if (new_exif_normal(resolvedPath!!)) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(File(uri.path).absolutePath, options)
            } else {
                needsRotation = true
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to retrieve exif", e)
        }
        if (needsRotation) {
            var ratio = 1.0
            // Files over 3 MiB are scaled on each side by the square root of the size ratio. For
            // example, a 12 MiB file gives sqrt(3/12) = 0.5: both sides are halved and the pixel
            // count drops to about a quarter. Files of 3 MiB or less keep ratio 1.0.
            if (File(resolvedPath!!).length() > 1024 * 1024 * 3) {
                val bytes: Double = 1024.0 * 1024.0 * 3.0
                ratio = Math.sqrt(bytes / File(resolvedPath).length())
            }
            val path = (appContext.cacheDir.toString()
                    + "/temp_file" + (Math.random() * 1000000).roundToInt() +
                    "." + FileExtensions.getFileExtension(uri.path))
            val f = File(path)
            // resolvedPath switches to the new cache file once that file exists or has been
            // created. A createNewFile result of false, or an IOException while decoding or
            // saving, sets it to null.
            resolvedPath = try {
                if (f.exists() || f.createNewFile()) {
                    if (context != null) {
                        val bitmap = decodeScaledBitmap(context, uri, ratio, resolvedPath)
                        if (bitmap != null) {
                            saveBitmap(path, bitmap, context)
                        }
                    }
                    path
                } else {
                    null
                }
            } catch (e: IOException) {
                Log.e(TAG, "Failed to get an image from $uri", e)
                null
            }
        }
        // The !! throws if every earlier step left the path null.
        val file = File(resolvedPath!!)
        val reqEntity: AbstractHttpEntity =
            InputStreamEntity(file.inputStream(), -1)
        val url = resolvedPath
        // The content type comes from the path's extension through MimeTypeMap. For example, jpg
        // gives image/jpeg, while an unknown extension gives a null content type.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url.toString())
        reqEntity.setContentType(if (extension != null) MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension) else null)
        reqEntity.isChunked = true
        postRequest.entity = reqEntity
        val response = try {
            client.execute(postRequest)
        } catch (ioe: IOException) {
            return UploadResult.Failure(appContext.getString(R.string.network_error))
        }
        val rd = BufferedReader(
            InputStreamReader(
                response!!.entity.content
            )
        )
        rd.use { reader ->
            var line: String? = null
            while ((reader.readLine().also { line = it }) != null) {
                result.append(line)
            }
        }
        // Parsed the same way as in uploadBitmap: all four keys must be present, otherwise the
        // result is the error_parse failure.
        return try {
            val output = JSONObject(result.toString())
            val url = output.getString("url")
            val filename = output.getString("filename")
            val type = output.getString("type")
            val size = output.getInt("size")
            UploadResult.Success(size, url, filename, type)
        } catch (jsonException: JSONException) {
            UploadResult.Failure(appContext.getString(R.string.error_parse))
        }
    }

    /** Checks whether the EXIF ORIENTATION for a path is ORIENTATION_NORMAL. */
    private fun new_exif_normal(path: String): Boolean {
        // The ExifInterface constructor throws IOException when the path cannot be read. A file
        // without an orientation tag counts as normal.
        val exif: ExifInterface = ExifInterface(path)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        return orientation == ExifInterface.ORIENTATION_NORMAL
    }

    companion object {

        private val TAG: String = "PhotoControllerNew"
        /**
         * Every POST from uploadBitmap and uploadUri goes to this address.
         */
        private val UPLOAD_AGGREGATOR = "https://www.filestackapi.com/api/store/S3?key=YOUR_FILESTACK_API_KEY"

        /**
         * The file path to the temporary file used to store the camera output to
         *
         * @param activity The activity should return the temp photo file
         * @return The URI of the temporary file
         */
        fun getTempPhotoUri(c: PhotoController, activity: PermissionsActivity): Uri? {
            // Every call uses the same temp_photo_filename inside the photo directory, so a new
            // capture overwrites the previous one. The authority passed below is the package name
            // plus ".provider". getUriForFile throws IllegalArgumentException unless a provider
            // with that authority is declared and its paths cover this directory. The uri is null
            // only when no directory is available.
            var photoUri: Uri? = null
            val fileDir = c.getPhotoDirectory(activity)
            var file: File? = null
            if (fileDir != null) {
                file =
                    File(fileDir, c.appContext.resources.getString(R.string.temp_photo_filename))
                file.deleteOnExit()
            }
            if (file != null) {
                photoUri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".provider",
                    file
                )
            }
            Log.d(TAG, "getTempPhotoUri:[]=[$photoUri]")
            return photoUri
        }

        /** Resamples the bitmap to scale the height and width.
         * @param ratio The scaleFactor of the bitmap.
         * @param context The context to open the content.
         * @param uri The pathway to the file.
         * @param resolvedPath The path to the file.
         * @return Bitmap rotated, and scaled with [ratio] factor.
         */
        @Throws(IOException::class)
        fun decodeScaledBitmap(
            context: Context,
            uri: Uri,
            ratio: Double,
            resolvedPath: String?
        ): Bitmap? {
            // The first pass reads only the image bounds; outWidth or outHeight stays -1 when the
            // content cannot be decoded, and then null is returned. The second pass decodes in
            // full using RGB_565, which takes 2 bytes per pixel instead of 4 for ARGB_8888.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            context.contentResolver.openInputStream(uri).use { `is` ->
                BitmapFactory.decodeStream(`is`, null, options)
            }
            if (options.outWidth != -1 && options.outHeight != -1) {
                val options2 = BitmapFactory.Options()
                var bm: Bitmap? = null
                options2.inJustDecodeBounds = false
                options2.inPreferredConfig = Bitmap.Config.RGB_565
                context.contentResolver.openInputStream(uri).use { input ->
                    bm = BitmapFactory.decodeStream(input, null, options2)
                }
                // The orientation is read from resolvedPath, not from the uri. The rotate values
                // map to 90, 180 or 270 degrees, and every other value maps to 0.
                val exif = ExifInterface(resolvedPath!!)
                val orientation =
                    exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                val rotateBy = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
                // The rotation in degrees and the ratio as a float are passed on to
                // rotateAndScaleBitmap.
                return bm!!.rotateAndScaleBitmap(rotateBy, ratio.toFloat())
            }
            return null
        }


        // Util Methods
        /** Compresses the bitmap to a local file.  The output stream is closed at the end.
         *
         * @param path The path/filename to write out to.  Will overwrite an existing file to update it.
         * @param bitmap The bitmap that will be compressed to the file.
         * @param ctx The context is used for the error toast.  If it is null, then there will be no toast.
         * @throws IOException Throws if opening the output stream or compressing fails.
         * */
        @Throws(IOException::class)
        fun saveBitmap(path: String, bitmap: Bitmap, ctx: Context?) {
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(path)
                // PNG is chosen whenever the lowercased path contains "png" anywhere. For example,
                // "/cache/png_dir/a.jpg" is written as PNG, and every other path is written as
                // JPEG at quality 90.
                val compressType =
                    if (path.lowercase(Locale.getDefault()).contains("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                bitmap.compress(compressType, 90, fos)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to close stream", e)
                ctx?.let {
                    Toast.makeText(
                        it,
                        "Unsupported file format " + path,
                        Toast.LENGTH_LONG
                    ).show()
                }
                throw IOException("Unsupported file format")
            } finally {
                // The stream is closed on every path. A failure while closing is only logged, so
                // it never replaces the exception that is already being thrown.
                try {
                    fos?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to close stream", e)
                }
            }
        }
    }
}

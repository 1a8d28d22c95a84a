/*
 * Helpers for images and videos picked from the gallery or the camera. drawFinalImage decodes an
 * image, turns it by the angle from getPhotoRotation and writes it as a JPEG at quality 70 into
 * the app's files directory. The angle comes from the MediaStore orientation column, then from
 * EXIF, and camera shots with no EXIF angle can be set to 90 by device name. getPath and
 * getFilePathFromContentUri read the DATA column to turn a content Uri into a file path, and
 * getFile recompresses files over 4 MB in place.
 */
package teach.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

/**
 * Any exception inside the try returns the original uri. If rotateImage returns null, nothing is
 * compressed but the new file's Uri is still returned.
 */
@Throws(IOException::class)
fun drawFinalImage(context: Context, uri: Uri, isFromGallery: Boolean): Uri {

    val resultImage = rotateImage(context, uri, isFromGallery)
    val filePath: String = context.applicationContext.filesDir.absolutePath + "/%d.jpeg"

    var out: FileOutputStream? = null
    return try {

        // The file is named "<current millis>.jpeg", and Locale.US keeps the digits ASCII on every
        // device locale.
        val formattedFilePath = String.format(Locale.US, filePath, System.currentTimeMillis())
        out = FileOutputStream(formattedFilePath)

        // write the compressed bitmap at the destination specified by filename.
        resultImage?.compress(Bitmap.CompressFormat.JPEG, 70, out)

        Uri.fromFile(File(formattedFilePath))
    } catch (e: Exception) {
        uri
    } finally {
        out?.close()
    }
}

/**
 * Every failure, including a failed decode, is swallowed and gives null. The true flag filters the
 * rotated bitmap.
 */
private fun rotateImage(context: Context, selectedImage: Uri, isFromGallery: Boolean): Bitmap? {
    var rotatedBitmap: Bitmap? = null
    try {
        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, selectedImage)
        val matrix = Matrix()
        matrix.postRotate(getPhotoRotation(context, selectedImage, isFromGallery))
        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    } catch (e: java.lang.Exception) {
    }
    return rotatedBitmap
}

private fun getPhotoRotation(context: Context, photoUri: Uri, isFromGallery: Boolean): Float {

    var rotation = 0F

    var hasOrientation = false
    try {
        context.contentResolver.query(
            photoUri, arrayOf(MediaStore.Images.ImageColumns.ORIENTATION), null,
            null, null
        )?.also { cursor ->
            cursor.use {
                if (it.moveToFirst()) {
                    rotation = it.getInt(0).toFloat()
                    hasOrientation = true
                }
            }
        }
    } catch (e: java.lang.Exception) {
        // If the query throws, the result is 0, with no EXIF or device check.
        return rotation
    }

    try {

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        var photoRotation = ExifInterface.ORIENTATION_UNDEFINED
        if (!hasOrientation) {
            // ExifInterface opens uri.path as a file, so a content Uri path can fail to open; the
            // catch below then keeps the current rotation.
            var photoExif = ExifInterface(photoUri.path ?: "")
            photoRotation = photoExif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            // Other EXIF values, such as normal or flipped, leave rotation at 0.
            when (photoRotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90F
                ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180F
                ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270F
            }
        }

        // Camera shots on these devices come without orientation info but need a 90 degree turn
        if (!isFromGallery) {
            // photoRotation stays UNDEFINED when the MediaStore value was used, so for camera
            // shots this overrides it: MediaStore 0 on a "samsung" device becomes 90.
            if (photoRotation == ExifInterface.ORIENTATION_UNDEFINED && manufacturer.lowercase().contains("samsung")) {
                rotation = 90f
            }
        }
        if (!isFromGallery) {
            // Matches "S8" anywhere in the model name, case-insensitively, with the same 90 degree
            // result.
            if (photoRotation == ExifInterface.ORIENTATION_UNDEFINED && model.uppercase().contains("S8")) {
                rotation = 90f
            }
        }
    } catch (e: java.lang.Exception) {
    }

    return rotation
}

/**
 * Returns null when the query gives no cursor or no rows. getColumnIndexOrThrow throws if there is
 * no DATA column, and use closes the cursor.
 */
@SuppressLint("Recycle")
fun getPath(context: Context, uri: Uri): String? {

    val projection = arrayOf(MediaStore.Images.Media.DATA)
    val cursor: Cursor = context.contentResolver.query(uri, projection, null, null, null) ?: return null
    return cursor.use {
        val column_index: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        if (it.moveToFirst()) it.getString(column_index) else null
    }
}

/**
 * When the column is missing or blank, this falls back to uri.path. It gives "" if neither yields
 * anything.
 */
fun getFilePathFromContentUri(selectedVideoUri: Uri, context: Context): String {
    var filePath = ""
    val filePathColumn = arrayOf(MediaStore.Video.Media.DATA)
    context.contentResolver.query(selectedVideoUri, filePathColumn, null, null, null)?.use {
        val index = it.getColumnIndex(filePathColumn[0])
        if (index >= 0 && it.moveToFirst()) {
            filePath = it.getString(index) ?: ""
        }
    }
    if (filePath.isBlank()) {
        selectedVideoUri.path?.also { filePath = it }
    }
    return filePath
}



fun getFile(context: Context, avatarUri: Uri): File {
    val path = when {
        avatarUri.toString().contains("file://") -> avatarUri.toString().replace("file://","")
        else -> getPath(context, avatarUri)
    }
    val file = File(path)
    // Recompress files larger than 4 MB
    if (file.length() / 1024 > 4096) {
        val bitmap: Bitmap? = BitmapFactory.decodeFile(path)
        var out: OutputStream? = null
        try {
            // The stream is opened only after a successful decode, because opening it truncates
            // the file; an undecodable file stays untouched.
            if (bitmap != null) out = FileOutputStream(path)
        } catch (e: FileNotFoundException) {
        }
        try {
            // This overwrites the same path at quality 50, so the returned File now holds the
            // smaller image.
            out?.let { bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, it) }
        } finally {
            out?.close()
        }
    }

    return file
}

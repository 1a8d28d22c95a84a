/*
 * Shared helpers for UI screens. They load images with rounded corners, format sizes and dates,
 * check email addresses and show or hide the soft keyboard. They also show dialogs and toasts and
 * launch external activities for sharing, web pages, the dialer, email and the store page. Every
 * function is stateless apart from the module-level formatter and pattern; each call stands alone.
 */
package teach.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ShareCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import teach.core.R

/**
 * Prints at most two decimals and drops trailing zeros, so 2.50 prints as "2.5" and 3.0 as "3".
 */
private val format = DecimalFormat("#.##")
/**
 * Both thresholds are decimal powers of ten.
 */
private val MiB = 1000000L
private val KiB = 1000

const val FORMAT_HH_MM = "HH:mm"
const val FORMAT_DD_MMM = "dd MMM - "
const val FORMAT_DD_MMM_YYYY = "dd MMM yyyy"

private val EMAIL_ADDRESS_PATTERN = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
        "\\@" +
        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
        "(" +
        "\\." +
        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
        ")+"
)

/**
 * Text that cannot be parsed, including out-of-range numbers, yields 0 instead of throwing.
 */
fun getLong(string: String): Long {
    return try {
        string.toLong()
    } catch (e: Exception) {
        0
    }
}

/**
 * Crops to fill the view before rounding the corners; on a load failure the course stub image is
 * shown.
 */
fun loadImageRoundCorners(imageView: ImageView, url: String?, corner: Int) {
    Glide.with(imageView.context)
            .load(url)
            .transition(withCrossFade())
            .apply(
                RequestOptions()
                    .transforms(
                        CenterCrop(),
                        RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL)
                    )
                    .error(R.mipmap.img_course_stub_big)
            )
            .into(imageView)
}

/**
 * Unlike the URL variant, this applies no center crop, only the rounding transformation.
 */
fun loadImageRoundCorners(imageView: ImageView, resId: Int, corner: Int) {
    Glide.with(imageView.context)
            .load(resId)
            .transition(withCrossFade())
            .apply(
                RequestOptions
                    .bitmapTransform(RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.mipmap.img_course_stub_big)
            )
            .into(imageView)
}

/**
 * Comparisons are strict: 2500000.0 gives "2.5 Mb", 1500.0 gives "1.5 Kb", and exactly 1000.0
 * stays "1000 b".
 */
fun getFileSize(length: Double): String {
    return when {
        length > MiB -> "${format.format(length / MiB)} Mb"
        length > KiB -> "${format.format(length / KiB)} Kb"
        else         -> "${format.format(length)} b"
    }
}

fun isEmailValid(email: String): Boolean {
    // matches() requires the whole string to fit the pattern, not just a substring.
    val matcher = EMAIL_ADDRESS_PATTERN.matcher(email)
    return matcher.matches()
}

fun hideSoftKeyboard(activity: Activity?) {
    if (activity == null) return
    val inputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides only when an input method is active and a focused view supplies a window token.
    if (inputMethodManager.isAcceptingText) {
        if (activity.currentFocus?.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken ?: null,
                0
            )
        }
    }
}

fun showSoftKeyboard(activity: Activity?) {
    if (activity == null) return
    val inputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
    inputMethodManager.toggleSoftInputFromWindow(
        activity.currentFocus?.windowToken ?: null,
        InputMethodManager.SHOW_FORCED,
        0
    )
}

/**
 * date is epoch milliseconds. An invalid pattern throws inside the try and yields an empty string.
 * FORMAT_DD_MMM ends in " - " so it can prefix a time.
 */
fun getFormattedDate(date: Long, format: String): String = try {
    val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
    val dateValue = Date()
    dateValue.time = date
    simpleDateFormat.format(dateValue)
} catch (e: Exception) {
    ""
}

fun showArrayDialog(context: Context, array: Array<String>, listener: DialogInterface.OnClickListener, title: String? = null) {
    // The themed wrapper styles only the list rows; the builder itself uses the plain context.
    val wrapper = ContextThemeWrapper(context, R.style.AlertDialogTheme)
    val builder = AlertDialog.Builder(context)
    val adapter = ArrayAdapter<String>(wrapper, android.R.layout.select_dialog_item)
    adapter.addAll(array.asList())
    title?.let { builder.setTitle(it) }
    // The same listener gets item clicks with the row index, and the cancel button with
    // DialogInterface.BUTTON_NEGATIVE.
    builder.setAdapter(adapter, listener)
    // Back and outside taps do not dismiss, so the user must pick an item or cancel.
    builder.setCancelable(false)
    builder.setNegativeButton(context.getString(R.string.cancel), listener)
    builder.create().show()
}

fun share(context: Context, text: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    sendIntent.type = "text/plain"
    // No chooser or try block here, so a missing handler throws to the caller.
    context.startActivity(sendIntent)
}

@SuppressLint("HardwareIds")
fun getDeviceID(context: Context): String {
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always maps to the same UUID
    // string.
    return UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
}

fun openWebExternal(context: Context, url: String) {
    try {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Failures such as no browser are swallowed silently.
        context.startActivity(i)
    } catch (e: Exception) {
    }
}

fun openPhone(context: Context, phone: String) {
    try {
        // ACTION_DIAL only fills in the dialer and places no call.
        val i = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone"))
        context.startActivity(i)
    } catch (e: Exception) {
    }
}

fun sendEmail(activity: Activity, email: String = "", subject: String = "") {
    try {
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
        intent.type = "text/html"
        // Pinned to one mail app package; if it is absent, startActivity throws and the catch
        // falls back.
        intent.setPackage("com.google.android.gm")
        activity.startActivity(intent)
    } catch (e: Exception) {
        // The fallback offers every app that handles message/rfc822 through a chooser.
        ShareCompat.IntentBuilder.from(activity)
            .setType("message/rfc822")
            .addEmailTo(email)
            .setSubject(subject)
            .startChooser()
    }
}

fun showToastMessage(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}

/**
 * Defaults to the calling app's own package.
 */
fun openMarketApp(context: Context, pkg: String = context.packageName) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
    } catch (e: Exception) {
    }
}

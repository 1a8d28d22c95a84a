// Stand-in for the synthetic view properties (kotlinx.android.synthetic) of the Kotlin Android
// Extensions plugin, which cannot run inside the Maven Kotlin plugin. Layout activity_send_email:
// one property per view id the app's code uses, each a findViewById of that id, typed as its
// callers use it.
package kotlinx.android.synthetic.main.activity_send_email

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import teach.core.R

val Activity.addAttachment: View get() = findViewById<View>(R.id.addAttachment)!!
val Activity.attachments: RecyclerView get() = findViewById<RecyclerView>(R.id.attachments)!!
val Activity.comment: EditText get() = findViewById<EditText>(R.id.comment)!!
val Activity.ivBack: View get() = findViewById<View>(R.id.ivBack)!!
val Activity.progress: View get() = findViewById<View>(R.id.progress)!!
val Activity.send: View get() = findViewById<View>(R.id.send)!!
val Activity.tvTitle: TextView get() = findViewById<TextView>(R.id.tvTitle)!!
val Activity.yourEmail: EditText get() = findViewById<EditText>(R.id.yourEmail)!!
val Activity.yourName: EditText get() = findViewById<EditText>(R.id.yourName)!!

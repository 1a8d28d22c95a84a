// Stand-in for the synthetic view properties (kotlinx.android.synthetic) of the Kotlin Android
// Extensions plugin, which cannot run inside the Maven Kotlin plugin. Layout activity_poll_detail:
// one property per view id the app's code uses, each a findViewById of that id, typed as its
// callers use it.
package kotlinx.android.synthetic.main.activity_poll_detail

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import teach.core.R

val Activity.ivBack: View get() = findViewById<View>(R.id.ivBack)!!
val Activity.ivLeft: View get() = findViewById<View>(R.id.ivLeft)!!
val Activity.ivRight: View get() = findViewById<View>(R.id.ivRight)!!
val Activity.progress: View get() = findViewById<View>(R.id.progress)!!
val Activity.questionTitle: TextView get() = findViewById<TextView>(R.id.questionTitle)!!
val Activity.tabs: LinearLayout get() = findViewById<LinearLayout>(R.id.tabs)!!
val Activity.viewPager: ViewPager2 get() = findViewById<ViewPager2>(R.id.viewPager)!!

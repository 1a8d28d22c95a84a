// Stand-in for the synthetic view properties (kotlinx.android.synthetic) of the Kotlin Android
// Extensions plugin, which cannot run inside the Maven Kotlin plugin. Layout fragment_tests: one
// property per view id the app's code uses, each a findViewById of that id, typed as its callers
// use it.
package kotlinx.android.synthetic.main.fragment_tests.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import teach.core.R

val View.bottomLayout: View get() = findViewById<View>(R.id.bottomLayout)!!
val View.btnAnswer: View get() = findViewById<View>(R.id.btnAnswer)!!
val View.btnNext: TextView get() = findViewById<TextView>(R.id.btnNext)!!
val View.ll_root: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_root)!!
val View.lower_drag_zone: View get() = findViewById<View>(R.id.lower_drag_zone)!!
val View.required: View get() = findViewById<View>(R.id.required)!!
val View.root: View get() = findViewById<View>(R.id.root)!!
val View.scroll: ScrollView get() = findViewById<ScrollView>(R.id.scroll)!!
val View.tv_question_name: TextView get() = findViewById<TextView>(R.id.tv_question_name)!!
val View.tv_question_type: TextView get() = findViewById<TextView>(R.id.tv_question_type)!!
val View.tv_score: View get() = findViewById<View>(R.id.tv_score)!!
val View.upper_drag_zone: View get() = findViewById<View>(R.id.upper_drag_zone)!!

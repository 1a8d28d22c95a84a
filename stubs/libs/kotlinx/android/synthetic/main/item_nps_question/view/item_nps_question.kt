// Stand-in for the synthetic view properties (kotlinx.android.synthetic) of the Kotlin Android
// Extensions plugin, which cannot run inside the Maven Kotlin plugin. Layout item_nps_question:
// one property per view id the app's code uses, each a findViewById of that id, typed as its
// callers use it.
package kotlinx.android.synthetic.main.item_nps_question.view

import android.view.View
import android.widget.TextView
import teach.core.R
import widget.IndicatorSeekBar

val View.seekbar: IndicatorSeekBar get() = findViewById<IndicatorSeekBar>(R.id.seekbar)!!
val View.seekMax: TextView get() = findViewById<TextView>(R.id.seekMax)!!
val View.seekMin: TextView get() = findViewById<TextView>(R.id.seekMin)!!

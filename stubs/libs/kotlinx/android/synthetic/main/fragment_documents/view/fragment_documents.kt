// Stand-in for the synthetic view properties (kotlinx.android.synthetic) of the Kotlin Android
// Extensions plugin, which cannot run inside the Maven Kotlin plugin. Layout fragment_documents:
// one property per view id the app's code uses, each a findViewById of that id, typed as its
// callers use it.
package kotlinx.android.synthetic.main.fragment_documents.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import teach.core.R

val View.ivBack: View get() = findViewById<View>(R.id.ivBack)!!
val View.mainTitle: TextView get() = findViewById<TextView>(R.id.mainTitle)!!
val View.placeHolderLayout: View get() = findViewById<View>(R.id.placeHolderLayout)!!
val View.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val View.search: SearchView get() = findViewById<SearchView>(R.id.search)!!
val View.sort: TextView get() = findViewById<TextView>(R.id.sort)!!
val View.subTitle: View get() = findViewById<View>(R.id.subTitle)!!
val View.titleCenter: TextView get() = findViewById<TextView>(R.id.titleCenter)!!

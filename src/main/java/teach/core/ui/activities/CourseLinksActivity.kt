/*
 * Lists course materials on a portrait-locked screen and opens a tapped item's source externally.
 * The list does not travel in the Intent: newIntent stores it in the shared
 * CourseLinksHelper.links, which onCreate reads later. So newIntent must run first, and if the
 * value is null, no adapter is set.
 */
package teach.core.ui.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import teach.core.R
import teach.core.models.Material
import teach.core.ui.adapters.BaseAdapter
import teach.core.ui.adapters.CourseLinkAdapter
import teach.core.utils.openWebExternal

class CourseLinksActivity : BaseActivity(), BaseAdapter.BaseItemClicked<Material> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cource_links)
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        CourseLinksHelper.links?.let {
            // Copies the list into a mutable one for the adapter, with this activity as its click
            // listener.
            findViewById<RecyclerView>(R.id.recyclerView).adapter =
                CourseLinkAdapter(it.toMutableList(), this)
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            links: List<Material>
        ): Intent {
            CourseLinksHelper.links = links
            return Intent(context, CourseLinksActivity::class.java)
        }
    }

    override fun onBaseItemClicked(item: Material, position: Int) {
        openWebExternal(this@CourseLinksActivity, item.source)
    }
}

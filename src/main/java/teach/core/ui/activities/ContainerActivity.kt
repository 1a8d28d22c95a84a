/*
 * Hosts a single document detail screen. newIntent packs the link, title and file type into
 * extras, and onCreate reads them back to build the detail fragment, but only while the back stack
 * is empty.
 */
package teach.core.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import teach.core.R
import teach.core.models.FileType
import teach.core.ui.fragments.documents.DocumentDetailFragment

class ContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (supportFragmentManager.backStackEntryCount == 0) {
            val link = intent.getStringExtra("link") ?: ""
            val title = intent.getStringExtra("title") ?: ""
            // A missing extra, or one that is not a FileType, falls back to FileType.none. Absent
            // strings become empty.
            val type = intent.getSerializableExtra("type") as? FileType ?: FileType.none
            replaceMainFragment(DocumentDetailFragment.newInstance(link, title, type))
        }
    }

    override fun onBackPressed() {
        dismissProgressDialog()
        // With two or more entries, one entry is popped. Otherwise the activity finishes instead
        // of emptying its container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            link: String,
            title: String,
            fileType: FileType
        ): Intent {
            return Intent(context, ContainerActivity::class.java)
                .putExtra("link", link)
                .putExtra("title", title)
                .putExtra("type", fileType)
        }
    }
}

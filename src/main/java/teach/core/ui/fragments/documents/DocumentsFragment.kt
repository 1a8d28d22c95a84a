/*
 * Shows one level of a document tree as a list, with search, three sort orders, opening of files
 * or subfolders, and downloads allowed by a saved network setting. The root level has no "id"
 * argument. It fetches the whole tree once through DocumentsController and caches it in
 * DocumentsHelper.allItems, and subfolder levels read their items from that cache by category id.
 * originItems keeps the unfiltered items of the level. Search copies a subset of them into the
 * adapter, and sort() then reorders the adapter's own list, so every change to the shown list ends
 * with sort().
 */
package teach.core.ui.fragments.documents

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.Locale

import android.content.Context
import android.content.DialogInterface

import kotlinx.android.synthetic.main.fragment_documents.view.*

import teach.core.R
import teach.core.api.documents.DocumentsController
import teach.core.models.Document
import teach.core.models.FileType
import teach.core.ui.activities.ContainerActivity
import teach.core.ui.adapters.BaseAdapter
import teach.core.ui.adapters.DocumentAdapter
import teach.core.ui.fragments.BaseFragment
import teach.core.utils.Connectivity
import teach.core.utils.Prefs
import teach.core.utils.showArrayDialog
import teach.core.utils.showToastMessage
import teach.core.utils.data.DocumentsHelper

/**
 * The fragment is the listener for headers, text, items, controller results and the sort dialog.
 * The two onClick overloads are told apart by their parameter: View for the buttons,
 * DialogInterface for the sort choice.
 */
class DocumentsFragment : BaseFragment(), DocumentAdapter.HeaderClickListener,
    TextWatcher, BaseAdapter.BaseItemClicked<Document>, DocumentsController.DocumentsCallback,
    DialogInterface.OnClickListener {

    private lateinit var docsAdapter: DocumentAdapter
    private var docsController: DocumentsController? = null
    /**
     * Search always filters from this list, never from the adapter, so clearing the query brings
     * every item of the level back.
     */
    private var originItems = arrayListOf<Document>()

    /**
     * -1 marks the root level; any id passed in the arguments marks a subfolder.
     */
    private var categoryId: Long = -1
    private var sortItems: Array<String> = emptyArray()
    /**
     * Indexes both sortItems and the SIZE/UPLOAD constants, so the order of R.array.sort_items
     * must match those values for the label to fit the order applied.
     */
    private var sortIndex: Int = 0
    /**
     * sort() never compares against NAME; any index other than SIZE or UPLOAD falls to the name
     * order.
     */
    private val NAME: Int = 0
    private val SIZE: Int = 1
    private val UPLOAD: Int = 2

    override fun getLayoutId(): Int = R.layout.fragment_documents

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun setData(saved: Bundle?) {
        arguments?.let { args ->
            categoryId = args.getLong("id", -1)
            // A title argument wins. Without one, a subfolder shows the generic folder label and
            // the root keeps the layout's own title.
            args.getString("title")?.let { title ->
                requireView().mainTitle.text = title
                requireView().titleCenter.text = title
            } ?: run {
                if (categoryId != -1L) {
                    requireView().mainTitle.setText(R.string.common_folder)
                    requireView().titleCenter.setText(R.string.common_folder)
                }
            }
        }

        // Clearing first keeps a repeated setData call on the same instance from adding the same
        // items twice.
        originItems.clear()

        sortItems = resources.getStringArray(R.array.sort_items)
        // sortIndex lives on the instance, so the label shows the last choice when the view is set
        // up again.
        requireView().sort.text = sortItems[sortIndex]

        docsAdapter = DocumentAdapter(ArrayList(), this, this)
        requireView().recyclerView.adapter = docsAdapter

        // A subfolder takes its items straight from the cache and creates no controller, so
        // getData's docsController?.start() does nothing here.
        if (categoryId != -1L) {
            requireView().subTitle.visibility = View.VISIBLE
            originItems.addAll(
                DocumentsHelper.getFolderItems(categoryId)
            )
            docsAdapter.setAll(ArrayList(originItems))

            checkPlaceholder()
            sort()
        } else {
            docsController = DocumentsController(this, baseActivity)
            // An empty cache, on first use or after newInstance() with no arguments cleared it,
            // starts a fetch whose result arrives in onResponse.
            if (DocumentsHelper.allItems.isEmpty()) {
                getData()
            } else {
                originItems.addAll(
                    DocumentsHelper.getFolderItems(null)
                )
                docsAdapter.setAll(ArrayList(originItems))

                checkPlaceholder()
                sort()
            }
        }

        // Recolours the SearchView's inner text field, icons and plate, found by their appcompat
        // ids.
        requireView().search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            .setTextColor(ContextCompat.getColor(baseActivity, R.color.title_text))
        requireView().search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            .setHintTextColor(ContextCompat.getColor(baseActivity, R.color.grey_edit_bg))
        requireView().search.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
            .setColorFilter(ContextCompat.getColor(baseActivity, R.color.title_text))
        requireView().search.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            .setColorFilter(ContextCompat.getColor(baseActivity, R.color.title_text))
        requireView().search.findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.title_background))

        requireView().search.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Closing the search shows the full level again. Returning false lets SearchView
                // run its own close handling.
                search(null)

                return false
            }
        })
    }

    override fun getData() {
        // The progress dialog is dismissed in both onResponse and onError.
        baseActivity.showProgressDialog()
        docsController?.start()
    }

    override fun onDestroyView() {
        // Stops the controller together with the view. For subfolders docsController is null and
        // this does nothing.
        docsController?.destroy()
        super.onDestroyView()
    }

    private fun search(query: String?) {
        // Matching ignores case, so "rep" keeps "Report.pdf" and "REPORT". Items with a null name
        // never match a non-blank query.
        if (query.isNullOrBlank()) {
            docsAdapter.setAll(ArrayList(originItems))
        } else {
            val searchData = arrayListOf<Document>()
            originItems.forEach { item ->
                item.name?.let { name ->
                    if (name.contains(query.orEmpty(), true)) {
                        searchData.add(item)
                    }
                }
            }
            docsAdapter.setAll(ArrayList(searchData))
        }

        // Reapplies the chosen order to whatever the filter left in the adapter.
        sort()
    }

    private fun sort() {
        // Sorts the adapter's list in place by fileSize, ascending, with folders and files mixed
        // rather than folders first.
        if (sortIndex == SIZE) {
            docsAdapter.all.run {
                if (this.size > 1) {
                    this.sortBy { item -> item.fileSize }
                }
            }
        } else if (sortIndex == UPLOAD) {
            // Folders first, then files, each group by createdAt ascending. For example, folder B
            // (5), file A (1) and folder C (2) become C, B, A.
            val folders = docsAdapter.all
                .filter { it.isFolder }
                .sortedBy { it.createdAt }
            val items = docsAdapter.all
                .filter { !it.isFolder }
                .sortedBy { it.createdAt }
            docsAdapter.run {
                setAll(folders)
                addAll(items)
            }
        } else {
            // Name order ignores case by lowercasing in the default locale. sortedBy puts null
            // names first in each group, so folders [null, "b", "A"] become null, "A", "b".
            val folders = docsAdapter.all
                .filter { it.isFolder }
                .sortedBy { it.name?.lowercase(Locale.getDefault()) }
            val items = docsAdapter.all
                .filter { !it.isFolder }
                .sortedBy { it.name?.lowercase(Locale.getDefault()) }
            docsAdapter.run {
                setAll(folders)
                addAll(items)
            }
        }

        docsAdapter.setBaseFolder()
    }

    private fun checkPlaceholder() {
        requireView().placeHolderLayout.visibility = if (docsAdapter.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        requireView().ivBack.setOnClickListener(listener)
        requireView().sort.setOnClickListener(listener)
        // A null listener also detaches the text watcher, so passing null unhooks all input from
        // this fragment.
        listener?.let {
            requireView().search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                .addTextChangedListener(this)
        } ?: run {
            requireView().search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                .removeTextChangedListener(this)
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every keystroke filters again from originItems and sorts again.
        search(s.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The sort button opens the choices with this fragment as the dialog listener. Any
            // other clicked view, such as ivBack, goes back.
            requireView().sort.id -> showArrayDialog(
                baseActivity,
                sortItems,
                this@DocumentsFragment,
                baseActivity.getString(R.string.sort_by)
            )
            else -> baseActivity.onBackPressed()
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val size = sortItems.size
        // The range check ignores negative values of which, such as the dialog button constants,
        // so only a real list choice changes the order.
        if (which >= 0 && size > which) {
            sortIndex = which
            requireView().sort.text = sortItems[sortIndex]
            sort()
        }
    }

    override fun onResponse(list: ArrayList<Document>) {
        baseActivity.dismissProgressDialog()
        // Stores the whole tree in the shared cache so subfolder fragments can read their items
        // without another fetch. getFolderItems(null) then takes only the root-level items.
        DocumentsHelper.allItems = list

        originItems.addAll(
            DocumentsHelper.getFolderItems(null)
        )
        docsAdapter.setAll(ArrayList(originItems))

        checkPlaceholder()
        sort()
    }

    override fun onError(text: String) {
        baseActivity.dismissProgressDialog()
        // The shown list is left as it was.
        showToastMessage(baseActivity, text)
    }

    override fun onBaseItemClicked(item: Document, position: Int) {
        // A folder opens a new instance of this fragment with the folder's id. The id is passed,
        // so newInstance keeps the cache.
        if (item.isFolder) {
            baseActivity.replaceFragment(
                newInstance(item.id, item.name)
            )
        } else {
            // Files without a url do nothing. Others open in ContainerActivity with request code
            // 88, and the type falls back to FileType.none.
            item.url?.let { url ->
                baseActivity.startActivityForResult(
                    ContainerActivity.newIntent(
                        baseActivity,
                        url,
                        item.name.orEmpty(),
                        item.type ?: FileType.none
                    ),
                    88
                )
            }
        }
    }

    private fun downloadDocument(document: Document) {
        val downloadManager = baseActivity.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        val url = document.url
        // A null or blank url ends the method before any request is built.
        if (url.isNullOrBlank()) return
        // The file is saved to the public Downloads folder under its fileName, over mobile or
        // Wi-Fi, with a notification that stays after it completes.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(document.fileName.orEmpty())
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, document.fileName.orEmpty())
            .setDescription(document.fileName.orEmpty())
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        downloadManager?.enqueue(request)
    }

    override fun onDownloadClicked(document: Document) {
        // The stored setting is compared with string resource ids. "any" always asks, "wifi" asks
        // only while on Wi-Fi, and any other value refuses with a toast.
        if (Prefs.getDownloadType(baseActivity) == R.string.settings_intenet_any) {
            callDownloadDialog(document, getString(R.string.download_document))
        } else if (Prefs.getDownloadType(baseActivity) == R.string.settings_intenet_wifi) {
            if (Connectivity.isConnectedWifi(baseActivity)) {
                callDownloadDialog(document, getString(R.string.download_document))
            } else {
                showToastMessage(baseActivity, baseActivity.getString(R.string.settings_wifi_pls))
            }
        } else {
            showToastMessage(baseActivity, baseActivity.getString(R.string.settings_is_forbiden))
        }
    }

    private fun callDownloadDialog(document: Document, message: String) {
        // The dialog can't be cancelled, so the user must answer it, and only "yes" starts the
        // download.
        val dialog = AlertDialog.Builder(baseActivity)
            .setTitle(R.string.warning)
            .setMessage(message)
            .setIcon(R.mipmap.icn_course_not_done)
            .setCancelable(false)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    downloadDocument(document)
                }
            })
            .create()
        dialog.show()
    }

    companion object {

        fun newInstance(id: Long? = null, title: String? = null): DocumentsFragment {
            val fragment = DocumentsFragment()
            val args = Bundle()
            // A call with neither argument builds the root level and clears the cache, so that
            // fragment fetches fresh data. Its missing "id" then reads as -1.
            if (id == null && title == null) {
                DocumentsHelper.allItems.clear()
            }
            id?.let { args.putLong("id", it) }
            title?.let { args.putString("title", it) }

            fragment.arguments = args
            return fragment
        }
    }
}

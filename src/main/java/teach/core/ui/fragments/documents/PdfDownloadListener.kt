/*
 * Receives the PdfLoader's callbacks for one PDF download started by DocumentDetailFragment. On
 * success it attaches the inflated frame to the fragment's ll_root and loads the downloaded file
 * into the frame's PDFView, dismissing the progress dialog when loading completes or fails. On
 * failure it dismisses the dialog and closes the screen, and the paused, busy and pending
 * callbacks do nothing.
 */
package teach.core.ui.fragments.documents

import android.net.Uri
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

import teach.core.R
import teach.core.ui.activities.BaseActivity
import teach.core.utils.GestureLinearLayout
import teach.core.utils.fileloader.DowloadListener

class PdfDownloadListener(private val fragment: DocumentDetailFragment,
                          private val root: FrameLayout)

    : DowloadListener {

    override fun OnPaused(message: String) {
    }

    override fun OnBusy() {
    }

    /**
     * dataPath is parsed as a Uri. If root has no pdfview, the safe-call chain skips loading and
     * neither dismissal runs.
     */
    override fun OnSuccess(dataPath: String) {
        val pdfDocument = root.findViewById(R.id.pdfview) as PDFView?
        pdfDocument?.isVisible = true
        val rootLayout = fragment.requireView().findViewById(R.id.ll_root) as GestureLinearLayout?
        rootLayout?.addView(root)
        // The progress dialog is dismissed once the pages have loaded or loading has failed.
        pdfDocument?.fromUri(Uri.parse(dataPath))?.onLoad(object : OnLoadCompleteListener {
            override fun loadComplete(nbPages: Int) {
                pdfDocument?.visibility = View.VISIBLE
                (fragment.activity as? BaseActivity)?.dismissProgressDialog()
            }
        })?.onError(object : OnErrorListener {
            override fun onError(t: Throwable?) {
                (fragment.activity as? BaseActivity)?.dismissProgressDialog()
            }
        })?.load()
    }

    override fun OnPending(message: String) {
    }

    /**
     * Closes the screen, so a failed download never leaves an empty viewer open.
     */
    override fun OnFailed(message: String) {
        (fragment.activity as? BaseActivity)?.dismissProgressDialog()
        fragment.activity?.onBackPressed()
    }
}

/*
 * Fills PDFActivity's pdfView and exit fields from the views with ids pdfview and exit, and clears
 * them on unbind. A lookup throws if a view is missing or of the wrong type, and unbind throws on
 * a second call because it nulls its target reference first.
 */
package teach.core.ui.activities.materials;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import teach.core.R;

public class PDFActivity_ViewBinding implements Unbinder {

    private PDFActivity target;

    public PDFActivity_ViewBinding(PDFActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PDFActivity_ViewBinding(PDFActivity target, View source) {
        this.target = target;

        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfView'", PDFView.class);
        target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", ImageView.class);
    }

    @Override
    public void unbind() {
        PDFActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.exit = null;
    }
}

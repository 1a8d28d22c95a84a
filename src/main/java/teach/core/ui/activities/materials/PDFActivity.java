/*
 * Full-screen viewer for one PDF whose location comes from the source extra, with an exit button
 * that closes the screen.
 */
package teach.core.ui.activities.materials;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import teach.core.App;
import teach.core.R;

public class PDFActivity extends AppCompatActivity {

    @BindView(R.id.exit)
    ImageView exit;

    @BindView(R.id.pdfview)
    PDFView pdfView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mat_pdf);
        ButterKnife.bind(this);

        String source = getIntent().getExtras().getString("source");
        // A local file is used when the app is offline or the path exists on disk; only when
        // online and the file is absent is source parsed as a URI, and a null source makes new
        // File throw.
        if(!App.isOnline || (new File(source)).exists()){
            pdfView.fromFile(new File(source))
                    .load();
        }else{
            pdfView.fromUri(Uri.parse(source))
                    .load();
        }


        exit.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

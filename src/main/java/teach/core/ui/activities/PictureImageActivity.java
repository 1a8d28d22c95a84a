/*
 * Shows one image full screen from a path passed in the intent. Glide loads it with a cross-fade,
 * and an exit button closes the screen.
 */
package teach.core.ui.activities;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;

import teach.core.App;
import teach.core.R;
import teach.core.R2;

public class PictureImageActivity extends AppCompatActivity {

    @BindView(R2.id.image)
    ImageView image;
    @BindView(R2.id.exit)
    ImageView exit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        // getExtras() must be non-null here. The path string is given to Glide as-is, or wrapped
        // in a File.
        String path = getIntent().getExtras().getString("path");
        // online the path is a URL, offline it points to a downloaded file
        if (App.isOnline) {
            Glide.with(this).load(path).transition(DrawableTransitionOptions.withCrossFade()).into(image);
        } else {
            File file = new File(path);
            Glide.with(this).load(file).transition(DrawableTransitionOptions.withCrossFade()).into(image);
        }
        exit.setOnClickListener(v -> finish());
    }
}

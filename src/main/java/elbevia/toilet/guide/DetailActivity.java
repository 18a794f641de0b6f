/*
 * Shows one toilet's photo and facts, read from a static field that the map screen sets just
 * before it starts this activity. The back control and the early exit both close the screen.
 */
package elbevia.toilet.guide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elbevia.toilet.guide.model.Toilet;

public class DetailActivity extends AppCompatActivity {
    /**
     * This static field carries the selection in place of Intent extras, so it must be assigned
     * before this activity starts.
     */
    public static Toilet sToilet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If no toilet was handed over, the screen closes at once. The setters below would
        // otherwise dereference null.
        if (sToilet == null) {
            finish();
            return;
        }
        ImageView imgView = (ImageView) findViewById(R.id.picture);
        Glide.with(this).load(sToilet.getPhotoUrl()).into(imgView);
        ((TextView) findViewById(R.id.name)).setText(sToilet.getToiletName());
        ((TextView) findViewById(R.id.address)).setText(sToilet.getAddress());
        ((TextView) findViewById(R.id.baby)).setText(sToilet.getHasBabyRoom());
        ((TextView) findViewById(R.id.time)).setText(sToilet.getServiceTime());
        ((TextView) findViewById(R.id.facility)).setText(sToilet.getHasDeformity());
        ((TextView) findViewById(R.id.maleToiletNum)).setText(String.valueOf(sToilet.getMaleToiletNum()));
        ((TextView) findViewById(R.id.femaleToiletNum)).setText(String.valueOf(sToilet.getFemaleToiletNum()));
    }
}

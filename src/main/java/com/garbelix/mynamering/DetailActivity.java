/*
 * Shows the file name from the shared StaData.path, which the screen that starts this one must set
 * first. Each tap of the play view builds a new MediaPlayer for that path and drops the earlier
 * one. The last player is released in onDestroy.
 */
package com.garbelix.mynamering;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

/**
 * Shows the ringtone at StaData.path and plays it on a tap, since the file may still be being
 * written when the screen opens.
 */
public class DetailActivity extends AppCompatActivity {

    private TextView edtname,play;
    /**
     * Left package-private because the tests read it directly. It is null until the first tap.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        edtname = findViewById(R.id.edtname);
        edtname.setText(new File(StaData.path).getName());
        play = findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing the old player before replacing it stops its sound and frees it, so
                // repeated taps restart the clip instead of layering copies.
                if(mediaPlayer != null){
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(StaData.path);
                    // prepare is synchronous, so start runs only once the source is ready. If the
                    // path is missing or unreadable, the IOException is only logged and the new
                    // player stays unstarted.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    Log.d("RING", "Play failed "+e);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because the user may leave without ever tapping play.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
    }
}

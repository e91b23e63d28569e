/*
 * Lists the file names found in the app's external MyRing folder. A tap stores that file's
 * absolute path in StaData.path and then starts DetailActivity, which reads it. The names array is
 * filled in the same order as files, so one adapter position indexes both.
 */
package com.garbelix.mynamering;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Lists the ringtones in the MyRing folder that CreateRingActivity writes to; a tap opens one in
 * DetailActivity.
 */
public class MyListActivity extends AppCompatActivity {

    private ListView list;
    /**
     * Kept as a field so the click listener can map a list position back to its File.
     */
    private File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);

        // listFiles gives null while no ringtone has made the folder.
        files = new File(getExternalFilesDir(null)+"/MyRing").listFiles();
        // An empty array lets the loop and adapter below run with zero rows.
        if(files == null){
            files = new File[0];
        }
        String[] names = new String[files.length];
        for(int i = 0; i < files.length; i++){
            names[i] = files[i].getName();
        }
        list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StaData.path = files[position].getAbsolutePath();
                startActivity(new Intent(MyListActivity.this,DetailActivity.class));
            }
        });
    }
}

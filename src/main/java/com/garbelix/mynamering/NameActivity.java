package com.garbelix.mynamering;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Step where the name is typed; it stores the name in StaData.name and moves on to PostActivity.
 */
public class NameActivity extends AppCompatActivity {

    private TextView next;
    private EditText edtname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);

        edtname = findViewById(R.id.edtname);
        next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As on the pre and post screens, a name made only of spaces counts as empty.
                if(edtname.getText().toString().replace(" ","").equals("")){
                    Toast.makeText(NameActivity.this, "Enter name", Toast.LENGTH_SHORT).show();
                }else{
                    // The check above strips only the space character, so tabs or line breaks
                    // still pass. The name is stored as typed, with any outer spaces.
                    StaData.name = edtname.getText().toString();
                    startActivity(new Intent(NameActivity.this,PostActivity.class));
                }
            }
        });
    }
}

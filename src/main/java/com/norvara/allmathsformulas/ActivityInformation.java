/*
 * Shows a static screen by inflating the activity_information layout in onCreate; it holds no
 * state and reads no intent extras.
 */
package com.norvara.allmathsformulas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ActivityInformation extends AppCompatActivity {



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_information);

    }





}

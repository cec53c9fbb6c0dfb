/*
 * Sets the toolbar as the action bar, titles it with the "name" extra and shows the drawable named
 * by the "icon" extra. The "id" extra is not read here.
 */
package com.norvara.allmathsformulas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

/**
 * One maths symbol topic, opened by MathSymbolActivity with the string extras "id", "name" and
 * "icon": the name is the title, and icon names the drawable shown below it.
 */
public class MathsScrollingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths_scrolling);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran on the line above.
        // A missing "name" extra leaves the title null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves exactly like the back key.
                onBackPressed();
            }
        });

        ImageView img = findViewById(R.id.img);
        // getIdentifier maps a name such as "symbol_geometry" to R.drawable.symbol_geometry at run
        // time. It returns 0 when no drawable has that name.
        img.setImageResource(getResources().getIdentifier(getIntent().getStringExtra("icon"), "drawable", getPackageName()));
    }
}

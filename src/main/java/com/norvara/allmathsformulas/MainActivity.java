/*
 * Shows the launcher layout and wires its two buttons to start MathGameActivity and
 * MathSymbolActivity with plain explicit intents. No extras are sent, and nothing finishes this
 * activity, so it stays beneath either screen.
 */
package com.norvara.allmathsformulas;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: one button opens the maths game, the other the maths symbol topics.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both ids must exist in activity_main: findViewById returns null for a missing one, and
        // the listener call would then throw during onCreate.
        findViewById(R.id.btn_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MathGameActivity.class));
            }
        });
        findViewById(R.id.btn_symbol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MathSymbolActivity.class));
            }
        });
    }
}

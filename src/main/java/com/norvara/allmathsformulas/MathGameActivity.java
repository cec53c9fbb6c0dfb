/*
 * Shows the operation menu: five buttons each start LevelActivity with a localized operation name,
 * and an info button opens ActivityInformation. The names are read from the same string resources
 * LevelActivity compares against, so both sides see equal values. Both toolbar up navigation and
 * the back press start MainActivity.
 */
package com.norvara.allmathsformulas;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

public class MathGameActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView btn_add,btn_sub,btn_mul,btn_div,btn_all,btn_info;
    /**
     * Localized operation names sent as the "operation" extra; LevelActivity matches them with
     * equals, and because both read the same resources, a change to a resource changes both sides
     * together.
     */
    private String addition,subtraction,multiplication,division,all_operation;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_math_game);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.math_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity as a new activity rather than finishing this one, so this
                // screen stays on the back stack.
                setMainIntent();
            }
        });


        btn_add=findViewById(R.id.btn_add);
        btn_all=findViewById(R.id.btn_all);
        btn_div=findViewById(R.id.btn_div);
        btn_info=findViewById(R.id.btn_info);
        btn_mul=findViewById(R.id.btn_mul);
        btn_sub=findViewById(R.id.btn_sub);

        addition=getResources().getString(R.string.addition);
        subtraction=getResources().getString(R.string.subtraction);
        multiplication=getResources().getString(R.string.multiplication);
        division=getResources().getString(R.string.Division);
        all_operation=getResources().getString(R.string.all);

        btn_add.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        btn_mul.setOnClickListener(this);
        btn_div.setOnClickListener(this);
        btn_all.setOnClickListener(this);
        btn_info.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; ids outside the six buttons match no case and do
        // nothing.
        switch (v.getId()){
            case R.id.btn_add:
                passIntent(addition);
                break;

            case R.id.btn_all:
                passIntent(all_operation);
                break;
            case R.id.btn_div:
                passIntent(division);
                break;

            case R.id.btn_info:

                Intent startinfo=new Intent(getApplicationContext(),ActivityInformation.class);
                startActivity(startinfo);

                break;

            case R.id.btn_mul:
                passIntent(multiplication);
                break;

            case R.id.btn_sub:
                passIntent(subtraction);
                break;
        }

    }

    /**
     * The extra key "operation" is the one LevelActivity reads in onCreate.
     */
    public void passIntent(String operation){

        Intent levelActivity=new Intent(MathGameActivity.this,LevelActivity.class);
        levelActivity.putExtra("operation",operation);
        startActivity(levelActivity);

    }

    public void setMainIntent(){

        Intent mainIntent=new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
    }


    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity first, and MainActivity is then started
        // on top.
        super.onBackPressed();

        setMainIntent();
    }
}

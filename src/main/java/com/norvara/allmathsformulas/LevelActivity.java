/*
 * Shows a four-column grid of twenty levels for one arithmetic operation and opens a quiz for
 * unlocked levels. The operation name arrives as the "operation" extra and is matched against the
 * localized names that initViews loads. The match picks a pair of preference keys, a shared list
 * in Constants, a circle drawable, a header background and a title. loadArray refills that list
 * from default SharedPreferences, and checkOperation seeds it when nothing is stored; LevelAdapter
 * shows it beside the labels, and a click on an entry equal to "1" starts QuizActivity.
 */
package com.norvara.allmathsformulas;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvara.allmathsformulas.adapter.LevelAdapter;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends AppCompatActivity {

    LevelAdapter levelAdapter;
    private RecyclerView recyclerView;
    /**
     * Static, so these values are shared by every LevelActivity instance; initViews refills the
     * five operation names from resources on each create.
     */
    public static String addition, subtraction, multiplication, division, all_operation,title,operation;
    int levelNumber = 0;
    /**
     * Points at one of the Constants lists once loadArray runs; this initial empty list is only
     * kept when the operation matches none of the five names.
     */
    List<String> insertLevel = new ArrayList<>();
    List<String> levelarray = new ArrayList<>();
    private AppBarLayout app_bar;
    /**
     * Preference keys for the chosen operation: int_Key stores the list size, and string_Key is
     * the prefix of each entry key, e.g. Status_Add0, Status_Add1.
     */
    String string_Key,int_Key;
    Drawable drawables;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);


        // Must run before the comparisons below, because it sets the static operation names they
        // compare against.
        initViews();

        operation = getIntent().getStringExtra("operation");
        // Fills levelarray with the twenty labels shown in the grid; the list is new for each
        // instance, so labels do not pile up.
        Constants.loadLevelString(getApplicationContext(), levelarray);


        // Each branch follows the same order: load stored statuses into the operation's shared
        // list, seed it if empty, then set the title, drawables and toolbar text. If no branch
        // matches, insertLevel stays empty and drawables stays null.
        if (operation.equals(addition)) {

            int_Key="Status_size_add";
            string_Key="Status_Add";

            loadArray(getApplicationContext(),Constants.insertAdditionLevel,string_Key,int_Key);

            checkOperation(Constants.insertAdditionLevel);

            title=addition;
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_1);
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_addition));
            getSupportActionBar().setTitle(getResources().getString(R.string.addition));


        } else if (operation.equals(subtraction)) {

            int_Key="Status_size_sub";
            string_Key="Status_sub";


            loadArray(getApplicationContext(),Constants.insertSubtractionLevel,string_Key,int_Key);

            checkOperation(Constants.insertSubtractionLevel);

            title=subtraction;
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_substraction));
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_2);
            getSupportActionBar().setTitle(getResources().getString(R.string.subtraction));


        } else if (operation.equals(multiplication)) {

            int_Key="Status_size_multi";
            string_Key="Status_multi";

            loadArray(getApplicationContext(),Constants.insertMultiLevel,string_Key,int_Key);

            checkOperation(Constants.insertMultiLevel);


            title=multiplication;
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_multiplication));
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_3);
            getSupportActionBar().setTitle(getResources().getString(R.string.multiplication));


        } else if (operation.equals(division)) {
            int_Key="Status_size_div";
            string_Key="Status_div";

            loadArray(getApplicationContext(),Constants.insertDivisionLevel,string_Key,int_Key);

            checkOperation(Constants.insertDivisionLevel);

            title=division;
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_division));
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_4);
            getSupportActionBar().setTitle(getResources().getString(R.string.Division));


        } else if (operation.equals(all_operation)) {

            int_Key="Status_size_all";
            string_Key="Status_all";

            loadArray(getApplicationContext(),Constants.insertAllOperationLevel,string_Key,int_Key);

            checkOperation(Constants.insertAllOperationLevel);

            title=all_operation;
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_all));
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_5);
            getSupportActionBar().setTitle(getResources().getString(R.string.all));

        }

        Log.e("insertlevelSize==",""+insertLevel.size());

        // The adapter gets insertLevel after the branch above reassigned it, so it reads the
        // operation's shared list rather than the field's initial list.
        levelAdapter = new LevelAdapter(getApplicationContext(), insertLevel, levelarray, drawables, new LevelAdapter.ClickListener() {
            @Override
            public void onClick(View itemView, int pos) {
                // Adapter positions start at zero, so the first cell, pos 0, sends level 1 to the
                // quiz.
                levelNumber = pos + 1;

                Log.e("getlevelpos==",""+insertLevel.get(pos));

                // Only entries equal to "1" are playable; with freshly seeded data, pos 0 opens
                // the quiz and pos 1 to 19 show the toast.
                if(insertLevel.get(pos).equals("1")){
                    Intent quiz = new Intent(LevelActivity.this, QuizActivity.class);
                    quiz.putExtra("pos", levelNumber);
                    quiz.putExtra("operation_1", operation);
                    startActivity(quiz);
                }else{
                    Toast.makeText(LevelActivity.this,"Clear Previous Level",Toast.LENGTH_SHORT).show();
                }

            }
        });
        recyclerView.setAdapter(levelAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initViews() {

        app_bar=findViewById(R.id.app_bar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recycler);
        // Four columns, so the twenty levels lay out as five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        addition = getResources().getString(R.string.addition);
        subtraction = getResources().getString(R.string.subtraction);
        multiplication = getResources().getString(R.string.multiplication);
        division = getResources().getString(R.string.Division);
        all_operation = getResources().getString(R.string.all);

    }

    /**
     * Makes insertLevel an alias of the passed shared list, then clears and refills it, so each
     * visit starts from stored data instead of adding to what an earlier visit left. The size is
     * read from the size key and defaults to 0; for a size of 3 it reads status+0, status+1 and
     * status+2, each defaulting to null when absent.
     */
    public void loadArray(Context mContext, List<String> level, String status,String size) {
        this.insertLevel=level;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        insertLevel.clear();
        int savedSize = prefs.getInt(size, 0);
        Log.e("insertsiz==",""+savedSize);
        for (int i = 0; i < savedSize; i++)
            insertLevel.add(prefs.getString(status + i, null));
        Log.e("array==",""+insertLevel.size());
    }

    /**
     * Seeds the list only when loadArray read nothing, which happens when the size key is missing
     * or holds 0; a stored list of any other length is kept as is.
     */
    public void checkOperation(List<String> levelList) {

        if (insertLevel.size()==0){

            dataLoad(levelList);
            // levelList and insertLevel are already the same object after loadArray, so this
            // assignment keeps that link rather than changing the data.
            insertLevel =levelList;

        }

    }

    /**
     * Appends twenty entries, one per level label: "1" unlocks level 1 and the nineteen "0"
     * entries keep levels 2 to 20 locked.
     */
    public void dataLoad(List<String> levelList) {

        levelList.add("1");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");
        levelList.add("0");

    }


}

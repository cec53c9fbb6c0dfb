/*
 * Shows the result of a finished quiz level, records that level as done, and leads on to the next
 * step. onCreate reads the level index and operation from the launching Intent. It sets that
 * level's slot in the matching Constants list to "1" and saves the whole list to default
 * SharedPreferences through one of the save*Array helpers. It then counts correct and wrong
 * answers from QuizActivity.resultList. The button opens the next QuizActivity level, or returns
 * to MathGameActivity after the last level.
 */
package com.norvara.allmathsformulas;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class NextActivity extends AppCompatActivity {
    Button btn_next;
    TextView false_ans, true_ans;
    /**
     * Filled in onCreate with only the "0" entries of the quiz results, so only its size is shown.
     */
    List<String> falseList = new ArrayList<>();
    /**
     * Set only when ref_id is 20; the button then leads home instead of to another level.
     */
    boolean isHome = false;
    /**
     * Reassigned in onCreate to the same list object as QuizActivity.resultList; this initial list
     * is then discarded.
     */
    List<String> stringList = new ArrayList<>();
    List<String> trueList = new ArrayList<>();

    String operation;
    /**
     * Index of the level just played, from the "ref_id" extra, or 0 when the extra is absent.
     */
    int ref_id;
    /**
     * Writes the list as a size entry plus one string entry per index, for example a 3-item list
     * gives Status_size_sub=3 and Status_sub0..Status_sub2. Keys at index size or above from an
     * earlier, longer save are not removed here.
     */
    public static void saveSubArray(List<String> values, Activity con) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Status_size_sub", values.size());

        for (int i = 0; i < values.size(); i++) {
            // The remove is queued in the same editor as the put for the same key, so the new
            // value is what is stored.
            editor.remove("Status_sub" + i);
            editor.putString("Status_sub" + i, values.get(i));
        }

        // commit writes synchronously on the calling thread and returns only after the values are
        // stored.
        editor.commit();
    }

    public static void saveDivArray(List<String> values, Activity con) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Status_size_div", values.size());

        for (int i = 0; i < values.size(); i++) {
            editor.remove("Status_div" + i);
            editor.putString("Status_div" + i, values.get(i));
        }

        editor.commit();
    }

    public static void saveMultiArray(List<String> values, Activity con) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Status_size_multi", values.size());

        for (int i = 0; i < values.size(); i++) {
            editor.remove("Status_multi" + i);
            editor.putString("Status_multi" + i, values.get(i));
        }

        editor.commit();
    }

    public static void saveAddArray(List<String> values, Activity con) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Status_size_add", values.size());

        for (int i = 0; i < values.size(); i++) {
            // Per-item keys here use "Status_Add" with a capital A, while the size key uses
            // lower-case "add".
            editor.remove("Status_Add" + i);
            editor.putString("Status_Add" + i, values.get(i));
        }

        editor.commit();
    }

    public static void saveAllArray(List<String> values, Activity con) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Status_size_all", values.size());

        for (int i = 0; i < values.size(); i++) {
            editor.remove("Status_all" + i);
            editor.putString("Status_all" + i, values.get(i));
        }

        editor.commit();
    }
    AppBarLayout app_bar;
    Toolbar toolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent-navigation and no-limits window flags are applied only from KitKat upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_next);
        // init must run first, because the branches below use app_bar, btn_next and the two
        // TextViews.
        init();
        Intent quizActivity=getIntent();
        ref_id=quizActivity.getIntExtra("ref_id", 0);
        // Must be non-null whenever ref_id is below 20, since it is compared with equals in the
        // branches below.
        operation=getIntent().getStringExtra("operation_2");
        // mark the finished level as done and style the header for the operation
        if(ref_id<20){
            if (operation.equals(LevelActivity.addition)) {

                Constants.insertAdditionLevel.set(ref_id, "1");
                saveAddArray(Constants.insertAdditionLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_addition));
                Toast.makeText(this, operation + "",Toast.LENGTH_SHORT).show();
            } else if (operation.equals(LevelActivity.subtraction)) {
                Constants.insertSubtractionLevel.set(ref_id, "1");
                saveSubArray(Constants.insertSubtractionLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_substraction));
                Toast.makeText(this, operation + "",Toast.LENGTH_SHORT).show();
            }else if (operation.equals(LevelActivity.multiplication)) {
                Constants.insertMultiLevel.set(ref_id, "1");
                saveMultiArray(Constants.insertMultiLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_multiplication));
                Toast.makeText(this, operation + "",Toast.LENGTH_SHORT).show();
            }else if (operation.equals(LevelActivity.division)) {
                Constants.insertDivisionLevel.set(ref_id, "1");
                saveDivArray(Constants.insertDivisionLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_division));
                Toast.makeText(this, operation + "",Toast.LENGTH_SHORT).show();
            }
            else if (operation.equals(LevelActivity.all_operation)) {
                Constants.insertAllOperationLevel.set(ref_id, "1");
                saveAllArray(Constants.insertAllOperationLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_all));
                Toast.makeText(this, operation + "",Toast.LENGTH_SHORT).show();
            }
        }
        // Level index 20 skips the progress update above and only switches the button to the home
        // label.
        if(ref_id==20){
            isHome=true;
            btn_next.setText(getResources().getString(R.string.home));
        }
        Log.e("operation==", operation + "");
        stringList = QuizActivity.resultList;
        Log.e("stringList==", stringList.size() + "");
        // Each result counts as correct only if it equals "1" and as wrong only if it equals "0".
        // For example, ["1","0","1","x"] gives 2 correct and 1 wrong, and "x" is counted in
        // neither list.
        for (int i = 0; i < stringList.size(); i++) {

            if (stringList.get(i).equals("0")) {
                falseList.add(stringList.get(i));
            } else if (stringList.get(i).equals("1")) {
                trueList.add(stringList.get(i));
            }
        }
        // Label text and count are joined with " : ", giving for example "<wrong_string> : 1".
        false_ans.setText(getResources().getString(R.string.wrong_string)+" : " + falseList.size());
        true_ans.setText(getResources().getString(R.string.true_string)+" : " + trueList.size());

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isHome is fixed in onCreate, so the branch taken here is the same on every tap.
                if(isHome){
                    startActivity(new Intent(NextActivity.this,MathGameActivity.class));
                }
                else {
                    if(ref_id<20){
                        // ref_id itself is left as it is, so each tap opens the same next level; from
                        // level 4 the quiz opens with pos 5. The outgoing key is "operation_1" while
                        // this screen reads "operation_2".
                        startActivity(new Intent(NextActivity.this, QuizActivity.class).putExtra("pos", ref_id + 1).putExtra("operation_1", operation));

                    }
                    else {
                        // Reached only when ref_id is above 20, because 20 itself already takes
                        // the isHome branch.
                        startActivity(new Intent(NextActivity.this, MathGameActivity.class));
                    }

                }

            }
        });


    }

    private void init() {

        btn_next = findViewById(R.id.next_level);
        false_ans = findViewById(R.id.false_ans);
        true_ans = findViewById(R.id.true_ans);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Depends on setSupportActionBar above; without it getSupportActionBar would have no
        // toolbar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        app_bar = findViewById(R.id.app_bar);


    }
    @Override
    public void onBackPressed() {
        // Opens MathGameActivity rather than calling super, so Back never simply closes this
        // screen and leaves it in the back stack.
        startActivity(new Intent(NextActivity.this,MathGameActivity.class));
    }
}

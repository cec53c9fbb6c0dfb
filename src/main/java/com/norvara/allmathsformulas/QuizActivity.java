/*
 * Runs one timed quiz level of arithmetic questions. init reads the operation and level number
 * from the launching Intent and picks the asset and colours; loadGameData fills data_array with
 * ten questions; setData shows the question at position. Each option tap goes to checkAnswer,
 * which records only the first tap per question in resultList, adds or removes ten seconds by
 * restarting the countdown, and on a right answer schedules the next question after a short pause.
 * The level ends in showDialog: after the last question, on a low score at the eighth question, or
 * when the countdown runs out.
 */
package com.norvara.allmathsformulas;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.norvara.allmathsformulas.model.Model;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends AppCompatActivity {


    /**
     * Text of the question now on screen, copied from data_array by setData; str_answer is what
     * checkAnswer compares each tapped option's text against.
     */
    String operation, id, number_1, number_2, sign, str_op_1,
            str_op_2, str_op_3, str_op_4, str_answer,title;

    TextView txt_Timer, txt_Question, txt_option_1,txt_counter,
            txt_option_2, txt_option_3, txt_option_4;


    /**
     * Each isAns flag is set false after its option is tapped and reset to true by resetBoolean
     * when the next question is scheduled. isQuestion stays true until the first tap on the
     * current question, so only that tap is scored.
     */
    boolean isAns_1 = true, isAns_2 = true, isAns_3 = true, isAns_4 = true,isQuestion=true;

    LinearLayout lv_1, lv_2, lv_3, lv_4,que_layout;

    /**
     * Filled by init in the same option order as textviewlist, so clearBackground can use one
     * index i for a layout and its text.
     */
    List<LinearLayout> linearLayoutList = new ArrayList<>();

    CountDownTimer countDownTimer;

    /**
     * position indexes data_array for the question on screen. ref_id is the level number from the
     * "pos" extra; it selects JSON entries by their "ref_id" and is the index written in the
     * Constants level lists.
     */
    int position = 0, ref_id;
    /**
     * Seconds left on the countdown. It starts at 60 and each tick overwrites it, so a bonus or
     * penalty applies to the time actually remaining: at 42 seconds, a right answer gives 52.
     */
    long progress_value = 60;

    CountDownTimer questionDownTimer;
    CircularProgressBar progressBar;
    AppBarLayout app_bar;

    List<Model> data_array;
    List<Model> data_reference;

    String table_name;

    /**
     * Gets one entry per question answered right on the first tap, so its size is the first-try
     * score checked at the eighth question.
     */
    List<Integer> resultCountList=new ArrayList<>();

    /**
     * Static, so it outlives this activity; onCreate clears it. It holds "1" or "0" per question
     * that was tapped at least once, and showDialog counts it.
     */
    public static List<String> resultList = new ArrayList<>();

    List<TextView> textviewlist=new ArrayList<>();

    /**
     * Opens name + ".json" from the app assets, for example "Addition" gives Addition.json. It
     * reads the stream in one call into a buffer sized by available() and decodes the bytes as
     * UTF-8.
     */
    public static String loadJSONFromAsset(Context context,String name) throws IOException {
        InputStream is = null;
        try {
            is = context.getAssets().open(name+".json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The buffer length is whatever the asset stream reports as available at this point.
        int size = is.available();

        byte[] buffer = new byte[size];

        try {
            is.read(buffer);

        } catch (IOException e) {
            e.printStackTrace();
        }
        try{
            is.close();}
        catch (IOException e){
            e.printStackTrace();
        }

        String json = new String(buffer, "UTF-8");

        return json;

    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // init must run first: it sets table_name, ref_id and the view fields that every later
        // step reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caculation);
        init();

        // Empties the scores left in the static list by an earlier level before any tap is
        // recorded.
        resultList.clear();

        // Must come before the counter text and setData, which both read data_array; with ten
        // questions the counter starts as "1 / 10".
        loadGameData(table_name, String.valueOf(ref_id));
        txt_counter.setText((position+1)+" / "+data_array.size());

        // Maximum and progress are both 60, so the bar starts full and each tick lowers it by one
        // second.
        progressBar.setMaximum(progress_value);
        progressBar.setProgress((int) progress_value);

        setData(position);
        startTimer(progress_value);


        // Each listener passes its own option text, layout, flag and text view. The flag is
        // cleared after the call, so a second tap on the same option passes false.
        txt_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(str_op_1, str_answer, lv_1, isAns_1,txt_option_1);
                isAns_1 = false;

            }
        });

        txt_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(str_op_2, str_answer, lv_2, isAns_2,txt_option_2);
                isAns_2 = false;
            }
        });

        txt_option_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(str_op_3, str_answer, lv_3, isAns_3,txt_option_3);
                isAns_3 = false;
            }
        });

        txt_option_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(str_op_4, str_answer, lv_4, isAns_4,txt_option_4);
                isAns_4 = false;
            }
        });
    }

    /**
     * Parses the asset named by database and keeps entries whose "ref_id" equals referenceId. Ten
     * of them are then drawn by NoRepeatRandom over the indices 0 to size - 1. An entry missing
     * any key throws JSONException from getString and is skipped, because it is added only after
     * all fields are read.
     */
    private void loadGameData(String database, String referenceId) {

        // Any read or parse failure is only printed, which leaves jsonArray null for the loop
        // below.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(loadJSONFromAsset(getApplicationContext(),database));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        List<Model> random_list = new ArrayList<>();
        // Each entry is checked against referenceId as a string, so level 3 keeps only entries
        // whose "ref_id" is "3".
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                //getting the json object of the particular index inside the array
                JSONObject questionObject = jsonArray.getJSONObject(i);

                Model question = new Model();
                if (questionObject.getString("ref_id").equals(referenceId)){
                    question.id = questionObject.getString("id");
                    question.number1 = questionObject.getString("number1");
                    question.sign = questionObject.getString("sign");
                    question.number2 = questionObject.getString("number2");
                    question.option1 = questionObject.getString("op_1");
                    question.option2 = questionObject.getString("op_2");
                    question.option3 = questionObject.getString("op_3");
                    question.option4 = questionObject.getString("op_4");
                    question.answer = questionObject.getString("answer");
                    question.ref_id = questionObject.getString("ref_id");

                    //adding the question to random_list
                    random_list.add(question);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The range bounds are the first and last index of the matching entries, for example 0 to
        // 24 for 25 matches.
        NoRepeatRandom noRepeatRandom = new NoRepeatRandom(0, random_list.size() - 1);
        // Exactly ten draws are made, and data_array keeps them in draw order, which is the order
        // the questions are shown.
        for (int i = 0; i < 10; i++) {
            int no = noRepeatRandom.getRandom();
            Log.e("randomno==", "" + no);
            data_array.add(random_list.get(no));


        }

        Log.e("randomlistsize====", "" + random_list.size());

    }



    /**
     * The tapped option text must equal the answer string exactly; "12" and "12.0" do not match. A
     * right tap turns the option green and adds ten seconds; a wrong tap turns it red and takes
     * ten off. Only the first tap on a question is scored. A wrong tap and then a right tap
     * therefore records "0" and adds nothing to resultCountList, yet the right tap still moves on
     * to the next question.
     */
    public void  checkAnswer(String mainanswer, String correctanswer, LinearLayout linearLayout, Boolean isans,TextView textView) {
        if (mainanswer.equals(correctanswer)) {
            linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_green));
            textView.setTextColor(Color.WHITE);
            // Starts the 800 ms pause before the next question; the countdown keeps running during
            // the pause.
            changeQuestion();
            increaseTime(isans);
            if(isQuestion){
                resultCountList.add(1);
                resultList.add("1");
                isQuestion=false;
            }

        } else {
            linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_red));
            Log.e("progress_value==",""+progress_value);
            textView.setTextColor(Color.WHITE);
            decreaseTime(isans);
            if(isQuestion){
                resultList.add("0");
                isQuestion=false;
            }

        }
    }

    /**
     * Removes ten seconds and restarts the countdown from the new value: 32 seconds left becomes
     * 22. At 5 seconds a wrong tap gives -5; a CountDownTimer with no time left goes straight to
     * onFinish, so the failure dialog opens.
     */
    public void decreaseTime(Boolean isans) {
        Log.e("isAns1===",""+isans);
          progress_value = progress_value - 10;

          Log.e("progress_value1==",""+progress_value);

        // The old countdown is cancelled first, so only one timer ticks and writes progress_value.
        countDownTimer.cancel();
        startTimer(progress_value);
    }

    /**
     * Adds ten seconds and restarts the countdown; startTimer caps the result at 60, so 55 seconds
     * becomes 65 and then 60.
     */
    public void increaseTime(Boolean isans) {
        Log.e("isAns===",""+isans);
        progress_value = progress_value + 10;

        countDownTimer.cancel();
        startTimer(progress_value);
    }

    @Override
    public void onBackPressed() {
        // Back opens MathGameActivity rather than returning to the previous screen, and closes the quiz.
        startActivity(new Intent(QuizActivity.this, MathGameActivity.class));
        finish();
    }

    /**
     * Makes all four options count as first taps again for the next question.
     */
    public void resetBoolean() {
        isAns_1 = true;
        isAns_2 = true;
        isAns_3 = true;
        isAns_4 = true;
    }

    public void changeQuestion() {
        resetBoolean();
        // A second right tap within the pause restarts it rather than running a second timer.
        if (questionDownTimer != null) questionDownTimer.cancel();
        // One 800 ms interval, so onTick never does work; onFinish either moves on or ends the
        // level.
        questionDownTimer = new CountDownTimer(800, 800) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Moves on while a later question exists. On the last one (position 9 of ten) the
                // level is complete.
                if (position < data_array.size()-1) {

                    // Removes the green and red marks from the previous answers before the new
                    // question is shown.
                    clearBackground();


                    position++;
                    txt_counter.setText((position+1)+" / "+data_array.size());
                    // Reopens scoring, so the first tap on the new question is recorded.
                    isQuestion=true;
                    Log.e("position==",""+position);
                    setData(position);
                  Log.e("resultCountList",""+resultCountList.size());


                    // On reaching the eighth question (position 7), the level fails if fewer than
                    // five of the first seven were right on the first tap; for example 4 right of
                    // 7 opens the failure dialog.
                    if (position==7&&resultCountList.size()<5){
                        Log.e("timer1==","true");
                        showDialog(false);
                    }





                } else {
                    Log.e("timer2==","true");
                    showDialog(true);
                }
            }
        }.start();


    }


    /**
     * The parameter hides the field, so the field is written through this. Values above 60 are
     * capped: 65 becomes 60 000 ms, while 32 becomes 32 000 ms.
     */
    public void startTimer(final long progress_value) {
        Log.e("progress_value==",""+progress_value);

         long millisInFuture;
         if (progress_value>60){
             this.progress_value=60;
            millisInFuture = 60 * 1000;

           }
        else {
             this.progress_value=progress_value;
             millisInFuture = progress_value*1000;
         }


        Log.e("progress_value1==",""+millisInFuture);

        long countDownInterval = 1000;

          // Replaces the field, so callers must cancel the previous timer before calling, as
          // decreaseTime and increaseTime do.
          countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {

                // Integer division drops the fraction, so 31 999 ms shows 31; the bar and
                // progress_value get the same whole seconds.
                txt_Timer.setText("" + millisUntilFinished / 1000);
                Log.e("position==",""+QuizActivity.this.progress_value);
                progressBar.setProgress((int) (millisUntilFinished / 1000));
                QuizActivity.this.progress_value = millisUntilFinished / 1000;

            }

            // Running out of time ends the level as not completed.
            public void onFinish() {
               showDialog(false);
                Log.e("timer3==","true");
            }
        }.start();

    }


    /**
     * completed is true when the level is completed and false when it fails or time runs out. The
     * countdown is cancelled first so its onFinish cannot open a second dialog.
     */
    public void showDialog(boolean completed) {
        countDownTimer.cancel();
        final Dialog dialog = new Dialog(QuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.game_over);


        TextView true_ans,false_ans,home,play_again,play_next,tv_title;
        ImageView btn_more,btn_fb,btn_whatsapp;


         true_ans=dialog.findViewById(R.id.true_ans);
         false_ans=dialog.findViewById(R.id.false_ans);
         home=dialog.findViewById(R.id.home);
         play_again=dialog.findViewById(R.id.play_again);
         play_next=dialog.findViewById(R.id.play_next);
         tv_title=dialog.findViewById(R.id.tv_title);

         btn_more=dialog.findViewById(R.id.btn_more);
         btn_fb=dialog.findViewById(R.id.btn_fb);
         btn_whatsapp=dialog.findViewById(R.id.btn_whatsapp);


        // The same static list checkAnswer fills; any string other than "1" or "0" is counted in
        // neither total.
        List<String> stringList = QuizActivity.resultList;
        List<String> trueList = new ArrayList<>();
        List<String> falseList = new ArrayList<>();








        if (completed){


            // Only levels below 20 are marked done. The element at index ref_id in the list for
            // the current operation becomes "1", and that list is passed to NextActivity's save
            // method. Level 3 of subtraction, for example, sets element 3 of
            // insertSubtractionLevel.
            if (ref_id<20){
                if (operation.equals(LevelActivity.addition)) {

                    Constants.insertAdditionLevel.set(ref_id, "1");
                    NextActivity.saveAddArray(Constants.insertAdditionLevel,QuizActivity.this);
                    app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_addition));

                } else if (operation.equals(LevelActivity.subtraction)) {

                    Constants.insertSubtractionLevel.set(ref_id, "1");
                    NextActivity.saveSubArray(Constants.insertSubtractionLevel,QuizActivity.this);
                    app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_substraction));

                } else if (operation.equals(LevelActivity.multiplication)) {

                    Constants.insertMultiLevel.set(ref_id, "1");

                    NextActivity.saveMultiArray(Constants.insertMultiLevel,QuizActivity.this);
                    app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_multiplication));


                } else if (operation.equals(LevelActivity.division)) {

                    Constants.insertDivisionLevel.set(ref_id, "1");
                    NextActivity.saveDivArray(Constants.insertDivisionLevel,QuizActivity.this);
                    app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_division));


                } else if (operation.equals(LevelActivity.all_operation)) {

                    Constants.insertAllOperationLevel.set(ref_id, "1");
                    NextActivity.saveAllArray(Constants.insertAllOperationLevel,QuizActivity.this);
                    app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_all));


                }
            }


            // A completed level 20 offers both replay and next, and next then leads to
            // MathGameActivity; any other completed level offers only next.
            if (ref_id==20){
                play_again.setVisibility(View.VISIBLE);
                play_next.setVisibility(View.VISIBLE);

            }else {
                play_again.setVisibility(View.GONE);
                play_next.setVisibility(View.VISIBLE);

            }


            tv_title.setText(getApplicationContext().getResources().getString(R.string.congratulation));
        }
        else {

            // A failed or timed-out level offers only replay.
            play_again.setVisibility(View.VISIBLE);
            play_next.setVisibility(View.GONE);
            tv_title.setText(getApplicationContext().getResources().getString(R.string.play_again));
        }


        // The second putExtra replaces the first: the shared text becomes the beat_me string
        // followed by a space and the app's store page address.
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getApplicationContext().getResources().getString(R.string.beat_me));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntent.getStringExtra(Intent.EXTRA_TEXT) + " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(shareIntent);


            }
        });

        // Builds a plain-text chooser for the store address of this app when the fixed package is
        // installed. On API 21 and later it also adds replacement extras keyed by that package, so
        // that target receives the same text. When the package is absent, its store page opens
        // instead.
        btn_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getApplicationContext().getPackageName();
                String shareSub = "https://play.google.com/store/apps/details?id=" + appPackageName;

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                Intent chooser = Intent.createChooser(share, "share_via");
                if (checkAppInstall("com.facebook.katana")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        share.putExtra(Intent.EXTRA_TEXT, shareSub);
                        Bundle facebookExtras = new Bundle();
                        facebookExtras.putString(Intent.EXTRA_TEXT, shareSub);
                        Bundle replacementExtras = new Bundle();
                        replacementExtras.putBundle("com.facebook.katana", facebookExtras);
                        chooser.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, replacementExtras);
                    } else {
                        share.putExtra(Intent.EXTRA_TEXT, shareSub);
                    }
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(chooser);


                } else {
                    installApp("com.facebook.katana");
                }
            }
        });
        // Shares through shareData with a fixed target package.
        btn_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareData("com.whatsapp");

            }
        });




        Log.e("stringList==", "" + stringList.size());
        // Counts the "0" and "1" entries separately, giving the wrong and right totals shown in
        // the dialog.
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).equals("0")) {
                falseList.add(stringList.get(i));
            } else if (stringList.get(i).equals("1")) {
                trueList.add(stringList.get(i));
            }

        }

        Log.e("trueList", "" + trueList.size());
        Log.e("falseList", "" + falseList.size());

        false_ans.setText(falseList.size() + "");
        true_ans.setText(trueList.size() + "");


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(QuizActivity.this,MathGameActivity.class));
                finish();


            }
        });

        // Starts a new instance with the same operation and level; finish closes this one, and the
        // new onCreate clears resultList.
        play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mainIntent = new Intent(getApplicationContext(), QuizActivity.class);
                mainIntent.putExtra("operation_1",operation);
                mainIntent.putExtra("pos",ref_id);
                startActivity(mainIntent);
                finish();
            }
        });

        // Below level 20 the next level starts with ref_id + 1; at level 20 play returns to
        // MathGameActivity. Either way this activity closes.
        play_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ref_id<20){
                    ref_id++;
                    Intent mainIntent = new Intent(getApplicationContext(), QuizActivity.class);
                    mainIntent.putExtra("pos",ref_id);
                    mainIntent.putExtra("operation_1",operation);
                    startActivity(mainIntent);

                }
                else {
                    startActivity(new Intent(getApplicationContext(),MathGameActivity.class));
                }
                finish();
            }
        });

        // Not cancelable, so back or an outside tap cannot dismiss it; with the countdown already
        // stopped, the player must choose a button.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Restores the plain background and black text on all four options, pairing the two lists by
     * index, so both need the same length.
     */
    public void clearBackground(){
        for (int i=0;i<linearLayoutList.size();i++){

            linearLayoutList.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.que_bg));

            textviewlist.get(i).setTextColor(Color.BLACK);


        }
    }

    /**
     * When the package is installed, sends a plain-text share aimed at it through setPackage and
     * wraps it in a chooser; a failure to start is only logged. Otherwise it opens the package's
     * store page.
     */
    public void shareData(String packageName) {


        if (checkAppInstall(packageName)) {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setPackage(packageName);
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, getApplicationContext().getResources().getString(R.string.beat_me));
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, whatsappIntent.getStringExtra(Intent.EXTRA_TEXT) + " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            try {
                startActivity(Intent.createChooser(whatsappIntent, "Share "));
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("errr=", "" + ex.getMessage());
            }
        } else {
            installApp(packageName);
        }
    }





    /**
     * getPackageInfo throws NameNotFoundException when no package has that name, which is turned
     * into false.
     */
    public boolean checkAppInstall(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the store page for the given package with ACTION_VIEW, in a new task.
     */
    public void installApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }




    /**
     * Copies every field of data_array[pos] into the question fields and shows "a sign b = ?", for
     * example number1 "7", sign "+" and number2 "5" give "7 + 5 = ?". str_answer is set here for
     * checkAnswer.
     */
    @SuppressLint("SetTextI18n")
    public void setData(int pos){


        Log.e("sizr2===",""+data_array.size());

        number_1=data_array.get(pos).getNumber1();
        number_2=data_array.get(pos).getNumber2();
        str_op_1=data_array.get(pos).getOption1();
        str_op_2=data_array.get(pos).getOption2();
        str_op_3=data_array.get(pos).getOption3();
        str_op_4=data_array.get(pos).getOption4();
        str_answer=data_array.get(pos).getAnswer();
        id=data_array.get(pos).getId();
        sign=data_array.get(pos).getSign();

        Log.e("id====",""+id);


        txt_Question.setText(number_1+" "+sign+" "+number_2+" "+"= "+"?");
        txt_option_1.setText(str_op_1);
        txt_option_2.setText(str_op_2);
        txt_option_3.setText(str_op_3);
        txt_option_4.setText(str_op_4);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the pause before the next question are stopped so no ticks or dialog
        // run after the activity is gone.
        countDownTimer.cancel();
        if (questionDownTimer != null) questionDownTimer.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown stops whenever the activity is no longer visible; progress_value keeps the
        // last whole second ticked.
        countDownTimer.cancel();
    }

    private void init(){

        // Created here because loadGameData adds to data_array right after init returns.
        data_array=new ArrayList<>();
        data_reference=new ArrayList<>();

        app_bar=findViewById(R.id.app_bar);
        que_layout=findViewById(R.id.que_layout);



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The operation name comes from the "operation_1" extra and the level from "pos", which
        // defaults to 0 when absent.
        operation=getIntent().getStringExtra("operation_1");
        ref_id=getIntent().getIntExtra("pos",0);

        Log.e("ref_id",""+ref_id);
        Log.e("operation****",""+operation);

        // The operation is matched against the LevelActivity constants. table_name is the asset
        // base name, so addition reads Addition.json, and each branch also picks that operation's
        // colours.
        if (operation.equals(LevelActivity.addition)) {
            table_name="Addition";
            que_layout.setBackground(getResources().getDrawable(R.drawable.que_addition));
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_addition));

        } else if (operation.equals(LevelActivity.subtraction)) {
            table_name="Subtraction";
            que_layout.setBackground(getResources().getDrawable(R.drawable.que_substraction));
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_substraction));

        } else if (operation.equals(LevelActivity.multiplication)) {
            table_name="Multiplication";
            que_layout.setBackground(getResources().getDrawable(R.drawable.que_multiplication));
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_multiplication));

        } else if (operation.equals(LevelActivity.division)) {
            table_name="Division";
            que_layout.setBackground(getResources().getDrawable(R.drawable.que_division));
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_division));

        } else if (operation.equals(LevelActivity.all_operation)) {
            table_name="All_operation";
            que_layout.setBackground(getResources().getDrawable(R.drawable.que_all));
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_all));

        }


        // The title is the level string, a space and the number, for example level 5 shows that
        // string followed by " 5".
        title= getResources().getString(R.string.level)+" "+ref_id;

        getSupportActionBar().setTitle(title);
        // The toolbar arrow goes through onBackPressed, so both the arrow and back leave for
        // MathGameActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        txt_Timer=findViewById(R.id.txt_timer);
        txt_Question=findViewById(R.id.txt_question);
        txt_option_1=findViewById(R.id.op_1);
        txt_option_2=findViewById(R.id.op_2);
        txt_counter=findViewById(R.id.txt_counter);
        txt_option_3=findViewById(R.id.op_3);
        txt_option_4=findViewById(R.id.op_4);
        progressBar=findViewById(R.id.progressBar);

        lv_1=findViewById(R.id.lv_1);
        lv_2=findViewById(R.id.lv_2);
        lv_3=findViewById(R.id.lv_3);
        lv_4=findViewById(R.id.lv_4);

        // Added in option order, matching textviewlist, so clearBackground pairs each layout with
        // its own text view.
        linearLayoutList.add(lv_1);
        linearLayoutList.add(lv_2);
        linearLayoutList.add(lv_3);
        linearLayoutList.add(lv_4);

        textviewlist.add(txt_option_1);
        textviewlist.add(txt_option_2);
        textviewlist.add(txt_option_3);
        textviewlist.add(txt_option_4);




}

}

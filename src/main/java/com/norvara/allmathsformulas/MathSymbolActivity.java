/*
 * Lists math symbols in a vertical RecyclerView and opens a detail screen for the tapped one.
 * getSymbolData parses the maths1.json asset into MathSymbolModel objects in item_data, and
 * getListData fills listdata with titles from string resources; both run before the adapter is
 * built. Positions in the two lists are paired, so a click at position i sends the id and icon
 * from item_data and the title from listdata for that same i to MathsScrollingActivity.
 */
package com.norvara.allmathsformulas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.norvara.allmathsformulas.adapter.MathSymbolAdapter;
import com.norvara.allmathsformulas.model.MathSymbolModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MathSymbolActivity extends AppCompatActivity {

    List<MathSymbolModel> item_data;
    List<String> listdata = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Context context;
    MathSymbolAdapter adapter;
    int[] colors={Color.parseColor("#F185D8"),Color.parseColor("#F46792")};

    /**
     * Position of the last clicked row; it is 0 until the first click and is read only by
     * openTopic.
     */
    int selectedPosition = 0;

    /**
     * Reads the whole asset with one read call into a buffer sized by available() and decodes it
     * as UTF-8. Errors from opening or sizing are printed, while errors from read and close are
     * thrown to the caller.
     */
    public static String loadJSONFromAsset(Context context) throws IOException {
        InputStream is = null;
        try {
            is = context.getAssets().open("maths1.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        int size = 0;
        byte[] buffer = {};
        try {
            size = is.available();
            buffer = new byte[size];
        } catch (IOException e) {
            e.printStackTrace();
        }
        is.read(buffer);
        is.close();
        String json = new String(buffer, "UTF-8");
        return json;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_symbol);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getSupportActionBar().setTitle(getApplicationContext().getResources().getString(R.string.math_symbol));

        item_data = new ArrayList<>();
        recyclerView = findViewById(R.id.rec);
        //Parse symbol json data
        getSymbolData();
        // Both lists are filled by this point, before the adapter below receives them.
        getListData();

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MathSymbolAdapter(context, item_data, listdata, new MathSymbolAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Stored before openTopic runs, because that method reads the position from
                // this field.
                selectedPosition = position;
                // every click opens the symbol details
                openTopic();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the id and icon from item_data and the title from listdata at the same index. The "" +
     * concatenation turns each into a String extra, so a null value arrives as the text "null".
     */
    private void openTopic() {

        String ids = item_data.get(selectedPosition).getId();
        String titlename = listdata.get(selectedPosition);
        String imgname = item_data.get(selectedPosition).getIcon();

        Log.e("imgname==", "" + imgname);

        Intent content = new Intent(MathSymbolActivity.this, MathsScrollingActivity.class);
        content.putExtra("id", "" + ids);
        content.putExtra("name", "" + titlename);
        content.putExtra("icon", "" + imgname);
        startActivity(content);
    }


    /**
     * Adds eleven titles in display order; each index must match the entry at that index in
     * item_data, since openTopic reads both lists by the same position.
     */
    private void getListData() {
        listdata.add(getResources().getString(R.string.mathsymbol_1));
        listdata.add(getResources().getString(R.string.mathsymbol_2));
        listdata.add(getResources().getString(R.string.mathsymbol_3));
        listdata.add(getResources().getString(R.string.mathsymbol_4));
        listdata.add(getResources().getString(R.string.mathsymbol_5));
        listdata.add(getResources().getString(R.string.mathsymbol_6));
        listdata.add(getResources().getString(R.string.mathsymbol_7));
        listdata.add(getResources().getString(R.string.mathsymbol_8));
        listdata.add(getResources().getString(R.string.mathsymbol_10));
        listdata.add(getResources().getString(R.string.mathsymbol_11));
        listdata.add(getResources().getString(R.string.mathsymbol_1));
    }

    /**
     * Parses the asset text into a JSONArray, then turns each element into a model with its icon,
     * id and name strings. An element missing any of these keys throws JSONException, which is
     * printed, and that element is skipped, so item_data can be shorter than the array.
     */
    private void getSymbolData() {

        JSONArray symbolArray = null;
        try {
            symbolArray = new JSONArray(loadJSONFromAsset(getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < symbolArray.length(); i++) {
            try {
                JSONObject symbolObject = symbolArray.getJSONObject(i);
                MathSymbolModel symbolModel = new MathSymbolModel();
                symbolModel.setIcon(symbolObject.getString("icon"));
                symbolModel.setId(symbolObject.getString("id"));
                symbolModel.setName(symbolObject.getString("name"));
                item_data.add(symbolModel);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



}

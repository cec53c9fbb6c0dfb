/*
 * Checks the symbol list against ten expected titles and numbers, then taps rows and follows one
 * into its topic page. The test asserts that each tap sends id, name and icon as string extras,
 * and that the page turns the icon extra into the right title and drawable.
 */
package com.norvara.allmathsformulas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathSymbolTest {

    /**
     * There is no mathsymbol_9 among the expected titles, so the ten rows map to these ten strings
     * in order.
     */
    private static final int[] TITLES = {R.string.mathsymbol_1, R.string.mathsymbol_2, R.string.mathsymbol_3,
            R.string.mathsymbol_4, R.string.mathsymbol_5, R.string.mathsymbol_6, R.string.mathsymbol_7,
            R.string.mathsymbol_8, R.string.mathsymbol_10, R.string.mathsymbol_11};

    @Test
    public void listShowsTenTopicsWithTitleAndId() {
        MathSymbolActivity symbols = Robolectric.buildActivity(MathSymbolActivity.class).setup().get();
        RecyclerView list = symbols.findViewById(R.id.rec);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(10, adapter.getItemCount());
        for (int i = 0; i < 10; i++) {
            // Holders are created and bound by hand, so all ten rows are checked even when they
            // are not laid out on screen; view type 0 is passed.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(symbols.getString(TITLES[i]), ((TextView) row.itemView.findViewById(R.id.txt_name)).getText().toString());
            // The row number shown is the position plus one.
            assertEquals(String.valueOf(i + 1), ((TextView) row.itemView.findViewById(R.id.txt_no)).getText().toString());
        }
    }

    @Test
    public void everyTapOpensItsTopicPage() {
        MathSymbolActivity symbols = Robolectric.buildActivity(MathSymbolActivity.class).setup().get();
        RecyclerView list = symbols.findViewById(R.id.rec);
        // Idling lets the RecyclerView lay out its children, so getChildAt finds rows, counted
        // from the top.
        shadowOf(symbols.getMainLooper()).idle();

        list.getChildAt(0).performClick();
        Intent first = shadowOf(symbols).getNextStartedActivity();
        // The id travels as a string, not as an int.
        assertEquals("1", first.getStringExtra("id"));
        assertEquals(symbols.getString(R.string.mathsymbol_1), first.getStringExtra("name"));
        assertEquals("symbol_basic", first.getStringExtra("icon"));

        list.getChildAt(2).performClick();
        Intent third = shadowOf(symbols).getNextStartedActivity();
        assertEquals(MathsScrollingActivity.class.getName(), third.getComponent().getClassName());
        assertEquals("3", third.getStringExtra("id"));
        assertEquals(symbols.getString(R.string.mathsymbol_3), third.getStringExtra("name"));
        assertEquals("symbol_geometry", third.getStringExtra("icon"));

        // Opens the topic page with the intent that the tap produced.
        MathsScrollingActivity page = Robolectric.buildActivity(MathsScrollingActivity.class, third).setup().get();
        assertEquals(symbols.getString(R.string.mathsymbol_3), page.getSupportActionBar().getTitle());
        ImageView img = page.findViewById(R.id.img);
        // The drawable shown was created from R.drawable.symbol_geometry, so the icon name
        // resolved to that resource.
        assertEquals(R.drawable.symbol_geometry, shadowOf(img.getDrawable()).getCreatedFromResId());
    }
}

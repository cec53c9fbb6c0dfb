/*
 * Shows a list of math symbol rows, each pairing a name from namelist with the id of the
 * MathSymbolModel at the same index. The id is drawn on a white oval background. item_data alone
 * sets the row count, so namelist must be at least as long. Row taps are passed to
 * ItemClickListener with the row position.
 */
package com.norvara.allmathsformulas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvara.allmathsformulas.R;
import com.norvara.allmathsformulas.model.MathSymbolModel;

import java.util.List;

public class MathSymbolAdapter extends RecyclerView.Adapter<MathSymbolAdapter.MyViewHolder> {
    Context context;
    List<MathSymbolModel> item_data;
    List<String> namelist;
    ItemClickListener clickListener;
    /**
     * Holds only the most recently inflated row view, replaced on each onCreateViewHolder call.
     */
    View view1;

    public MathSymbolAdapter(Context context, List<MathSymbolModel> dataList, List<String> namelist, ItemClickListener listener) {
        this.context = context;
        this.item_data = dataList;
        this.namelist = namelist;
        clickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.maths_icon, viewGroup, false);
        return new MyViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int i) {
        // namelist is read at the same index as item_data, so a shorter namelist throws
        // IndexOutOfBoundsException here.
        viewHolder.txt_name.setText("" + namelist.get(i));
        viewHolder.txt_no.setText("" + item_data.get(i).getId());
        // Logs each bound item's name at error level on every bind.
        Log.e("size", "" + item_data.get(i).getName());
        // A new drawable is built on every bind, so no two badges share drawable state.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        viewHolder.txt_no.setBackground(gradientDrawable);
    }

    @Override
    public int getItemCount() {
        return item_data.size();
    }

    public interface ItemClickListener {
        void onClick(View view, int position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_no;
        ImageButton img;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_no = itemView.findViewById(R.id.txt_no);
            img = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes taps do nothing; getPosition can return -1 if the row
                    // is no longer bound.
                    if (clickListener != null)
                        clickListener.onClick(v, getPosition());
                }
            });

        }
    }
}

/*
 * Shows a RecyclerView list of level cells, where each position reads its label from arrayList and
 * its lock state from equals_data at the same index. A value of "0" shows the lock icon and hides
 * the text; any other value shows the 1-based position as the label. The row count comes from
 * arrayList alone. Row taps go to the ClickListener with the adapter position.
 */
package com.norvara.allmathsformulas.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvara.allmathsformulas.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyViewHolder>{

    private Context context;
    private List<String> arrayList;
    private List<String> equals_data;
    private ClickListener listener;
    private Drawable drawable;

    /**
     * Every row receives this one Drawable object as its background, not a copy per row.
     */
    public LevelAdapter(Context context, List<String> equals_data, List<String> arrayList,Drawable drawable, ClickListener listener) {
        this.context = context;
        this.equals_data = equals_data;
        this.arrayList = arrayList;
        this.listener = listener;
        this.drawable=drawable;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater=LayoutInflater.from(context);
        View view_image=inflater.inflate(R.layout.level_data,viewGroup,false);
        return new MyViewHolder(view_image);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        // Unlocked rows overwrite this text with the position number below, and locked rows hide
        // it.
        myViewHolder.textView.setText(""+arrayList.get(i));
        myViewHolder.rel.setBackground(drawable);

        // Index i must exist in equals_data and hold a non-null string; only the exact string "0"
        // counts as locked.
        if(equals_data.get(i).equals("0"))
        {
            myViewHolder.img_lock.setVisibility(View.VISIBLE);
            myViewHolder.textView.setVisibility(View.GONE);
        }else {
            myViewHolder.img_lock.setVisibility(View.GONE);
            myViewHolder.textView.setVisibility(View.VISIBLE);
            // Labels are 1-based: index 4 shows "5".
            myViewHolder.textView.setText(""+(i+1));
        }
    }

    @Override
    public int getItemCount() {
        // equals_data needs at least this many entries, or binding a later row throws
        // IndexOutOfBoundsException.
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView textView;
        ImageView img_lock;
        RelativeLayout rel;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.txt_level);
            img_lock=itemView.findViewById(R.id.img_lock);
            rel=itemView.findViewById(R.id.rel);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, and getAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1) when the row has no current position.
                    if (listener != null)
                    {
                        listener.onClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface ClickListener
    {
        void onClick(View v, int position);
    }
}

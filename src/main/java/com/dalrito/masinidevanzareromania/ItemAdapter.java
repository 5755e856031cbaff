/*
 * Binds a list of MenuItem into cards. Entries with an empty url are drawn as centred, tinted
 * header rows without an icon. Other entries are drawn as white rows whose icon is found by name
 * among the drawables. Taps and long presses on non-header rows call the single ItemClickListener
 * with the url, passing false for a tap and true for a long press; headers ignore both.
 */
package com.dalrito.masinidevanzareromania;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrito.usedcarsforsalepakistan.R;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the parent in createHolder, so bindItem depends on a holder having been created
     * first in order to look up drawables.
     */
    Context context;
    private ArrayList<MenuItem> items;
    private ItemClickListener clickListener;
    public class ItemHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView title;
        CardView card;
        public ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.textView);
            card=itemView.findViewById(R.id.item);
        }
    }

    public ItemAdapter(ArrayList<MenuItem> items) {
        // Keeps the caller's list itself rather than a copy.
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_layout,
                parent,
                false
        );
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder,position);
    }

    /**
     * Both branches set the text size, icon visibility, background and gravity, because a recycled
     * holder keeps the settings of the row it showed before.
     */
    public void bindItem(ItemHolder holder, final int position) {
        final MenuItem item=items.get(position);
        holder.title.setText(item.title);
        if(item.url.equals("")){
            holder.title.setTextSize(24);
            holder.icon.setVisibility(View.GONE);
            holder.card.setBackgroundColor(Color.parseColor("#60AFFE"));
            holder.title.setGravity(Gravity.CENTER| Gravity.CENTER_VERTICAL);
        }
        else{
            holder.title.setTextSize(18);
            holder.icon.setVisibility(View.VISIBLE);
            holder.card.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.title.setGravity(Gravity.LEFT);
            // getIdentifier returns 0 when no drawable has that name.
            int drawableResourceId = context.getResources().getIdentifier(item.iconName, "drawable", context.getPackageName());
            holder.icon.setImageResource(drawableResourceId);
        }
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header rows never call the listener.
                if (clickListener != null && !item.url.equals(""))
                    clickListener.onItemClick(item.url, false);
            }
        });
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (clickListener != null && !item.url.equals("")) {
                    clickListener.onItemClick(item.url, true);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }
    public interface ItemClickListener {
        public void onItemClick(String url, boolean isLogo);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup,viewType);
    }
}

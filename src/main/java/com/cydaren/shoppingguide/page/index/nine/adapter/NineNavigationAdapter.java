/*
 * Shows the page's top navigation entries as a grid of title-only cells. Each row inflates one
 * item layout and sets the entry's title. A tap is passed to the caller's listener as a position,
 * and the caller turns that position into a jump.
 */
package com.cydaren.shoppingguide.page.index.nine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cydaren.shoppingguide.page.index.nine.bean.NineNewPageBean;
import com.dataoke.shoppingguide.app969672.R;

import java.util.List;

/**
 * 九块九顶部导航入口
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationViewHolder> {
    private final Context context;
    private final List<NineNewPageBean.Navigation> list;
    private final OnItemClickListener listener;

    /**
     * The list and listener are stored as given. The list must not be null, because getItemCount
     * reads its size.
     */
    public NineNavigationAdapter(Context context, List<NineNewPageBean.Navigation> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(final NavigationViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        // A new listener is attached on every bind and replaces the one left from the holder's
        // previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of capturing the bind-time position,
                // so it stays correct after items move. It is NO_POSITION (-1) if the holder was
                // removed before the click arrived.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the title view once per holder, so binding does no findViewById per row.
     */
    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        NavigationViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_nine_navigation_title);
        }
    }
}

/*
 * Feeds a ListView from a list of GameAdsItem. Each row shows the item's title and description,
 * and Glide loads its icon from the item's image URL.
 */
package com.calvatro.gameinnerads.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvatro.gameinnerads.R;
import com.calvatro.gameinnerads.model.GameAdsItem;

import java.util.List;

public class GameListAdapter extends BaseAdapter {
    private final List<GameAdsItem> items;

    public GameListAdapter(List<GameAdsItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GameAdsItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Every field is set again below, so nothing from the
        // row's earlier item stays visible.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_game_list, parent, false);
        GameAdsItem item = items.get(position);
        ((TextView) view.findViewById(R.id.game_title)).setText(item.title);
        ((TextView) view.findViewById(R.id.game_desc)).setText(item.desc);
        Glide.with(parent.getContext()).load(item.imageUrl).into((ImageView) view.findViewById(R.id.game_icon));
        return view;
    }
}

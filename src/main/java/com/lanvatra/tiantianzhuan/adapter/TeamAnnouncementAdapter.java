/*
 * Supplies one single-line, end-ellipsised TextView per string in the given list, building a view
 * only when none is handed in for recycling.
 */
package com.lanvatra.tiantianzhuan.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvatra.tiantianzhuan.R;

import java.util.List;

/**
 * One announcement line per item, for the team tabs' AdapterViewFlipper.
 */
public class TeamAnnouncementAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied: changes to the caller's list show after notifyDataSetChanged,
     * and a null list makes getCount throw.
     */
    private final List<String> mDatas;

    public TeamAnnouncementAdapter(List<String> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Styling happens only when nothing is recycled; a reused view keeps it.
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_666666));
        }
        // Set on every call because a recycled view still shows its previous item.
        textView.setText(mDatas.get(position));
        return textView;
    }
}

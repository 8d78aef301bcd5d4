package com.lanvatra.tiantianzhuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** Placeholder until the adapter is written. */
public class TeamAnnouncementAdapter extends BaseAdapter {
    private final List<String> mDatas;

    public TeamAnnouncementAdapter(List<String> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}

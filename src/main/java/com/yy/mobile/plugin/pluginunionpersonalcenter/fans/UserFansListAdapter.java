/*
 * List adapter for fan rows. The fragment feeds it pages of FansUserInfo through setData or
 * addData, and getView binds each row's nickname, avatar, anchor tag, fan count and badge through
 * a recycled ViewHolder. getData returns the backing list itself, so a caller that changes it must
 * call notifyDataSetChanged, as the fragment does when it clears rows.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.plugin.pluginunionpersonalcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserFansListAdapter extends BaseAdapter {
    private Activity context;
    private List<FansUserInfo> mData = new ArrayList<>();

    public UserFansListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Appends a page. A null or empty page is ignored and triggers no refresh, so the rows shown
     * stay as they are.
     */
    public void addData(List<FansUserInfo> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces every row. Passing null or an empty list leaves the adapter empty and still
     * refreshes the view.
     */
    public void setData(List<FansUserInfo> data) {
        mData.clear();
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<FansUserInfo> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public FansUserInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflates a row only when no recycled view is offered. The holder stored as the view's
        // tag saves the findViewById lookups when the view is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.personalcenter_layout_user_fanslist_item, parent, false);
            holder.portraitIv = convertView.findViewById(R.id.iv_portrait_headIcon);
            holder.portraitAuthVIv = convertView.findViewById(R.id.iv_portrait_authVIcon);
            holder.nameTv = convertView.findViewById(R.id.tv_name);
            holder.fansNumTv = convertView.findViewById(R.id.fans_num_txt);
            holder.anchorFlag = convertView.findViewById(R.id.anchor_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FansUserInfo info = getItem(position);
        if (info != null) {
            holder.nameTv.setText(info.getNick());
            Glide.with(context).load(info.getAvatar()).apply(RequestOptions.placeholderOf(R.drawable.default_portrait)).into(holder.portraitIv);
            holder.anchorFlag.setVisibility(info.isAnchor() ? View.VISIBLE : View.GONE);
            // Locale.CHINA fixes how %d formats the count, whatever the device locale is.
            holder.fansNumTv.setText(String.format(Locale.CHINA, "粉丝数：%d", info.getFansNum()));

            // 1: VIP badge, 2: authenticated-V badge
            int anchorV = info.getAnchorV();
            // Every branch sets the badge's visibility, so a recycled row never keeps the badge of
            // the fan it showed before.
            if (anchorV == 1) {
                holder.portraitAuthVIv.setBackgroundResource(R.drawable.me_icon_vip);
                holder.portraitAuthVIv.setVisibility(View.VISIBLE);
            } else if (anchorV == 2) {
                holder.portraitAuthVIv.setBackgroundResource(R.drawable.common_portrait_auth_v_10);
                holder.portraitAuthVIv.setVisibility(View.VISIBLE);
            } else {
                holder.portraitAuthVIv.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        CircleImageView portraitIv;
        CircleImageView portraitAuthVIv;
        TextView nameTv;
        TextView fansNumTv;
        TextView anchorFlag;
    }
}

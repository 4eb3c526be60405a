/*
 * Shows tag items in a grid, one home_griditem cell per item, with an icon from the item's value,
 * the item's name as the label and a fixed background. Each cell is inflated once and then reused
 * through a ViewHolder kept as the view's tag. ButterKnife fills the holder's fields when the
 * holder is built.
 */
package io.dcloud.jiemajia1.adapter;

import android.support.v4.a.h;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.model.TagList;
import io.dcloud.jiemajia1.util.ImageLoader;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
	private final h context;
	/**
	 * The list is kept by reference, not copied, and getCount and getView read it on every call.
	 */
	private List<TagList.Item> items;

	public GridViewAdapter(h context, List<TagList.Item> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new cell is inflated and given a holder; a recycled cell already carries its
		// holder in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.home_griditem, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is set on each call, so a recycled cell never keeps the previous item's
		// background, image or name.
		holder.llBg.setBackgroundResource(R.drawable.shop_bg2);
		ImageLoader.loadResourceImage(context, items.get(position).getValue(), holder.gridIv);
		holder.gridTv.setText(items.get(position).getName());
		return convertView;
	}

	/**
	 * ButterKnife.bind fills the three annotated fields from the given cell view.
	 */
	static class ViewHolder {
		@BindView(R.id.grid_iv) ImageView gridIv;
		@BindView(R.id.grid_tv) TextView gridTv;
		@BindView(R.id.ll_bg) LinearLayout llBg;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

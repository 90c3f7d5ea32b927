/*
 * Feeds a list of tag strings to an AdapterView, one index_tags row per string, with the text
 * placed in its tag_item view.
 */
package valmenex.com.leray.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;

public class TagsAdapter extends BaseAdapter {

	private List<String> mList;

	public TagsAdapter(List<String> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are just positions, so they change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and filled through a short-lived ViewHolder, so
		// convertView plays no part.
		View view = View.inflate(parent.getContext(), R.layout.index_tags,
				null);
		ViewHolder v = new ViewHolder();
		v.initView(view);
		v.initDatas(mList.get(position));

		return view;
	}

	private class ViewHolder {
		private TextView type;

		public void initView(View view) {
			type = (TextView) view.findViewById(R.id.tag_item);
		}

		public void initDatas(String str) {
			type.setText(str);
		}

	}

}

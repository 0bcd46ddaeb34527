/*
 * Feeds a ListView with vocabulary entries, showing each entry's meaning and word on rows with
 * alternating background colors and no click handling. The displayed list is the caller's own
 * list, and filter refills it from a full copy taken in the constructor, then notifies the view.
 */
package com.ixlerel.arabicwordbook.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlerel.arabicwordbook.Database.DataModel;
import com.ixlerel.arabicwordbook.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterVocabulary extends BaseAdapter {

	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	private List<DataModel> arrayObjectlist = null;
	/**
	 * Full copy of the entries at construction, used by filter to restore or re-select rows after
	 * the displayed list is cleared.
	 */
	private ArrayList<DataModel> arraylist;
	ListViewAdapterVocabulary listViewAdapter;

	public ListViewAdapterVocabulary(Context context,
									 List<DataModel> objectlist) {
		mContext = context;
		arrayObjectlist = objectlist;
		inflater = LayoutInflater.from(mContext);
		arraylist = new ArrayList<DataModel>();
		arraylist.addAll(objectlist);
		listViewAdapter = this;
	}

	private static class ViewHolder {
		TextView tvArabicWord, tvEnglishWord;
		LinearLayout linearLayout;
	}

	@Override
	public int getCount() {
		return arrayObjectlist.size();
	}

	@Override
	public DataModel getItem(int position) {
		return arrayObjectlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_item_model_vocabulary, null);
			// The Arabic-word field is filled from getMeaning and the English field from getWord,
			// reusing the verb layout's view ids.
			holder.tvArabicWord = (TextView) view.findViewById(R.id.textViewVerbMeaning);
			holder.tvEnglishWord = (TextView) view.findViewById(R.id.textViewEnglishVerb);
			holder.linearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutBack);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Set the results into TextViews
		holder.tvArabicWord.setText(arrayObjectlist.get(position).getMeaning());
		holder.tvEnglishWord.setText(arrayObjectlist.get(position).getWord());

		// Set on every bind because recycled rows keep their old color. Even positions get
		// colorrOne and odd positions get colorTwo.
		if (position % 2 == 0) {
			holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
		} else {
			holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
		}

		return view;
	}

	/**
	 * Clears the displayed, caller-owned list and then refills it from the snapshot. An empty
	 * query restores all entries, and any other query keeps entries whose lowercased word or
	 * meaning contains it. The word is tested first, so an entry is never added twice.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		arrayObjectlist.clear();

		if (charText.length() == 0) {
			arrayObjectlist.addAll(arraylist);
		}

		else {

			for (DataModel wp : arraylist) {

				if (wp.getWord().toLowerCase(Locale.getDefault()).contains(charText)) {
					arrayObjectlist.add(wp);
				}
				else {
					if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
						arrayObjectlist.add(wp);
					}
				}
			}
		}

		notifyDataSetChanged();
	}
}

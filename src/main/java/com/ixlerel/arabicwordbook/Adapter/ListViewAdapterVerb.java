/*
 * Feeds a ListView with verb entries, showing each verb's meaning, word and part of speech on rows
 * with alternating background colors. The adapter displays arrayObjectlist, which is the very list
 * the caller passed in, while arraylist keeps a full copy taken at construction. filter rebuilds
 * the displayed list from that copy and then notifies the view. Tapping a row or its info icon
 * opens a dialog, built by moreInfo, with the verb's other forms. The speak icon passes the word
 * to a TextToVoice instance initialized once in the constructor.
 */
package com.ixlerel.arabicwordbook.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlerel.arabicwordbook.Database.DataModelVerb;
import com.ixlerel.arabicwordbook.Database.DbHelper;
import com.ixlerel.arabicwordbook.R;
import com.ixlerel.arabicwordbook.Utility.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterVerb extends BaseAdapter {

	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	/**
	 * The list that is shown. It is the same object the caller passed in, so filter's clear and
	 * add calls change the caller's list too.
	 */
	private List<DataModelVerb> arrayObjectlist = null;
	/**
	 * Unfiltered snapshot taken at construction and the source every filter call rebuilds from.
	 * Later changes to the caller's list do not reach it.
	 */
	private ArrayList<DataModelVerb> arraylist;
	ListViewAdapterVerb listViewAdapter;
	DbHelper dbHelper;
	TextToVoice textToVoice = null;

	public ListViewAdapterVerb(Context context,
							   List<DataModelVerb> objectlist) {
		mContext = context;
		this.arrayObjectlist = objectlist;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<DataModelVerb>();
		this.arraylist.addAll(objectlist);
		this.listViewAdapter = this;
		// The speech engine is set up once per adapter and shared by every row's speak button.
		textToVoice = new TextToVoice();
		textToVoice.init(mContext);
		dbHelper = new DbHelper(context);
	}

	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	private static class ViewHolder {
		TextView tvVerbMeaning, tvEnglishVerb, tvPos;
		ImageView btnSpeak, btnMoreInfo;
		LinearLayout linearLayout;
	}

	
	@Override
	public int getCount() {
		return arrayObjectlist.size();
	}

	@Override
	public DataModelVerb getItem(int position) {
		return arrayObjectlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position in the current, possibly filtered list, so an entry's id can
		// change after filter.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A null view means no recycled row is available, so a new one is inflated and its holder
		// attached. Otherwise the holder stored on the earlier inflation is reused.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_item_model_verb, null);
            holder.tvVerbMeaning = view.findViewById(R.id.textViewVerbMeaning);
            holder.tvEnglishVerb = view.findViewById(R.id.textViewEnglishVerb);
            holder.tvPos = view.findViewById(R.id.textViewPos);
            holder.btnMoreInfo = view.findViewById(R.id.imageViewMoreInfo);
            holder.btnSpeak = view.findViewById(R.id.imageViewSay);
			holder.linearLayout = view.findViewById(R.id.linearLayoutBack);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Set the results into TextViews
		holder.tvVerbMeaning.setText(arrayObjectlist.get(position).getMeaning());
		holder.tvEnglishVerb.setText(arrayObjectlist.get(position).getWord());
		holder.tvPos.setText(arrayObjectlist.get(position).getPos());

		// The color is set on every bind because a recycled row still carries the color of its
		// previous position. For example, position 0 gets colorrOne and position 1 gets colorTwo.
		if (position % 2 == 0) {
			holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
		} else {
			holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
		}

		// Listeners are replaced on each bind, so a recycled row acts on the position it now shows
		// rather than the one it was created for.
		holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				textToVoice.initQueue(arrayObjectlist.get(position).getWord().toString());
			}
		});

        holder.btnMoreInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                moreInfo(mContext, position);
            }
        });

		// A tap anywhere on the row opens the same dialog as the info icon.
		view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                moreInfo(mContext, position);
            }
        });

		return view;
	}

    /**
     * Builds and shows a new dialog for the entry at this position in the displayed list, so the
     * position must be valid in the filtered list.
     */
    private void moreInfo(Context mContext, int position) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.listview_item_dialog_verb);
        dialog.setTitle("Base Form : " + arrayObjectlist.get(position).getWord());

        TextView tvMeaning = dialog.findViewById(R.id.textViewMeaning);
        TextView tvPastForm = dialog.findViewById(R.id.textViewPastForm);
		TextView tvPastParticiple = dialog.findViewById(R.id.textViewPastParticipleForm);
		TextView tvSEsIes = dialog.findViewById(R.id.textViewSEsIesForm);
		TextView tvIngForm = dialog.findViewById(R.id.textViewIngForm);
		TextView tvPos = dialog.findViewById(R.id.textViewPos);
        Button button = dialog.findViewById(R.id.buttonClose);

        tvMeaning.setText("Meaning : " + arrayObjectlist.get(position).getMeaning());
        tvPos.setText("Part of Speech: " + arrayObjectlist.get(position).getPos());

		// The four form fields are shown and filled only when the past form is not the "NA"
		// marker. Otherwise their visibility is left as the dialog layout defines it.
		if (!arrayObjectlist.get(position).getPastForm().equals("NA")) {

			tvPastForm.setVisibility(View.VISIBLE);
			tvPastParticiple.setVisibility(View.VISIBLE);
			tvSEsIes.setVisibility(View.VISIBLE);
			tvIngForm.setVisibility(View.VISIBLE);

			tvPastForm.setText("Past Form  : " + arrayObjectlist.get(position).getPastForm());
			tvPastParticiple.setText("Past Participle: " + arrayObjectlist.get(position).getPastParticiple());
			tvSEsIes.setText("s / es/ ies  : " + arrayObjectlist.get(position).getsEsIes());
			tvIngForm.setText("ing Form : " + arrayObjectlist.get(position).getIngForm());
		}
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

	/**
	 * Matching ignores case under the default locale and checks the word first, then the meaning,
	 * so an entry that matches both is added only once. For example, "run" keeps an entry whose
	 * word is "Running". An empty query restores every entry from the snapshot.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		arrayObjectlist.clear();

		if (charText.length() == 0) {
			arrayObjectlist.addAll(arraylist);
		}
		else {
			for (DataModelVerb wp : arraylist) {

				if (wp.getWord().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					arrayObjectlist.add(wp);
				}
				else {
					if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
						arrayObjectlist.add(wp);
					}
				}
			}
		}
		// Without this call the ListView keeps drawing the old rows and count.
		notifyDataSetChanged();
	}
}

/*
 * Feeds a ListView with word entries that may carry a picture and a scientific name, on rows with
 * alternating background colors. Each row resolves its picture by looking up the entry's image
 * location as a raw resource name, and hides the image when no resource matches. Tapping the image
 * opens it enlarged in a dialog. The share icon sends the word and meaning through a chooser, and
 * the speak icon reads the word aloud with a TextToVoice instance set up in the constructor.
 * filter narrows the caller's list using a copy taken at construction.
 */
package com.ixlerel.arabicwordbook.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlerel.arabicwordbook.Database.DataModel;
import com.ixlerel.arabicwordbook.Database.DbHelper;
import com.ixlerel.arabicwordbook.R;
import com.ixlerel.arabicwordbook.Utility.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterWbPic extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private List<DataModel> arrayObjectlist = null;
	/**
	 * Snapshot of every entry at construction. filter always rebuilds the displayed list from it,
	 * not from the displayed list itself.
	 */
	private ArrayList<DataModel> arraylist;
	ListViewAdapterWbPic listViewAdapter;
	DbHelper dbHelper;
	private boolean yesNoPic;
	TextToVoice textToVoice = null;

	public ListViewAdapterWbPic(Context context,
								List<DataModel> objectlist, boolean yesNo) {
		this.mContext = context;
		this.arrayObjectlist = objectlist;
		this.inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<DataModel>();
		this.arraylist.addAll(objectlist);
		this.listViewAdapter = this;
		this.yesNoPic = yesNo;
		textToVoice = new TextToVoice();
		textToVoice.init(mContext);
		dbHelper = new DbHelper(context);
	}

	/**
	 * Holds a row's looked-up child views in its tag, so recycled rows reuse them.
	 */
	private static class ViewHolder {
		TextView tvMeaningOfWord, tvEnglishWord, tvScientificName;
		ImageView btnSpeak, btnShare, wbPicture;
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
			view = inflater.inflate(R.layout.listview_item_model_wb_pic, null);
            holder.tvMeaningOfWord = view.findViewById(R.id.textViewVerbMeaning);
            holder.tvEnglishWord = view.findViewById(R.id.textViewEnglishVerb);
            holder.tvScientificName = view.findViewById(R.id.textViewSFcName);
            holder.btnShare = view.findViewById(R.id.imageViewMoreInfo);
            holder.btnSpeak = view.findViewById(R.id.imageViewSay);
			holder.wbPicture = view.findViewById(R.id.imageViewWB);
			holder.linearLayout = view.findViewById(R.id.linearLayoutBack);

			view.setTag(holder);
		}
		else {
			holder = (ViewHolder) view.getTag();
		}

		// Set the results into TextViews
		holder.tvMeaningOfWord.setText(arrayObjectlist.get(position).getMeaning());
		holder.tvEnglishWord.setText(arrayObjectlist.get(position).getWord());

		// getIdentifier returns 0 when no raw resource has that name, so the check below hides
		// rows with no picture. Visibility is set in both branches because a recycled row may
		// still show or hide the previous entry's image.
		final int imgid = mContext.getResources().getIdentifier(
				arrayObjectlist.get(position).getImgLocation(),
				"raw", mContext.getPackageName());
		if (imgid > 1)
		{
			holder.wbPicture.setVisibility(View.VISIBLE);
			holder.wbPicture.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.wbPicture.setImageResource(imgid);
		} else {
			holder.wbPicture.setVisibility(View.GONE);
		}

		// "NA" marks an entry with no scientific name, which hides the field. Otherwise the name
		// is shown with an "SF name: " prefix.
		if (!arrayObjectlist.get(position).getScientificName().equals("NA"))
		{
			holder.tvScientificName.setVisibility(View.VISIBLE);
			holder.tvScientificName.setText("SF name: " + arrayObjectlist.get(position).getScientificName());
		} else {
			holder.tvScientificName.setVisibility(View.GONE);
		}

		// Colors alternate by position: 0 gets colorrOne, 1 gets colorTwo. They are reapplied on
		// each bind for recycled rows.
		if (position % 2 == 0) {
			holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
		} else {
			holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
		}

		holder.btnShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String shareBody = (arrayObjectlist.get(position).getWord().toString()) + "\n" +
						(arrayObjectlist.get(position).getMeaning().toString());
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
				// Activity. The subject is the app name, and the body is the word and meaning on
				// two lines.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND)
						.setType("text/plain")
						.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
						.putExtra(Intent.EXTRA_TEXT, shareBody)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});

		holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				textToVoice.initQueue(arrayObjectlist.get(position).getWord().toString());
			}
		});

		// Shows the picture enlarged in a dialog
		holder.wbPicture.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The resource id is looked up again when tapped, from the entry at the captured
				// position, rather than reusing the id computed at bind time.
				final int imgid2 = mContext.getResources().getIdentifier(
						arrayObjectlist.get(position).getImgLocation(),
						"raw", mContext.getPackageName());

				// The same greater-than-one test as at bind time, so no dialog opens when the name
				// matches no raw resource.
				if (imgid2 > 1 ) {
					final Dialog dialog = new Dialog(mContext);
					dialog.setContentView(R.layout.listview_item_dialog_wb);
					dialog.setTitle(arrayObjectlist.get(position).getWord() + ": "
							+ arrayObjectlist.get(position).getMeaning());
					ImageView imageView = dialog.findViewById(R.id.imageView);
					Button button = dialog.findViewById(R.id.buttonClose);
					imageView.setImageResource(imgid2);
					button.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();
				}
			}
		});

		return view;
	}

	/**
	 * Lowercases the query under the default locale, clears the displayed list and refills it from
	 * the snapshot. An empty query gives every entry back. Otherwise an entry is kept if its word
	 * or, failing that, its meaning contains the query, so a double match is added once.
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

		// Tells the ListView to redraw with the new count and rows.
		notifyDataSetChanged();
	}
}

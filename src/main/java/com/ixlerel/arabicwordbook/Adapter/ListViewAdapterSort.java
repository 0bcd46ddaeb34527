/*
 * Binds saved favourite rows to a list view with actions to hear, email, share, copy and remove
 * each one. Rows show meaning, sentence and pronunciation on alternating colours. Email, share and
 * copy each build the text sentence, newline, meaning, while speak queues only the sentence in
 * TextToVoice. Removing a row deletes it through DbHelper.deleteShortlist and drops it from both
 * the shown list and the full copy, so a later filter cannot bring it back. filter() narrows the
 * shown list, which is the caller's own List object, using that full copy.
 */
package com.ixlerel.arabicwordbook.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixlerel.arabicwordbook.Database.DataModel;
import com.ixlerel.arabicwordbook.Database.DbHelper;
import com.ixlerel.arabicwordbook.R;
import com.ixlerel.arabicwordbook.Utility.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterSort extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's list itself. Both filter and the remove button change it in place, so
     * the caller sees the same changes.
     */
    private List<DataModel> arrayObjectlist = null;
    /**
     * Full copy taken at construction and the source that filter draws from. The remove button
     * deletes from it too.
     */
    private ArrayList<DataModel> arraylist;
    /**
     * Points at this adapter so the anonymous click listeners can call notifyDataSetChanged on it.
     */
    ListViewAdapterSort listViewAdapter;
    TextToVoice textToVoice;
    DbHelper dbHelper;

    public ListViewAdapterSort(Context context, List<DataModel> objectlist) {
        mContext = context;
        this.arrayObjectlist = objectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayObjectlist);
        listViewAdapter = this;
        textToVoice = new TextToVoice();
        textToVoice.init(mContext);
        dbHelper = new DbHelper(context);
    }

    /**
     * Caches a row's views, including its five action buttons, so a recycled row skips
     * findViewById.
     */
    private static class ViewHolder {
        TextView tvArabicSentence;
        TextView tvEnglishSentence;
        TextView tvPronu;

        ImageView btnEmail, btnSpeak, btnCopy, btnShortList, btnShare;
        LinearLayout linearLayoutBack;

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
            view = inflater.inflate(R.layout.listview_single_model_sort_list, null);

            holder.tvArabicSentence = (TextView) view.findViewById(R.id.textViewVerbMeaning);
            holder.tvEnglishSentence = (TextView) view.findViewById(R.id.textViewEnglishVerb);
            holder.tvPronu = (TextView) view.findViewById(R.id.textViewPronu);
            holder.linearLayoutBack = (LinearLayout) view.findViewById(R.id.layoutBackGround);
            holder.btnCopy = (ImageView) view.findViewById(R.id.imageViewCopy);
            holder.btnShortList = (ImageView) view.findViewById(R.id.imageViewShotList);
            // The share action is wired to the view with id imageViewMoreInfo.
            holder.btnShare = (ImageView) view.findViewById(R.id.imageViewMoreInfo);
            holder.btnEmail=(ImageView) view.findViewById(R.id.imageViewEmail);
            holder.btnSpeak=(ImageView)view.findViewById(R.id.imageViewSpeak);


            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        holder.tvArabicSentence.setText(arrayObjectlist.get(position).getMeaning());
        holder.tvEnglishSentence.setText(arrayObjectlist.get(position).getSentence());
        holder.tvPronu.setText(arrayObjectlist.get(position).getPronunciation());

        // Even positions in the current list get colorrOne and odd ones get colorTwo, so after a
        // removal the rows below it change colour.
        if (position % 2 == 0) {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
        }

        holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textToVoice.initQueue(arrayObjectlist.get(position).getSentence().toString());
            }
        });

        holder.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String message;
                String sentence = arrayObjectlist.get(position).getSentence().toString();
                String meaning = arrayObjectlist.get(position).getMeaning().toString();

                message = sentence + "\n" + meaning;

                Intent localIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type targets mail apps. This intent is started directly,
                // without a chooser.
                localIntent.setType("message/rfc822");

                localIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
                localIntent.putExtra(Intent.EXTRA_TEXT, message);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(localIntent);
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = arrayObjectlist.get(position).getSentence().toString()+"\n"+arrayObjectlist.get(position).getMeaning().toString();
                Intent emailIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT,mContext.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, s).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);



                // Unlike the email button, sharing goes through a chooser with text/plain.
                mContext.startActivity(Intent.createChooser(emailIntent, "Share via"));

            }
        });

        holder.btnShortList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is deleted from the database by its id first, and only then from the
                // lists.
                dbHelper.deleteShortlist(arrayObjectlist.get(position).get_id());
                // remove(position) returns the removed item, which is then removed as an object
                // from the full copy, so both lists lose the same entry. For example, removing row
                // 2 of a filtered list drops that item even if it sits at index 7 in the copy.
                arraylist.remove(arrayObjectlist.remove(position));
                // The rebind refreshes every visible row's captured position, so later taps act on
                // the items that shifted up.
                listViewAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, mContext.getString(R.string.string_deleted_dialog), Toast.LENGTH_SHORT).show();

            }
        });


        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = arrayObjectlist.get(position).getSentence().toString()+"\n"+arrayObjectlist.get(position).getMeaning().toString();
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies sentence and meaning as plain text. "label" is the clip's description and
                // is not part of the pasted text.
                clipboard.setPrimaryClip(ClipData.newPlainText("label", s));

                Toast.makeText(mContext, mContext.getString(R.string.string_copy_dialog) + " " +  "\n" , Toast.LENGTH_LONG).show();

            }
        });


        return view;
    }

    // Filter Class
    public void filter(String charText) {
        // Lowercases the query and both fields with the default locale, so matching ignores case.
        // An empty query restores every item in the copy.
        charText = charText.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();
        if (charText.length() == 0) {
            arrayObjectlist.addAll(arraylist);
        } else {
            // The sentence is checked before the meaning, so an item that matches both is added
            // only once.
            for (DataModel ob : arraylist) {
                if (ob.getSentence().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    arrayObjectlist.add(ob);
                } else if (ob.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(ob);

                }
            }
        }
        notifyDataSetChanged();
    }
}

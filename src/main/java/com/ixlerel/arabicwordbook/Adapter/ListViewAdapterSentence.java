/*
 * Binds sentence rows to a list view and lets the user share, hear, filter and save them. Each row
 * shows an item's meaning, sentence and pronunciation on alternating colours. Its share button
 * sends sentence and meaning through a chooser, and its speak button queues the sentence in
 * TextToVoice. A tap on the row opens a Yes/No dialog that stores the item with
 * DbHelper.insertShortList. filter() rebuilds the shown list from a full copy taken in the
 * constructor; because the shown list is the caller's own List object, filtering changes it for
 * the caller as well.
 */
package com.ixlerel.arabicwordbook.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ixlerel.arabicwordbook.Database.PrefManager;
import com.ixlerel.arabicwordbook.R;
import com.ixlerel.arabicwordbook.Utility.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterSentence extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's list, not a copy. getCount, getView and the click handlers read it, and
     * filter clears and refills it in place.
     */
    private List<DataModel> arrayObjectlist = null;
    /**
     * Copy of every item taken at construction. filter always draws from it, so narrowing and then
     * widening the query brings items back.
     */
    private ArrayList<DataModel> arraylist;
    ListViewAdapterSentence listViewAdapterSentence;
    TextToVoice textToVoice;
    DbHelper dbHelper;
    private PrefManager prefManager;

    public ListViewAdapterSentence(Context context, List<DataModel> objectlist) {
        mContext = context;
        this.arrayObjectlist = objectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayObjectlist);
        listViewAdapterSentence = this;
        textToVoice = new TextToVoice();
        prefManager = new PrefManager(mContext);
        // TextToVoice is set up once here, before any speak button can call initQueue.
        textToVoice.init(mContext);
        dbHelper = new DbHelper(context);
    }

    /**
     * Holds a row's looked-up views so a recycled row skips findViewById; the holder is stored on
     * the row with setTag.
     */
    private static class ViewHolder {
        TextView tvArabicSentence;
        TextView tvEnglishSentence;
        TextView tvPronu;
        ImageView btnShare;
        ImageView btnSpeak;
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
            view = inflater.inflate(R.layout.listview_item_model_sentence, null);

            holder.tvArabicSentence = (TextView) view.findViewById(R.id.textViewVerbMeaning);
            holder.tvEnglishSentence = (TextView) view.findViewById(R.id.textViewEnglishVerb);
            holder.tvPronu = (TextView) view.findViewById(R.id.textViewPronu);
            holder.btnShare = (ImageView) view.findViewById(R.id.imageViewShare);
            holder.btnSpeak = (ImageView) view.findViewById(R.id.imageViewSay);
            holder.linearLayoutBack = (LinearLayout) view.findViewById(R.id.linearLayoutBack);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        // The meaning goes into the view held as tvArabicSentence, and the sentence goes into
        // tvEnglishSentence.
        holder.tvArabicSentence.setText(arrayObjectlist.get(position).getMeaning());
        holder.tvEnglishSentence.setText(arrayObjectlist.get(position).getSentence());
        holder.tvPronu.setText(arrayObjectlist.get(position).getPronunciation());

        // Stripes follow the position in the current, possibly filtered, list. Positions 0, 2 and
        // 4 get colorrOne and positions 1 and 3 get colorTwo, so the stripes form again after
        // filtering.
        if (position % 2 == 0) {

            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorrOne));
        } else {

            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorTwo));
        }

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text is the sentence, a newline, then the meaning.
                String s = arrayObjectlist.get(position).getSentence().toString() + "\n" + arrayObjectlist.get(position).getMeaning().toString();
                Intent emailIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, s).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                mContext.startActivity(Intent.createChooser(emailIntent, "Share via"));

            }
        });

        holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the sentence is spoken, not the meaning or the pronunciation.
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence().toString());
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shortListDialog(mContext, position);
            }
        });


        return view;
    }

    // Filter Class
    public void filter(String charText) {
        // The query and both fields are lowercased with the same default locale, which makes the
        // match ignore case. For example, the query "Thank" becomes "thank" and matches a sentence
        // "Thank you".
        charText = charText.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();
        // An empty query restores every item from the copy.
        if (charText.length() == 0) {
            arrayObjectlist.addAll(arraylist);
        } else {
            for (DataModel ob : arraylist) {
                // The sentence is checked first and the meaning only in the else branch, so an
                // item that matches in both is added once.
                if (ob.getSentence().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    arrayObjectlist.add(ob);
                } else if (ob.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(ob);

                }
            }
        }
        // Rows redraw from the rebuilt list, and each rebind replaces the listeners that captured
        // old positions.
        notifyDataSetChanged();
    }

    /**
     * Asks whether to add the item at pos to the favourites list. pos indexes arrayObjectlist as
     * it stands when Yes is pressed, not when the dialog opened.
     */
    protected void shortListDialog(final Context c, final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(c.getString(R.string.string_sortlist_dialog));

        builder.setCancelable(true)
                .setPositiveButton(c.getString(R.string.string_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                long x = dbHelper.insertShortList(arrayObjectlist.get(pos).getMeaning().toString(),
                                        arrayObjectlist.get(pos).getSentence().toString(), arrayObjectlist.get(pos).getPronunciation().toString());
                                // A result of -1 is reported as already in the list; any other
                                // value counts as added.
                                if (x != -1) {

                                    Toast.makeText(c, "Successfully Added favorite list", Toast.LENGTH_SHORT).show();
                                    prefManager.setMemory(4);
                                } else {
                                    Toast.makeText(c, "Already exists favorite list", Toast.LENGTH_SHORT).show();
                                }

                            }
                        })
                .setNegativeButton(c.getString(R.string.string_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // No closes the dialog without touching the database.
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}

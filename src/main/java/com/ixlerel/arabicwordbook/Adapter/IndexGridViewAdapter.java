/*
 * Shows each DataModel as a grid cell whose image is a drawable found by name and whose title is
 * the item's second category, and turns a tap on a cell into a launch of
 * CategoryDetailsPicActivity. Before launching, the tapped item's category, second category and a
 * yes/no picture flag are written to PrefManager. The Intent carries no extras, so those stored
 * preferences are the only hand-off to the new screen. getView sets the click listener again on
 * every call, so a recycled cell always opens the item at its current position.
 */
package com.ixlerel.arabicwordbook.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixlerel.arabicwordbook.CategoryDetailsPicActivity;
import com.ixlerel.arabicwordbook.Database.DataModel;
import com.ixlerel.arabicwordbook.Database.DbHelper;
import com.ixlerel.arabicwordbook.Database.PrefManager;
import com.ixlerel.arabicwordbook.R;

import java.util.ArrayList;

public class IndexGridViewAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<DataModel> indexList;
    private ArrayList<DataModel> filterList;
    FragmentTransaction fragmentTransaction;
    DbHelper db;
    PrefManager prefManager;

    public IndexGridViewAdapter(Context c, ArrayList<DataModel> indexList, FragmentTransaction fragmentTransaction) {
        mContext = c;
        this.indexList = indexList;
        this.filterList = indexList;
        db = new DbHelper(c);
        this.fragmentTransaction = fragmentTransaction;
        prefManager = new PrefManager(c);

    }

    public int getCount() {
        return indexList.size();
    }

    public Object getItem(int position) {
        return indexList.get(position);
    }

    public long getItemId(int position) {
        return indexList.indexOf(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;
        // A recycled convertView is reused as is, and only a new cell is inflated. Inflating with
        // no parent means the root layout params from the XML are not applied.
        if (convertView == null) {
            gridView = mInflater.inflate(R.layout.single_item_gird_view, null);
        } else {
            gridView = convertView;

        }

        ImageView imageViewSub = (ImageView) gridView.findViewById(R.id.imageView);
        TextView textSub = (TextView) gridView.findViewById(R.id.textViewTitleText);
        // The item's image location is used as the name of a drawable resource in this package;
        // getIdentifier returns 0 when no drawable has that name.
        int res = mContext.getResources().getIdentifier(indexList.get(position).getImgLocation(), "drawable", mContext.getPackageName());
        imageViewSub.setImageResource(res);
        textSub.setText(indexList.get(position).getCategoryTwo());

        gridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                passDataToDetail(mContext,position);


            }
        });

        return gridView;
    }


    private void passDataToDetail(Context c, int pos) {

        prefManager.setCatagory(indexList.get(pos).getCategory().toString());
        prefManager.setCatagoryTwo(indexList.get(pos).getCategoryTwo().toString());
        // Only the exact string "yes" sets the picture flag; "Yes", "no" or any other text stores
        // false.
        if (indexList.get(pos).getHaveImage().toString().equals("yes"))
        prefManager.setYesNoPic(true);
        else
        prefManager.setYesNoPic(false);

        // FLAG_ACTIVITY_NEW_TASK lets the launch succeed when c is not an Activity context.
        c.startActivity(new Intent(c, CategoryDetailsPicActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

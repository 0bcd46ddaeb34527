/*
 * Shows the word entries of one category as a searchable list, reading the choices made earlier
 * back from PrefManager. One stored value becomes the screen title, another selects the rows
 * through dbHelper.getByCategory, and a third stored setting is handed straight to the picture
 * list adapter. After each edit in the search box, the adapter is filtered with the box's current
 * text.
 */
package com.ixlerel.arabicwordbook;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.ixlerel.arabicwordbook.Adapter.ListViewAdapterWbPic;
import com.ixlerel.arabicwordbook.Database.DbHelper;
import com.ixlerel.arabicwordbook.Database.PrefManager;

public class CategoryDetailsPicActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details_pic);

        PrefManager prefManager = new PrefManager(this);
        DbHelper dbHelper = new DbHelper(this);
        setTitle(prefManager.getCatagoryTwo());

        // The adapter is final so that the anonymous TextWatcher below can reach it. It is built
        // once, from a single database query made when the screen is created.
        final ListViewAdapterWbPic listViewAdapter = new ListViewAdapterWbPic(this,
                dbHelper.getByCategory(prefManager.getCatagory()), prefManager.getYesNoPic());
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(listViewAdapter);

        EditText editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs only here, once each edit is complete. The other two callbacks
                // stay empty.
                listViewAdapter.filter(s.toString());
            }
        });
    }
}

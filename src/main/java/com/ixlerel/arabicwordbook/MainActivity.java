/*
 * Runs the main screen, which switches between a grid of categories and one of four searchable
 * lists: verbs, vocabulary, sentences or the sort list. The category button calls showList(null)
 * to bring the grid back. Each of the other buttons builds a new adapter from a DbHelper query and
 * passes it to showList. The listAdapter field is the state shared between showList and filter.
 * showList stores the adapter, and filter later sends each edit of the search box to that
 * adapter's own filter method.
 */
package com.ixlerel.arabicwordbook;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.ixlerel.arabicwordbook.Adapter.IndexGridViewAdapter;
import com.ixlerel.arabicwordbook.Adapter.ListViewAdapterSentence;
import com.ixlerel.arabicwordbook.Adapter.ListViewAdapterSort;
import com.ixlerel.arabicwordbook.Adapter.ListViewAdapterVerb;
import com.ixlerel.arabicwordbook.Adapter.ListViewAdapterVocabulary;
import com.ixlerel.arabicwordbook.Database.DbHelper;

public class MainActivity extends FragmentActivity {

    DbHelper dbHelper;
    GridView gridView;
    ListView listView;
    EditText editTextSearch;
    /**
     * Holds the adapter of the list now shown, or null while the grid is visible. filter reads
     * this field to choose which adapter receives the search text.
     */
    BaseAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dbHelper = new DbHelper(this);
        gridView = (GridView) findViewById(R.id.gridView);
        listView = (ListView) findViewById(R.id.listView);
        editTextSearch = (EditText) findViewById(R.id.editTextSearch);
        // The category grid is filled once, here in onCreate. Its adapter receives a fragment
        // transaction that is begun at this point.
        gridView.setAdapter(new IndexGridViewAdapter(this, dbHelper.getAllCategory(),
                getSupportFragmentManager().beginTransaction()));

        findViewById(R.id.buttonCategory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null shows the grid again and hides both the list and the search box.
                showList(null);
            }
        });

        findViewById(R.id.buttonVerb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click runs a new query and builds a fresh adapter. A list that is opened
                // again therefore starts with all of its rows, unfiltered.
                showList(new ListViewAdapterVerb(MainActivity.this, dbHelper.getAllVerbs()));
            }
        });

        findViewById(R.id.buttonVocabulary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(new ListViewAdapterVocabulary(MainActivity.this, dbHelper.getAllVocabulary()));
            }
        });

        findViewById(R.id.buttonSentence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(new ListViewAdapterSentence(MainActivity.this, dbHelper.getAllSentence()));
            }
        });

        findViewById(R.id.buttonSortList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(new ListViewAdapterSort(MainActivity.this, dbHelper.getAllSortList()));
            }
        });

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every completed edit, including the clearing done in showList.
                filter(s.toString());
            }
        });
    }

    // Shows a list in place of the category grid, or the grid again when the list is null
    private void showList(BaseAdapter adapter) {
        // The adapter must be stored before the text is cleared. Clearing the text notifies the
        // watcher, and the resulting filter("") must reach the new adapter. For example, after
        // switching from verbs with "kat" typed to vocabulary, the empty filter goes to the
        // vocabulary adapter.
        listAdapter = adapter;
        editTextSearch.setText("");
        listView.setAdapter(adapter);
        // With a null adapter, the grid is VISIBLE and the list and search box are GONE. With any
        // adapter set, the reverse holds.
        gridView.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
        listView.setVisibility(adapter == null ? View.GONE : View.VISIBLE);
        editTextSearch.setVisibility(adapter == null ? View.GONE : View.VISIBLE);
    }

    private void filter(String text) {
        // The four adapter types are told apart by instanceof and cast to call their own filter.
        // When listAdapter is null, as it is while the grid shows, no branch matches and the text
        // is ignored.
        if (listAdapter instanceof ListViewAdapterVerb) {
            ((ListViewAdapterVerb) listAdapter).filter(text);
        } else if (listAdapter instanceof ListViewAdapterVocabulary) {
            ((ListViewAdapterVocabulary) listAdapter).filter(text);
        } else if (listAdapter instanceof ListViewAdapterSentence) {
            ((ListViewAdapterSentence) listAdapter).filter(text);
        } else if (listAdapter instanceof ListViewAdapterSort) {
            ((ListViewAdapterSort) listAdapter).filter(text);
        }
    }
}

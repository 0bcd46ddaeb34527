package com.ixlerel.arabicwordbook;

import android.os.Bundle;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.ixlerel.arabicwordbook.Adapter.IndexGridViewAdapter;
import com.ixlerel.arabicwordbook.Database.DbHelper;

public class MainActivity extends FragmentActivity {

    DbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dbHelper = new DbHelper(this);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(new IndexGridViewAdapter(this, dbHelper.getAllCategory(),
                getSupportFragmentManager().beginTransaction()));
    }
}

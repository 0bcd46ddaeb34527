package com.ixlerel.arabicwordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlerel.arabicwordbook.Database.DbHelper;
import com.ixlerel.arabicwordbook.Database.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(ListView listView, int position) {
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }

    @Test
    public void firstStartShowsTheCategoryGrid() {
        GridView gridView = (GridView) start().findViewById(R.id.gridView);

        assertEquals(3, gridView.getAdapter().getCount());
        String[] titles = {"Animals", "Fruits", "Colours"};
        for (int i = 0; i < titles.length; i++) {
            View tile = gridView.getChildAt(i);
            assertEquals(titles[i], ((TextView) tile.findViewById(R.id.textViewTitleText)).getText().toString());
            assertNotNull(((ImageView) tile.findViewById(R.id.imageView)).getDrawable());
        }
    }

    @Test
    public void aTileOpensItsCategoryWithSearchPicturesShareAndSpeech() {
        MainActivity main = start();
        ((GridView) main.findViewById(R.id.gridView)).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailsPicActivity.class.getName(), intent.getComponent().getClassName());

        CategoryDetailsPicActivity details = Robolectric.buildActivity(CategoryDetailsPicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Animals", details.getTitle().toString());
        ListView listView = (ListView) details.findViewById(R.id.listView);
        EditText search = (EditText) details.findViewById(R.id.editTextSearch);
        assertEquals(3, listView.getAdapter().getCount());

        search.setText("DOG");
        assertEquals(1, listView.getAdapter().getCount());
        search.setText("جمل");
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("Camel", ((com.ixlerel.arabicwordbook.Database.DataModel) listView.getAdapter().getItem(0)).getWord());
        search.setText("");
        assertEquals(3, listView.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();

        // Cat: picture and scientific name; Dog: scientific name "NA"; Camel: no picture
        View cat = row(listView, 0), dog = row(listView, 1), camel = row(listView, 2);
        assertEquals(View.VISIBLE, cat.findViewById(R.id.imageViewWB).getVisibility());
        assertEquals("SF name: Felis catus", ((TextView) cat.findViewById(R.id.textViewSFcName)).getText().toString());
        assertEquals(View.GONE, dog.findViewById(R.id.textViewSFcName).getVisibility());
        assertEquals(View.GONE, camel.findViewById(R.id.imageViewWB).getVisibility());
        assertEquals(View.VISIBLE, camel.findViewById(R.id.textViewSFcName).getVisibility());

        cat.findViewById(R.id.imageViewMoreInfo).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Cat\nقطة", share.getStringExtra(Intent.EXTRA_TEXT));

        cat.findViewById(R.id.imageViewWB).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());

        cat.findViewById(R.id.imageViewSay).performClick();
        assertEquals("Cat", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void aVersionChangeReplacesTheOldCopyAndLaterStartsKeepIt() {
        Application app = RuntimeEnvironment.getApplication();
        // an older install: its database file in place, version 1 stored
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("db_ver", 1).commit();
        SQLiteDatabase old = app.openOrCreateDatabase("Arial.ttf", 0, null);
        old.execSQL("CREATE TABLE indexTbl (_id INTEGER PRIMARY KEY, category TEXT, category_two TEXT, img_location TEXT, search_tag TEXT, have_image TEXT)");
        old.close();

        assertEquals(3, ((GridView) start().findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals(2, new PrefManager(app).getVersion());

        new DbHelper(app).insertShortList("meaning", "sentence", "pronu");
        start();
        assertEquals(1, new DbHelper(app).getAllSortList().size());
    }
}

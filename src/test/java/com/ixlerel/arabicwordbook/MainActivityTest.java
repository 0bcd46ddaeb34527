/*
 * Drives the app end to end under Robolectric. Each test launches MainActivity from the package's
 * launcher intent, clicks its buttons, grid tiles, list rows and icons, and checks the resulting
 * lists, dialogs, toasts, share intents, clipboard contents and spoken text. The expected words,
 * counts and order come from the data the app starts with, so the assertions pin down that content
 * as well as the behaviour. The favourites and version tests also read stored state directly
 * through DbHelper and PrefManager. After clicks and searches, the main looper is idled so that
 * posted work such as filtering and layout has finished before views are read.
 */
package com.ixlerel.arabicwordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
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

import com.ixlerel.arabicwordbook.Database.DataModel;
import com.ixlerel.arabicwordbook.Database.DbHelper;
import com.ixlerel.arabicwordbook.Database.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Checks that the launcher intent resolves to MainActivity, then builds and fully sets up the
     * activity. Idling the main looper lets posted work finish before any view is inspected.
     */
    private MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A ListView's children are only the rows currently laid out, so the adapter position is
     * shifted by the first visible position. For example, position 2 with first visible position 0
     * is child 2. Returns null for a row that is not laid out.
     */
    private static View row(ListView listView, int position) {
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }

    @Test
    public void firstStartShowsTheCategoryGrid() {
        GridView gridView = (GridView) start().findViewById(R.id.gridView);

        // Three categories are expected, and each tile's title and image are checked in grid
        // order.
        assertEquals(3, gridView.getAdapter().getCount());
        String[] titles = {"Animals", "Fruits", "Colours"};
        for (int i = 0; i < titles.length; i++) {
            View tile = gridView.getChildAt(i);
            assertEquals(titles[i], text(tile, R.id.textViewTitleText));
            assertNotNull(((ImageView) tile.findViewById(R.id.imageView)).getDrawable());
        }
    }

    @Test
    public void aTileOpensItsCategoryWithSearchPicturesShareAndSpeech() {
        MainActivity main = start();
        ((GridView) main.findViewById(R.id.gridView)).getChildAt(0).performClick();
        // Robolectric only records the started activity, so the test builds the details screen
        // itself from the captured intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailsPicActivity.class.getName(), intent.getComponent().getClassName());

        CategoryDetailsPicActivity details = Robolectric.buildActivity(CategoryDetailsPicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Animals", details.getTitle().toString());
        ListView listView = (ListView) details.findViewById(R.id.listView);
        EditText search = (EditText) details.findViewById(R.id.editTextSearch);
        assertEquals(3, listView.getAdapter().getCount());

        // An upper-case English query still finds one row, an Arabic query finds Camel through its
        // meaning, and an empty query brings back all three rows.
        search.setText("DOG");
        assertEquals(1, listView.getAdapter().getCount());
        search.setText("جمل");
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("Camel", ((DataModel) listView.getAdapter().getItem(0)).getWord());
        search.setText("");
        assertEquals(3, listView.getAdapter().getCount());
        // Idling lets the list lay out again after the filter is cleared, so the row views fetched
        // below belong to the three unfiltered items.
        shadowOf(Looper.getMainLooper()).idle();

        // Cat: picture and scientific name; Dog: scientific name "NA"; Camel: no picture
        View cat = row(listView, 0), dog = row(listView, 1), camel = row(listView, 2);
        assertEquals(View.VISIBLE, cat.findViewById(R.id.imageViewWB).getVisibility());
        assertEquals("SF name: Felis catus", text(cat, R.id.textViewSFcName));
        assertEquals(View.GONE, dog.findViewById(R.id.textViewSFcName).getVisibility());
        assertEquals(View.GONE, camel.findViewById(R.id.imageViewWB).getVisibility());
        assertEquals(View.VISIBLE, camel.findViewById(R.id.textViewSFcName).getVisibility());

        // On a picture row, the more-info icon shares the English word and the Arabic meaning,
        // joined by a newline, through a chooser.
        cat.findViewById(R.id.imageViewMoreInfo).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Cat\nقطة", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clicking the picture opens a dialog, and its close button dismisses it.
        cat.findViewById(R.id.imageViewWB).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());

        // The shadow engine records the last text passed to speak, which here is the English word.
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

        // A favourite saved after the upgrade survives a second start. This shows that once the
        // stored version is current, the database is not copied over again.
        new DbHelper(app).insertShortList("meaning", "sentence", "pronu");
        start();
        assertEquals(1, new DbHelper(app).getAllSortList().size());
    }

    /**
     * Clicks a MainActivity button that shows a list screen. It then returns the activity's
     * listView after idling, so the adapter is filled.
     */
    private static ListView open(MainActivity main, int buttonId) {
        main.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) main.findViewById(R.id.listView);
    }

    /**
     * Reads the text of a TextView inside a row or dialog by its id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void verbsShowTheirFormsUnlessNA() {
        MainActivity main = start();
        ListView listView = open(main, R.id.buttonVerb);
        View write = row(listView, 0);
        assertEquals("write", text(write, R.id.textViewEnglishVerb));
        assertEquals("يكتب", text(write, R.id.textViewVerbMeaning));
        assertEquals("verb", text(write, R.id.textViewPos));

        // Clicking a verb row opens a dialog with its forms. The double space after "Past Form" is
        // part of the expected label.
        write.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Past Form  : wrote", ((TextView) dialog.findViewById(R.id.textViewPastForm)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textViewIngForm).getVisibility());
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());

        write.findViewById(R.id.imageViewSay).performClick();
        assertEquals("write", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        ((EditText) main.findViewById(R.id.editTextSearch)).setText("must");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listView.getAdapter().getCount());
        row(listView, 0).findViewById(R.id.imageViewMoreInfo).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Part of Speech: modal verb", ((TextView) dialog.findViewById(R.id.textViewPos)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.textViewPastForm).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.textViewIngForm).getVisibility());
    }

    @Test
    public void vocabularyIsSortedByWordAndSearchable() {
        MainActivity main = start();
        ListView listView = open(main, R.id.buttonVocabulary);
        // The vocabulary list is sorted by English word. Camel before Cat shows that the
        // comparison goes past the first letter.
        String[] words = {"Apple", "Blue", "Camel", "Cat", "Date", "Dog", "Green", "Orange", "Red"};
        assertEquals(words.length, listView.getAdapter().getCount());
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], ((DataModel) listView.getAdapter().getItem(i)).getWord());
        }

        ((EditText) main.findViewById(R.id.editTextSearch)).setText("أحمر");
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("Red", ((DataModel) listView.getAdapter().getItem(0)).getWord());
    }

    /**
     * Clicking a sentence row opens an alert dialog. Its positive button saves the sentence, and
     * idling lets the resulting toast and any posted work run.
     */
    private static void addToFavourites(View sentence) {
        sentence.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSentenceIsAddedToTheFavouritesOnce() {
        MainActivity main = start();
        View sentence = row(open(main, R.id.buttonSentence), 0);
        assertEquals("How are you?", text(sentence, R.id.textViewEnglishVerb));
        assertEquals("kayfa haluk", text(sentence, R.id.textViewPronu));

        // A second add of the same sentence gives the duplicate message instead of a second row.
        // The toast texts must match the app's wording exactly.
        addToFavourites(sentence);
        assertEquals("Successfully Added favorite list", ShadowToast.getTextOfLatestToast());
        addToFavourites(sentence);
        assertEquals("Already exists favorite list", ShadowToast.getTextOfLatestToast());

        // The share icon sends the English sentence and its Arabic meaning, joined by a newline,
        // through a chooser.
        sentence.findViewById(R.id.imageViewShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("How are you?\nكيف حالك؟", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouritesCanBeCopiedMailedAndDeleted() {
        MainActivity main = start();
        // The second sentence row is favourited, and then the favourites list is opened in the
        // same activity.
        addToFavourites(row(open(main, R.id.buttonSentence), 1));
        ListView listView = open(main, R.id.buttonSortList);
        assertEquals(1, listView.getAdapter().getCount());
        View favourite = row(listView, 0);
        assertEquals("Thank you very much.", text(favourite, R.id.textViewEnglishVerb));
        assertEquals("شكرا جزيلا", text(favourite, R.id.textViewVerbMeaning));
        assertEquals("shukran jazilan", text(favourite, R.id.textViewPronu));

        // Copying puts the English text and the Arabic meaning on the clipboard, without the
        // pronunciation.
        favourite.findViewById(R.id.imageViewCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Thank you very much.\nشكرا جزيلا", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The email icon starts an intent typed message/rfc822.
        favourite.findViewById(R.id.imageViewEmail).performClick();
        assertEquals("message/rfc822", shadowOf(main).getNextStartedActivity().getType());

        // The delete icon removes the row from both the adapter and the database.
        favourite.findViewById(R.id.imageViewShotList).performClick();
        assertEquals("Deleted from favorite list", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listView.getAdapter().getCount());
        assertEquals(0, new DbHelper(main).getAllSortList().size());
        // a search after the delete does not bring the deleted row back
        ((EditText) main.findViewById(R.id.editTextSearch)).setText("thank");
        assertEquals(0, listView.getAdapter().getCount());
    }
}

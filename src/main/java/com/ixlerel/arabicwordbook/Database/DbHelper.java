/*
 * Reads the bundled word book tables into lists of DataModel or DataModelVerb, and adds or removes
 * rows in the saved-list table. Each read runs a query on the connection inherited from DbObject
 * and walks the cursor row by row. For each row it looks up the columns by the name constants
 * below and builds a model. Only getAllVocabulary sorts its result, which it does in Java; the
 * other reads add rows in the order the cursor returns them. insertShortList and deleteShortlist
 * write to the same table that getAllSortList reads.
 */
package com.ixlerel.arabicwordbook.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class DbHelper extends DbObject{
    /**
     * The SELECT queries below join these table names straight into the SQL text.
     */
    public static String TABLE_INDEX = "indexTbl";
    public static String TABLE_WB = "wbTbl";
    public static String TABLE_VERB = "verbTbl";
    public static String TABLE_SENTENCE = "senTbl";
    public static String TABLE_SORTLIST = "sortlistTbl";




    private String TABLE_NAME_DIC = "banTbl";
    private String HISTORY_TBL_DIC = "historyTbl";
    /**
     * These column names must match the bundled database exactly, because getColumnIndexOrThrow
     * throws IllegalArgumentException for any name missing from the result set. The pronunciation
     * column is named pronu.
     */
    private String _ID = "_id";
    private String WORD = "word";
    private String MEANING = "meaning";
    private String POS = "pos";
    private String CATEGORY = "category";
    private String CATEGORY_TWO = "category_two";
    private String IMG_LOCATION = "img_location";
    private String SCIENTIFIC_NAME = "scientific_name";
    private String SEARCH_TAG = "search_tag";
    private String HAVE_IMAGE = "have_image";
    private String PAST_FORM = "past_form";
    private String PAST_PARTICIPLE = "past_participle";
    private String S_ES_IES = "s_es_ies";
    private String ING_FORM = "ing_form";
    private String SENTENCE = "sentence";
    private String PRONUNCIATION = "pronu";
    private String DEFINITION = "definition";
    private String SYNONYM = "synonym";
    private String ANTONYM = "antonym";
    private String BOOKMARK = "bookmark";
    private String HISTORY = "history";
    Context mContext;

    /**
     * The superclass constructor opens the connection that getDbConnection hands to every query
     * here.
     */
    public DbHelper(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Returns one DataModel per index-table row, built with the six-argument constructor.
     */
    public ArrayList<DataModel> getAllCategory() {
        ArrayList<DataModel> list = new ArrayList<>();

        final String MY_QUERY = "SELECT * FROM " + TABLE_INDEX;
        Cursor cursor = getDbConnection().rawQuery(MY_QUERY, null);
        // On an empty table, moveToFirst returns false and isAfterLast is true, so the loop is
        // skipped and the list comes back empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(_ID));
            String category = cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY));
            String categoryTwo = cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY_TWO));
            String imgLocation = cursor.getString(cursor.getColumnIndexOrThrow(IMG_LOCATION));
            String searchTag = cursor.getString(cursor.getColumnIndexOrThrow(SEARCH_TAG));
            String haveImage = cursor.getString(cursor.getColumnIndexOrThrow(HAVE_IMAGE));

            DataModel model = new DataModel(id, category, categoryTwo, imgLocation, searchTag, haveImage);
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * The parameter holds a category value, not a column name. It is bound to the ? placeholder,
     * so quotes in it need no escaping. No orderBy is passed to the query.
     */
    public ArrayList<DataModel> getByCategory(String column) {
        ArrayList<DataModel> list = new ArrayList<>();
        final String selection = CATEGORY + "= ?";
        final String[] selectionArgs = {column};

        Cursor cursor = getDbConnection().query(TABLE_WB, null, selection, selectionArgs, null, null, null);

        // When nothing matches, the count check skips the loop and the list is returned empty.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(_ID));
                    String word = cursor.getString(cursor.getColumnIndexOrThrow(WORD));
                    String meaning = cursor.getString(cursor.getColumnIndexOrThrow(MEANING));
                    String imgLocation = cursor.getString(cursor.getColumnIndexOrThrow(IMG_LOCATION));
                    String scientificName = cursor.getString(cursor.getColumnIndexOrThrow(SCIENTIFIC_NAME));

                    DataModel model = new DataModel(id, word, meaning, imgLocation, scientificName);
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Maps each verb-table row to a DataModelVerb with its four inflected forms. The sentence
     * column is not read.
     */
    public ArrayList<DataModelVerb> getAllVerbs() {
        ArrayList<DataModelVerb> list = new ArrayList<DataModelVerb>();
        String select = "SELECT * FROM " + TABLE_VERB;
        Cursor c = getDbConnection().rawQuery(select, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    int _id = c.getInt(c.getColumnIndexOrThrow(this._ID));
                    String word = c.getString(c.getColumnIndexOrThrow(WORD));
                    String meaning = c.getString(c.getColumnIndexOrThrow(MEANING));
                    String pos = c.getString(c.getColumnIndexOrThrow(POS));
                    String pastForm = c.getString(c.getColumnIndexOrThrow(PAST_FORM));
                    String pastPa = c.getString(c.getColumnIndexOrThrow(PAST_PARTICIPLE));
                    String sEsIes = c.getString(c.getColumnIndexOrThrow(S_ES_IES));
                    String ingForm = c.getString(c.getColumnIndexOrThrow(ING_FORM));


                    DataModelVerb model = new DataModelVerb(_id, word, meaning, pos, pastForm, pastPa, sEsIes, ingForm);
                    list.add(model);
                } while (c.moveToNext());
            }
            c.close();
        }
        return list;
    }

    /**
     * Sentence rows go through the four-argument DataModel constructor, so their text lands in
     * sentence and getWord stays null.
     */
    public ArrayList<DataModel> getAllSentence() {
        ArrayList<DataModel> list = new ArrayList<>();
        final String MY_QUERY = "SELECT * FROM " + TABLE_SENTENCE;
        Cursor cursor = getDbConnection().rawQuery(MY_QUERY, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(_ID));
                    String sentence = cursor.getString(cursor.getColumnIndexOrThrow(SENTENCE));
                    String meaning = cursor.getString(cursor.getColumnIndexOrThrow(MEANING));
                    String pronunciation = cursor.getString(cursor.getColumnIndexOrThrow(PRONUNCIATION));

                    DataModel model = new DataModel(id, sentence, meaning, pronunciation);
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns only id, word and meaning for every word-table row, sorted by word.
     */
    public ArrayList<DataModel> getAllVocabulary() {
        ArrayList<DataModel> list = new ArrayList();
        final String MY_QUERY = "SELECT * FROM " + TABLE_WB;
        Cursor cursor = getDbConnection().rawQuery(MY_QUERY, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(_ID));
                    String word = cursor.getString(cursor.getColumnIndexOrThrow(WORD));
                    String meaning = cursor.getString(cursor.getColumnIndexOrThrow(MEANING));

                    DataModel model = new DataModel(id, word, meaning);
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Sorting runs in Java after all rows are read. For example, "Zebra" sorts before "apple"
        // because 'Z' has a lower code unit than 'a'.
        Collections.sort(list, new CustomComparator());
        return list;
    }

    /**
     * Uses the same row shape as getAllSentence. The empty-table case is handled as in
     * getAllCategory: isAfterLast is already true, so the loop does not run.
     */
    public ArrayList<DataModel> getAllSortList() {
        ArrayList<DataModel> list = new ArrayList<>();
        final String MY_QUERY = "SELECT * FROM " + TABLE_SORTLIST;
        Cursor cursor = getDbConnection().rawQuery(MY_QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(_ID));
            String sentence = cursor.getString(cursor.getColumnIndexOrThrow(SENTENCE));
            String meaning = cursor.getString(cursor.getColumnIndexOrThrow(MEANING));
            String pronunciation = cursor.getString(cursor.getColumnIndexOrThrow(PRONUNCIATION));

            DataModel model = new DataModel(id, sentence, meaning, pronunciation);
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * The parameter order is meaning then sentence, the reverse of the DataModel constructor, and
     * the category column is given a single space. Returns the new row id, or -1 if
     * SQLiteDatabase.insert fails.
     */
    public long insertShortList(String meaning, String sentence, String pronunciation) {
        ContentValues values = new ContentValues();
        values.put(CATEGORY, " ");
        values.put(SENTENCE, sentence);
        values.put(MEANING, meaning);
        values.put(PRONUNCIATION, pronunciation);

        long id = getDbConnection().insert(TABLE_SORTLIST, null, values);
        return id;
    }

    /**
     * Deletes the row whose _id equals id. An id with no matching row deletes nothing and raises
     * no error.
     */
    public void deleteShortlist(int id) {
        getDbConnection().delete(TABLE_SORTLIST, _ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Drops repeated strings by passing them through a HashSet, so the output order follows
     * hashing, not the input. For example, {"b","a","b"} gives two elements in no set order.
     */
    private String[] removeDuplicates(String[] values) {
        Set<String> set = new HashSet<String>(Arrays.asList(values));
        return set.toArray(new String[0]);
    }


    /**
     * Orders strings shortest first and treats equal lengths as equal. A null string throws
     * NullPointerException.
     */
    class LengthComparator implements Comparator<String> {

        @Override
        public int compare(String o1, String o2) {
            return Integer.compare(o1.length(), o2.length());
        }
    }

    /**
     * Compares words with String.compareTo, which is case-sensitive and works by UTF-16 code unit.
     * A null word on either side throws NullPointerException during the sort.
     */
    public class CustomComparator implements Comparator<DataModel> {

        @Override
        public int compare(DataModel o1, DataModel o2) {
            return o1.getWord().compareTo(o2.getWord());
        }
    }
}

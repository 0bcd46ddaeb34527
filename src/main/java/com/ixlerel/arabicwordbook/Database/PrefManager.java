/*
 * Wraps one private SharedPreferences file that holds app settings and counters as typed get/set
 * pairs. Each setter writes through the single shared editor and commits right away. Each getter
 * returns a fixed default when its key was never set.
 */
package com.ixlerel.arabicwordbook.Database;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "mypreferences";


    /**
     * Defaults when a key is missing: version, memory, counter and hCounter return 1; fragment and
     * adTf return true; the image-view flag and tf return false; catagory returns "i" and
     * catagoryTwo returns "____".
     */
    private static final String KEY_VERSION = "version";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_H_COUNTER = "hCounter";
    private static final String KEY_TF = "tf";
    private static final String KEY_AD_TF = "adTf";
    private static final String KEY_CATAGORY = "catagory";
    private static final String KEY_CATAGORY_TWO = "catagoryTwo";
    private static final String KEY_MEMORY = "memory";
    private static final String KEY_FRAGMENT = "myfragment";
    private static final String KEY_IMAGE_VIEW = "imageViewonoff";

    /**
     * The editor is created once here and reused by every setter. The empty commit writes nothing.
     */
    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.commit();
    }

    public void setVersion(int version) {
        editor.putInt(KEY_VERSION, version);
        editor.commit();
    }

    /**
     * The default of 1 differs from MyDatabase's version 2, so a missing key makes MyDatabase run
     * initialize and copy the database.
     */
    public int getVersion() {
        return pref.getInt(KEY_VERSION, 1);
    }

    public void setFragment(boolean fragment) {
        editor.putBoolean(KEY_FRAGMENT, fragment);
        editor.commit();
    }

    public boolean getFragment() {
        return pref.getBoolean(KEY_FRAGMENT, true);
    }

    public void setYesNoPic(boolean imageView) {
        editor.putBoolean(KEY_IMAGE_VIEW, imageView);
        editor.commit();
    }
    public boolean getYesNoPic() {
        return pref.getBoolean(KEY_IMAGE_VIEW, false);
    }

    public void setMemory(int memory) {
        editor.putInt(KEY_MEMORY, memory);
        editor.commit();
    }

    public int getMemory() {
        return pref.getInt(KEY_MEMORY, 1);
    }

    public void setCatagory(String cata) {
        editor.putString(KEY_CATAGORY, cata);
        editor.commit();
    }

    public String getCatagory() {
        return pref.getString(KEY_CATAGORY,"i");
    }

    public void setCatagoryTwo(String cata) {
        editor.putString(KEY_CATAGORY_TWO, cata);
        editor.commit();
    }

    public String getCatagoryTwo() {
        return pref.getString(KEY_CATAGORY_TWO,"____");
    }

    public void setTf(boolean tf) {
        editor.putBoolean(KEY_TF, tf);
        editor.commit();
    }

    public boolean getTf() {
        return pref.getBoolean(KEY_TF, false);
    }

    public void setCounter(int counter) {
        editor.putInt(KEY_COUNTER, counter);
        editor.commit();
    }

    public int getCounter() {
        return pref.getInt(KEY_COUNTER, 1);
    }

    public void setHCounter(int hCounter) {
        editor.putInt(KEY_H_COUNTER, hCounter);
        editor.commit();
    }

    public int getHCounter() {
        return pref.getInt(KEY_H_COUNTER, 1);
    }


    public void setAdTf(boolean adTf) {
        editor.putBoolean(KEY_AD_TF, adTf);
        editor.commit();
    }
    public boolean getAdTf() {
        return pref.getBoolean(KEY_AD_TF, true);
    }

    /**
     * Removes every key in this file, including version, so the next MyDatabase construction reads
     * 1 and runs initialize again.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }
}

/*
 * Holds one row of word book data in memory. DbHelper builds these from the index, word, sentence
 * and saved-list tables, picking a constructor by which columns its query read, and callers read
 * the values back through getters. Fields a constructor does not fill stay null, so which getters
 * return data depends on the constructor used.
 */
package com.ixlerel.arabicwordbook.Database;

public class DataModel {
    private int _id;
    /**
     * Every text field stays null unless a constructor or setter fills it. haveImage is kept as a
     * string, not a boolean.
     */
    private String word, sentence, meaning, category, categoryTwo, imgLocation, scientificName, searchTag, haveImage, pronunciation;
    /**
     * No constructor sets tf, so it starts false until setTf is called.
     */
    private boolean tf;

    public DataModel() {

    }

    /**
     * Matches an index-table row as read by DbHelper.getAllCategory. Word, meaning, sentence and
     * pronunciation stay null.
     */
    public DataModel(int _id, String category, String categoryTwo, String imgLocation, String searchTag, String haveImage) {
        this._id = _id;
        this.category = category;
        this.categoryTwo = categoryTwo;
        this.imgLocation = imgLocation;
        this.searchTag = searchTag;
        this.haveImage = haveImage;

    }

    /**
     * Matches a word row returned by DbHelper.getByCategory, with image location and scientific
     * name but no category.
     */
    public DataModel(int _id, String word, String meaning, String imgLocation, String scientificName) {
        this._id = _id;
        this.word = word;
        this.meaning = meaning;
        this.imgLocation = imgLocation;
        this.scientificName = scientificName;
    }

    /**
     * Used by getAllVocabulary. Only id, word and meaning are set, which is all that
     * CustomComparator needs for sorting.
     */
    public DataModel(int _id, String word, String meaning) {
        this._id = _id;
        this.word = word;
        this.meaning = meaning;
    }

    /**
     * This form has one more String than the three-argument form, but it stores its first text in
     * sentence, not word. For sentence and saved-list rows, getWord therefore returns null. Only
     * the number of arguments decides which of the two constructors runs.
     */
    public DataModel(int _id, String sentence, String meaning, String pronunciation) {
        this._id = _id;
        this.sentence = sentence;
        this.meaning = meaning;
        this.pronunciation = pronunciation;
    }


    /**
     * Fills every text field except pronunciation. In the argument order, meaning comes before
     * category and sentence, which differs from the field declaration.
     */
    public DataModel(int _id, String word, String meaning, String category, String categoryTwo, String sentence, String imgLocation, String scientificName, String searchTag, String haveImage) {
        this._id = _id;
        this.word = word;
        this.meaning = meaning;
        this.category = category;
        this.categoryTwo = categoryTwo;
        this.sentence = sentence;
        this.imgLocation = imgLocation;
        this.scientificName = scientificName;
        this.searchTag = searchTag;
        this.haveImage = haveImage;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryTwo() {
        return categoryTwo;
    }

    public void setCategoryTwo(String categoryTwo) {
        this.categoryTwo = categoryTwo;
    }

    public String getImgLocation() {
        return imgLocation;
    }

    public void setImgLocation(String imgLocation) {
        this.imgLocation = imgLocation;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getScientificName() {
        return scientificName;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }

    public String getHaveImage() {
        return haveImage;
    }

    public void setHaveImage(String haveImage) {
        this.haveImage = haveImage;
    }

    public boolean getTf() {
        return tf;
    }

    public void setTf(boolean tf) {
        this.tf = tf;
    }

}

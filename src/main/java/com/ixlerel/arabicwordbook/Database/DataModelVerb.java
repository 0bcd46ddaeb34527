/*
 * Holds one verb row with its meaning, part of speech and inflected forms. DbHelper.getAllVerbs
 * fills it through the eight-argument constructor, and callers read it back through getters.
 */
package com.ixlerel.arabicwordbook.Database;

public class DataModelVerb {
    /**
     * No constructor takes sentence, so only setSentence can fill it.
     */
    private String word, meaning, pos, sentence, pastForm, sEsIes, pastParticiple, ingForm;
    private int _id;
    private boolean tf;

    public DataModelVerb() {
    }

    /**
     * pastParticiple comes before sEsIes here, matching the call in DbHelper.getAllVerbs. Swapping
     * these two strings would still compile but would mix up the forms.
     */
    public DataModelVerb(int _id, String word, String meaning, String pos, String pastForm, String pastParticiple, String sEsIes, String ingForm) {
        this._id = _id;
        this.word = word;
        this.meaning = meaning;
        this.pos = pos;
        this.pastForm = pastForm;
        this.pastParticiple = pastParticiple;
        this.sEsIes = sEsIes;
        this.ingForm = ingForm;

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

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getPastForm() {
        return pastForm;
    }

    public void setPastForm(String pastForm) {
        this.pastForm = pastForm;
    }

    public String getsEsIes() {
        return sEsIes;
    }

    public void setsEsIes(String sEsIes) {
        this.sEsIes = sEsIes;
    }

    public String getPastParticiple() {
        return pastParticiple;
    }

    public void setPastParticiple(String pastParticiple) {
        this.pastParticiple = pastParticiple;
    }

    public String getIngForm() {
        return ingForm;
    }

    public void setIngForm(String ingForm) {
        this.ingForm = ingForm;
    }

    /**
     * Returns false until setTf is called, because no constructor sets it.
     */
    public boolean isTf() {
        return tf;
    }

    public void setTf(boolean tf) {
        this.tf = tf;
    }

}

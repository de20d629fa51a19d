/*
 * Holds one topic record as text fields (id, name, question count, total marks, five range-named
 * values, a thumb value and a description), accessed only through getters and setters.
 */
package com.belmetro.model;

public class que_topic {
    /**
     * Every field is a string that stays null until set, and this class never parses the counts or
     * marks, nor links the range-named fields to total_marks.
     */
    String quetopic_id, name, totalque,total_marks,m0to20,m20to40,m40to60,m60to80,m80to100,thumb,desc;

    /**
     * The no-argument constructor leaves every field null, so each value has to be filled in
     * through its setter before any getter returns something non-null.
     */
    public que_topic() {
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getM0to20() {
        return m0to20;
    }

    public void setM0to20(String m0to20) {
        this.m0to20 = m0to20;
    }

    public String getM20to40() {
        return m20to40;
    }

    public void setM20to40(String m20to40) {
        this.m20to40 = m20to40;
    }

    public String getM40to60() {
        return m40to60;
    }

    public void setM40to60(String m40to60) {
        this.m40to60 = m40to60;
    }

    public String getM60to80() {
        return m60to80;
    }

    public void setM60to80(String m60to80) {
        this.m60to80 = m60to80;
    }

    public String getM80to100() {
        return m80to100;
    }

    public void setM80to100(String m80to100) {
        this.m80to100 = m80to100;
    }

    /**
     * The thumb value is returned exactly as stored; this class does not turn it into a full
     * address.
     */
    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getQuetopic_id() {
        return quetopic_id;
    }

    public void setQuetopic_id(String quetopic_id) {
        this.quetopic_id = quetopic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalque() {
        return totalque;
    }

    public void setTotalque(String totalque) {
        this.totalque = totalque;
    }
}

/*
 * Holds one stored result as plain text fields: identifiers, marks, percentage, date, category and
 * twelve separately named scores. It is filled and read only through its getters and setters, with
 * no parsing, validation or logic linking one field to another.
 */
package com.belmetro.model;

public class ExamResult {
    /**
     * Identifiers are kept as strings, so they are compared as text and never as numbers.
     */
    String queresult_id,que_id,user_id;
    /**
     * Marks and percentage are stored as text exactly as set, so callers must parse them before
     * doing arithmetic, and nothing here checks that attampt_marks stays at or below total_marks.
     */
    String total_marks,attampt_marks,percentage,que_date,category;
    /**
     * These twelve fields start with capital letters and default to null until they are set; each
     * getter returns null for any field that was never assigned.
     */
    String Self_confidence,SelfMoti,MindCon,DefineGoal,Fear,RelationShip,SelfEsteem,SelfControl,MoneyCon,Courage,Sex,OrgPlan;

    public String getDefineGoal() {
        return DefineGoal;
    }

    /**
     * The parameter differs from the field only in case, and Java is case-sensitive, so the bare
     * assignment writes the field without needing this.
     */
    public void setDefineGoal(String defineGoal) {
        DefineGoal = defineGoal;
    }

    public String getCourage() {
        return Courage;
    }

    public void setCourage(String courage) {
        Courage = courage;
    }

    public String getSelf_confidence() {
        return Self_confidence;
    }

    public void setSelf_confidence(String self_confidence) {
        Self_confidence = self_confidence;
    }

    public String getMindCon() {
        return MindCon;
    }

    public void setMindCon(String mindCon) {
        MindCon = mindCon;
    }

    public String getFear() {
        return Fear;
    }

    public void setFear(String fear) {
        Fear = fear;
    }

    public String getMoneyCon() {
        return MoneyCon;
    }

    public void setMoneyCon(String moneyCon) {
        MoneyCon = moneyCon;
    }

    public String getOrgPlan() {
        return OrgPlan;
    }

    public void setOrgPlan(String orgPlan) {
        OrgPlan = orgPlan;
    }

    public String getRelationShip() {
        return RelationShip;
    }

    public void setRelationShip(String relationShip) {
        RelationShip = relationShip;
    }

    public String getSelfControl() {
        return SelfControl;
    }

    public void setSelfControl(String selfControl) {
        SelfControl = selfControl;
    }

    public String getSelfEsteem() {
        return SelfEsteem;
    }

    public void setSelfEsteem(String selfEsteem) {
        SelfEsteem = selfEsteem;
    }

    public String getSelfMoti() {
        return SelfMoti;
    }

    public void setSelfMoti(String selfMoti) {
        SelfMoti = selfMoti;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getQueresult_id() {
        return queresult_id;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it the value
     * would be assigned back to the parameter and the field would stay null.
     */
    public void setQueresult_id(String queresult_id) {
        this.queresult_id = queresult_id;
    }

    public String getQue_id() {
        return que_id;
    }

    public void setQue_id(String que_id) {
        this.que_id = que_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getAttampt_marks() {
        return attampt_marks;
    }

    public void setAttampt_marks(String attampt_marks) {
        this.attampt_marks = attampt_marks;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getQue_date() {
        return que_date;
    }

    public void setQue_date(String que_date) {
        this.que_date = que_date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}

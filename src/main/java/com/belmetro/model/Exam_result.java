/*
 * Holds one result record: string identifiers plus whole-number total marks, marks got and
 * percentage, each reached through a plain getter and setter.
 */
package com.belmetro.model;

public class Exam_result {

    String user_id,exam_id,examresult_id;
    /**
     * The ints default to 0 rather than null, and nothing here derives percentage from the marks;
     * for example, with totalmarks 50 and gotmarks 40, percentage still reads 0 unless it is set.
     */
    int totalmarks,gotmarks,percentage;

    public String getExamresult_id() {
        return examresult_id;
    }

    public void setExamresult_id(String examresult_id) {
        this.examresult_id = examresult_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public int getTotalmarks() {
        return totalmarks;
    }

    public void setTotalmarks(int totalmarks) {
        this.totalmarks = totalmarks;
    }

    public int getGotmarks() {
        return gotmarks;
    }

    public void setGotmarks(int gotmarks) {
        this.gotmarks = gotmarks;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}

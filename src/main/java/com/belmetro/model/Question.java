/*
 * Holds one exam question as received: its text, up to five option texts and the marks for each
 * option, all kept as strings, plus the option the user picked. The marks total lives in a static
 * field, so every Question instance reads and writes the same value. Setting it through any
 * instance changes it for all of them, and it keeps that value until it is set again.
 */
package com.belmetro.model;

public class Question {
    /**
     * Marks are held as text, so any sum needs them parsed to numbers first.
     */
    String quetopic_id, question, option1, option2, option3, option4, option5, option1_marks, option2_marks, option3_marks, option4_marks, option5_marks;
    // "null" until an option is chosen; Exam_Activity compares it with that text.
    String ans_optionselectied = "null";
    // One running total of the marks answered, shared by all questions of the exam.
    static int ans_totalmrks;

    public String getQuetopic_id() {
        return quetopic_id;
    }

    public void setQuetopic_id(String quetopic_id) {
        this.quetopic_id = quetopic_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public String getOption1_marks() {
        return option1_marks;
    }

    public void setOption1_marks(String option1_marks) {
        this.option1_marks = option1_marks;
    }

    public String getOption2_marks() {
        return option2_marks;
    }

    public void setOption2_marks(String option2_marks) {
        this.option2_marks = option2_marks;
    }

    public String getOption3_marks() {
        return option3_marks;
    }

    public void setOption3_marks(String option3_marks) {
        this.option3_marks = option3_marks;
    }

    public String getOption4_marks() {
        return option4_marks;
    }

    public void setOption4_marks(String option4_marks) {
        this.option4_marks = option4_marks;
    }

    public String getOption5_marks() {
        return option5_marks;
    }

    public void setOption5_marks(String option5_marks) {
        this.option5_marks = option5_marks;
    }

    public String getAns_optionselectied() {
        return ans_optionselectied;
    }

    /**
     * Stores whatever text is passed; nothing checks it against the option fields.
     */
    public void setAns_optionselectied(String ans_optionselectied) {
        this.ans_optionselectied = ans_optionselectied;
    }

    /**
     * An instance accessor over the static total, so any two Question objects return the same
     * number.
     */
    public int getAns_totalmrks() {
        return ans_totalmrks;
    }

    /**
     * Writes the class-wide total, so starting a new count means calling this with 0 on any
     * instance.
     */
    public void setAns_totalmrks(int ans_totalmrks) {
        Question.ans_totalmrks = ans_totalmrks;
    }
}

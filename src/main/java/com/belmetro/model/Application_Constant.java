/*
 * Holds the backend endpoint addresses as static strings, each one made by appending a script or
 * folder name to a single base address read from a system property.
 */
package com.belmetro.model;

public class Application_Constant {

    // The system property "mindmeter.domain" points the app at another backend, such as the stand-in.
    public static String DOMAIN = System.getProperty("mindmeter.domain", "https://quizserver.example/app/");
    /**
     * These fields are computed once, when the class is first initialized, so assigning a new
     * value to DOMAIN afterwards changes none of the derived addresses; set the property before
     * this class is first touched.
     */
    public static String DOMAIN_IMAGE = DOMAIN + "img/";

    public static String URL_LOGIN = DOMAIN + "login.php";
    public static String URL_REGISTER = DOMAIN + "register.php";
    public static String URL_UPDATE = DOMAIN + "update.php";
    public static String URL_FEEDBACK = DOMAIN + "feedback.php";
    public static String URL_FORGOTPASSWORD = DOMAIN + "forgotpass.php";
    public static String URL_QUETOPIC = DOMAIN + "question_topic.php";
    public static String URL_QUESTION = DOMAIN + "question.php";

    public static String URL_EXAMRESULT = DOMAIN + "exam_result.php";
    public static String URL_EXAMRESULT_FIRST = DOMAIN + "exam_result_first.php";
    public static String URL_GETEXAM = DOMAIN + "get_result.php";
    public static String URL_GETEXAM_LAST = DOMAIN + "get_result_last.php";

}

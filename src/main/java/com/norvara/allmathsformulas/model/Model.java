/*
 * Holds one question entirely as strings, so number1, number2 and answer must be parsed before any
 * arithmetic. The fields are public and null until assigned, and ref_id has no getter.
 */
package com.norvara.allmathsformulas.model;

/**
 * One quiz question from a level asset; QuizActivity.loadGameData fills the fields and setData
 * reads them back through the getters.
 */
public class Model {

    public String id, number1, sign, number2, option1, option2, option3, option4, answer, ref_id;

    public String getId() {
        return id;
    }

    public String getNumber1() {
        return number1;
    }

    public String getSign() {
        return sign;
    }

    public String getNumber2() {
        return number2;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }
}

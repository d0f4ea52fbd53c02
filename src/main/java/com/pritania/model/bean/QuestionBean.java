/*
 * Holds a response whose code sits beside a data object with question_list. Each question has its
 * text, an int answer and a list of options, and each option's text is in Select.value.
 */
package com.pritania.model.bean;

import java.util.List;

public class QuestionBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Stays null unless deserialization sets it, so getQuestion_list can return null.
         */
        private List<Question> question_list;

        public List<Question> getQuestion_list() {
            return question_list;
        }
    }

    public static class Question {
        private String question;
        private int answer;
        private List<Select> select_list;

        public String getQuestion() {
            return question;
        }

        public int getAnswer() {
            return answer;
        }

        public List<Select> getSelect_list() {
            return select_list;
        }
    }

    public static class Select {
        private String value;

        public String getValue() {
            return value;
        }
    }
}

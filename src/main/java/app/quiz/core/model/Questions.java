package app.quiz.core.model;

import java.util.List;

/**
 * The quiz server's answer, read by Gson: a status ("ok" or "limit") and, with "ok", a batch of
 * questions. The same Question class carries the rows of the quiz_info table.
 */
public class Questions {

    public String status;
    public List<Question> questions;

    public static class Question {

        public int questionId;
        public String question;
        public String optionA;
        public String optionB;
        public String optionC;
        public String optionD;
        /** The letter of the right option, a to d. */
        public String answer;

        public Question(int questionId, String question, String optionA, String optionB,
                        String optionC, String optionD, String answer) {
            this.questionId = questionId;
            this.question = question;
            this.optionA = optionA;
            this.optionB = optionB;
            this.optionC = optionC;
            this.optionD = optionD;
            this.answer = answer;
        }
    }
}

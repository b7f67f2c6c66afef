package veldaren.question;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Answers every question of a question panel with no, as the second button of its bar does.
 */
class SecondButtonListener implements ActionListener
{
    final QuestionPanel owner;

    SecondButtonListener(QuestionPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        for (YesNoQuestion question : owner.getQuestions())
            owner.getQuestions().setAnswer(question, Question.Answer.NO);
        owner.refresh(false);
    }
}

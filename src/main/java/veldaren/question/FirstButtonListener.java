package veldaren.question;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Answers every question of a question panel with yes, as the first button of its bar does.
 */
class FirstButtonListener implements ActionListener
{
    final QuestionPanel owner;

    FirstButtonListener(QuestionPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        for (YesNoQuestion question : owner.getQuestions())
            owner.getQuestions().setAnswer(question, Question.Answer.YES);
        owner.refresh(false);
    }
}

package veldaren.question;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes a click on an answer button of a question row to the row.
 */
class AnswerListener implements ActionListener
{
    final QuestionRow owner;

    AnswerListener(QuestionRow owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        owner.onAnswer(e);
    }
}

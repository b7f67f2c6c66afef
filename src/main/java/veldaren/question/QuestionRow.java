/*
 * Shows one question as read-only text, with its yes and no buttons on the east side. A click maps
 * the clicked button's text back to an answer and stores it in the owning panel's question list.
 * The constructor's order matters: the shared listener exists before createButton attaches it, and
 * both buttons exist before createButtonPanel adds them.
 */
package veldaren.question;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;

import jutils.ErrorLog;

import obtator.jutils.ColorUtils;

@SuppressWarnings("serial")
public class QuestionRow extends JPanel {
	private final YesNoQuestion m_question;
	private final AnswerListener m_ansList;
	private final JButton m_yesButton;
	private final JButton m_noButton;
	final QuestionPanel owner;

	public JButton getYesButton() {
		return m_yesButton;
	}
	
	public JButton getNoButton() {
		return m_noButton;
	}
	
	public YesNoQuestion getQuestion() {
		return m_question;
	}

	public QuestionRow(
		final QuestionPanel owner,
		final YesNoQuestion question)
	{
		// This must come before the createButton calls, which register this listener on each
		// button.
		m_ansList = new AnswerListener(this);
		this.owner = owner;
		m_question = question;
		m_yesButton = createButton(m_question.getYesText());
		m_noButton = createButton(m_question.getNoText());
		final JPanel answerPanel = createButtonPanel();
		final JPanel textPanel = createTextPanel();
		setLayout(new BorderLayout());
		add(textPanel, BorderLayout.CENTER);
		addAnswerPanel(answerPanel);
	}

	protected JPanel createTextPanel() {
		final JPanel answer = new JPanel();
		final JTextPane textPane = new JTextPane();
		textPane.setEditable(false);
		textPane.setText(m_question.getText());
		// Without a colour, the text pane keeps its default colours.
		if (m_question.getColor() != null) {
			textPane.setBackground(m_question.getColor());
			textPane.setForeground(ColorUtils.invert(m_question.getColor()));
		}
		answer.add(textPane);
		return answer;
	}

	protected void addAnswerPanel(final JPanel answerPanel) {
		add(answerPanel, BorderLayout.EAST);
	}

	protected JPanel createButtonPanel() {
		final JPanel answerPanel = new JPanel();
		// Adds 10 px of padding above the buttons.
		answerPanel.setBorder(new EmptyBorder(10, 0, 0, 0));
		answerPanel.add(m_yesButton);
		answerPanel.add(m_noButton);
		return answerPanel;
	}

	protected JButton createButton(final String text) {
		final JButton button = new JButton(text);
		button.addActionListener(m_ansList);
		Dimension pref = button.getPreferredSize();
		// Only the height is forced, to 17. The width stays whatever the button text needs.
		pref.height = 17;
		button.setPreferredSize(pref);
		return button;
	}

	protected void onAnswer(final ActionEvent e) {
		// Events from any source that is not a JButton are ignored.
		if (!(e.getSource() instanceof JButton))
			return;
		String text = ((JButton) e.getSource()).getText();
		Question.Answer answer;
		// Answers are matched by button text. If the yes and no texts are equal, a click on either
		// gives YES.
		if (ErrorLog.isEqual(text, m_question.getYesText()))
			answer = Question.Answer.YES;
		else if (ErrorLog.isEqual(text, m_question.getNoText()))
			answer = Question.Answer.NO;
		else {
			// Any other text is stored as CANCELED, and a warning is logged.
			answer = Question.Answer.CANCELED;
			ErrorLog.warn("Unrecognized button text: " + text);
		}
		// The row itself does not change after answering. Only the question list is updated.
		owner.getQuestions().setAnswer(m_question, answer);
	}
}

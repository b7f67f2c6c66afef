/*
 * Shows a scrollable list of yes/no questions, one QuestionRow per question, with an optional
 * two-button bar below it. The constructor creates the content builder, wraps its content panel in
 * a scroll pane, adds the bar, and then calls rebuild. Rebuild empties the content and the
 * question-to-row map, then appends a row for each question in list order. Before each row,
 * addSeparator compares the question's group with the group of the previous row, held in
 * m_lastQuestion, to decide on a spacer. Calling refresh reruns rebuild and can repack the
 * enclosing window.
 */
package veldaren.question;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import veldaren.ButtonBar;
import veldaren.plaf.ColorPalette;
import veldaren.plaf.ContentBuilder;
import veldaren.plaf.PlafFactory;

import trader.common.Spacer;
import trader.common.tag.TimeTagLabels;

import obtator.veldaren.ViewportWrapper;

@SuppressWarnings("serial")
public class QuestionPanel extends JPanel {
	protected static final int DEFAULT_WIDTH = 250;

	private final QuestionList m_questions;
	private final ContentBuilder m_contentBuilder;
	/**
	 * Filled by addRow. Two questions that compare equal share one key, so only the last row is
	 * kept here, although both rows are appended to the content.
	 */
	private final HashMap<YesNoQuestion, QuestionRow> m_rowsByQuestion;
	/**
	 * Holds the group of the most recently added question, not the question itself. It is null
	 * before the first row.
	 */
	private Object m_lastQuestion;

	protected QuestionList getQuestions() {
		return m_questions;
	}

	protected ContentBuilder getContentBuilder() {
		return m_contentBuilder;
	}

	protected HashMap<YesNoQuestion, QuestionRow> getRows() {
		return m_rowsByQuestion;
	}

	public QuestionPanel(final QuestionList questions) {
		this(questions, true);
	}

	public QuestionPanel(
		final QuestionList questions,
		final boolean withButtons)
	{
		m_rowsByQuestion = new HashMap<YesNoQuestion, QuestionRow>();
		m_questions = questions;
		// This must run before createScrollPane, which reads m_contentBuilder.getContent(). The
		// create methods called here can be overridden, and an override runs before any subclass
		// field initializers.
		m_contentBuilder = createContentBuilder();

		JScrollPane scrollPane;
		setLayout(new BorderLayout());
		scrollPane = createScrollPane();
		add(scrollPane, BorderLayout.CENTER);
		if (withButtons) {
			final JComponent buttonBar = createButtonBar();
			add(buttonBar, BorderLayout.SOUTH);
		}

		// Rows are added last, into content that the scroll pane already shows.
		rebuild();
	}

	protected JScrollPane createScrollPane() {
		final JScrollPane answer = new JScrollPane();
		final JPanel content = m_contentBuilder.getContent();
		final ViewportWrapper vp = new ViewportWrapper(content, false);
		answer.setViewport(vp);
		return answer;
	}

	protected ContentBuilder createContentBuilder() {
		return PlafFactory.newContentBuilder();
	}

	protected void rebuild() {
		// Resetting the group here means the first question never gets a spacer.
		m_lastQuestion = null;

		m_contentBuilder.clear();
		m_rowsByQuestion.clear();
		for (YesNoQuestion question : m_questions) {
			addRow(question);
		}
	}

	protected void addRow(final YesNoQuestion question) {
		addSeparator(question);
		QuestionRow row = createRow(question);
		// Adds 5 px of padding above and below, and 10 px on the left and right.
		row.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		m_rowsByQuestion.put(question, row);
		m_contentBuilder.append(row);

		// Records the group after the row is appended, so the next addSeparator call compares
		// against it.
		m_lastQuestion = question.getGroup();
	}

	// A spacer goes between consecutive questions of different groups
	protected void addSeparator(final YesNoQuestion question) {
		Object q = m_lastQuestion;
		// No spacer goes before the first row. None goes after a question whose group was null
		// either, because that null is stored here.
		if (q == null)
			return;
		q = question.getGroup();
		// Example: groups A, A, B give one spacer, placed before B.
		if (!m_lastQuestion.equals(q)) {
			final JPanel sep = new JPanel();
			sep.add(new Spacer(DEFAULT_WIDTH));
			m_contentBuilder.append(sep);
		}
	}

	protected QuestionRow createRow(YesNoQuestion question) {
		return new QuestionRow(this, question);
	}

	protected JComponent createButtonBar() {
		JButton wideBottom = TimeTagLabels.FIRST_BUTTON.createButton();
		JButton zeroBottom = TimeTagLabels.SECOND_BUTTON.createButton();
		wideBottom.addActionListener(new FirstButtonListener(this));
		zeroBottom.addActionListener(new SecondButtonListener(this));
		ButtonBar bar = new ButtonBar();
		// A 1-pixel line on the top edge only, in the palette's border colour, separates the bar
		// from the list.
		bar.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, ColorPalette
				.getInstance().getBorderColor()));
		bar.add(wideBottom);
		bar.add(zeroBottom);
		// Called after both buttons are added.
		bar.layoutButtons();
		return bar;
	}

	public void refresh(boolean resizeParent) {
		rebuild();
		// Revalidate so the layout picks up the rebuilt rows.
		revalidate();
		if (!resizeParent)
			return;
		Window parentWindow = SwingUtilities.getWindowAncestor(this);
		// A panel that is not yet in a window has nothing to pack, so the call returns here.
		if (parentWindow == null)
			return;
		parentWindow.pack();
	}

}

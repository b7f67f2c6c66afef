/*
 * Base panel for one wizard step: a header TitlePanel and a button panel, stacked vertically with
 * small gaps. A page holds an optional Refreshable state; controls wired to getActionListener or
 * getDocumentListener call that state's refresh on each event, and are ignored while it is null
 * and activeCount is zero.
 */
package feature.wizard;

import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

import trader.common.FontUtil;
import trader.configuration.gui.TitlePanel;

public class WizardPage extends JPanel implements WizardPageContent {

	private final JPanel buttonPanel;
	private final ActionListener actionListener;
	private final TitlePanel header;
	/**
	 * Null until setState; clearState sets it back to null.
	 */
	private Refreshable currentState;
	/**
	 * Shared by every page and dialog and zero unless assigned; wizard classes take their
	 * background-task, progress-dialog and placement branches only when it is zero.
	 */
	public static int activeCount;

	public JPanel getButtonPanel() {
		return this.buttonPanel;
	}

	public ActionListener getActionListener() {
		return this.actionListener;
	}

	public Refreshable getState() {
		return this.currentState;
	}

	public TitlePanel getHeader() {
		return this.header;
	}

	public WizardPage(final String s) {
		this.buttonPanel = new JPanel();
		// One shared action listener per page, whereas getDocumentListener builds a new listener
		// on each call.
		this.actionListener = new StepActionListener(this);
		this.header = new TitlePanel(s);
		this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		this.add(this.header);
		this.add(FontUtil.smallGap());
		this.add(this.buttonPanel);
		this.add(FontUtil.smallGap());
	}

	/**
	 * Updates the header first, then stores the state; passing null makes the listeners behave as
	 * after clearState.
	 */
	protected final void setState(final Refreshable currentState) {
		this.header.update();
		this.currentState = currentState;
	}

	public final void clearState() {
		this.currentState = null;
	}

	public final boolean hasState() {
		return this.currentState != null;
	}

	@Override
	public final DocumentListener getDocumentListener() {
		return new StepDocumentListener(this);
	}

	/**
	 * Package-level read used by the step listeners; returns the same value as getState.
	 */
	static Refreshable stateOf(final WizardPage page) {
		return page.currentState;
	}

}

package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jclient.AppContext;

import jutils.ErrorLog;

import pelbetec.HotkeyAction;

import trader.common.ActionContext;
import trader.common.ActionDescriptor;
import trader.common.ActionKey;
import trader.common.Palette;
import trader.common.tag.ActionTag;

/**
 * An action named by a tag. Subclasses put their work in one of the handler methods: a call to
 * actionPerformed goes on through perform, performAction, onAction and handleAction, so the
 * first one that a subclass overrides does the work.
 */
public abstract class TaggedActionHandler extends ActionHandler {
	protected TaggedActionHandler(ActionTag tag) {
		super(tag == null ? null : tag.getText());
	}

	protected TaggedActionHandler(String text) {
		super(text);
	}

	/** The key gives the action its icon. */
	protected TaggedActionHandler(ActionTag tag, ActionKey key) {
		this(tag == null ? null : tag.getText(), key);
	}

	/** The key gives the action its icon. */
	protected TaggedActionHandler(String text, ActionKey key) {
		super(text, key == null ? null : key.getIcon());
	}

	/** The palette colours the controls that show the action. */
	protected TaggedActionHandler(ActionTag tag, Palette palette) {
		this(tag);
	}

	protected TaggedActionHandler(ActionContext context) {
		super(null, context);
	}

	protected TaggedActionHandler(ActionDescriptor descriptor) {
		super((String) null);
	}

	/** Returns a new button bound to this action. */
	public JButton button() {
		return createButton();
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		perform(event);
	}

	public void perform(ActionEvent event) {
		performAction(event);
	}

	public void performAction(ActionEvent event) {
		onAction(event);
	}

	public void onAction(ActionEvent event) {
		handleAction(event);
	}

	public void handleAction(ActionEvent event) {
	}

	/** The application the action works in. */
	protected static AppContext getAppContext() {
		return AppContext.getInstance();
	}

	/**
	 * Runs a hotkey action on the component that fired the event; a failure is logged.
	 */
	protected static void runHotkeyAction(HotkeyAction action, ActionEvent event) {
		Object source = event == null ? null : event.getSource();
		try {
			action.takeAction(getAppContext(), source instanceof Component ? (Component) source : null);
		} catch (Exception e) {
			ErrorLog.logError(e);
		}
	}

	protected AppContext getContext() {
		return getAppContext();
	}

	protected AppContext getApp() {
		return getAppContext();
	}
}

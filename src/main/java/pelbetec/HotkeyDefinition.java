/*
 * Describes one hotkey: its numeric code, translated label, group, action class, selector feature,
 * required application mode and any extra action classes it also answers to. Every public
 * constructor chains to the full one, which translates the caption and registers the action class
 * with its selector in SelectorRegistry, so building a definition has that registry side effect.
 * createAction builds a new action from the stored class by reflection, and matches tests a class
 * against the main class and the extras.
 */
package pelbetec;

import feature.selector.SelectorFeature;
import feature.selector.SelectorRegistry;

import java.util.Set;

import jclient.ApplicationMode;
import jclient.ModeAware;

import ji18n.Language;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;

public class HotkeyDefinition implements ModeAware {
	private int code;
	private String label;
	private Class<? extends HotkeyAction> actionClass;
	private HotkeyGroup group;
	private String text;
	private SelectorFeature selector;
	private ApplicationMode mode;
	private Set<Class<?>> extraClasses;

	private String getText() {
		return text;
	}

	private	SelectorFeature getSelector() {
		return selector;
	}

	int getCode() {
		return code;
	}

	public int getId() {
		return getCode();
	}

	public String getLabel() {
		return label;
	}

	public HotkeyGroup getGroup() {
		return group;
	}

	public Class<? extends HotkeyAction> getActionClass() {
		return actionClass;
	}

	@Override
	public ApplicationMode requiredMode() {
		return mode;
	}

	public boolean isHidden() {
		return false;
	}

	public HotkeyDefinition(int code, ActionTag caption, HotkeyGroup group, Class<? extends HotkeyAction> actionClass,
			SelectorFeature selector) {
		// Without an explicit mode, a definition requires ApplicationMode.TRADING.
		this(code, caption, group, actionClass, selector, ApplicationMode.TRADING);
	}

	public HotkeyDefinition(int code, ActionTag caption, HotkeyGroup group, Class<? extends HotkeyAction> actionClass,
			SelectorFeature selector, ApplicationMode mode) {
		// The tag's key serves as the untranslated caption.
		this(code, caption.getKey(), group, actionClass, selector, mode);
	}

	public HotkeyDefinition(int code, String caption, HotkeyGroup group, Class<? extends HotkeyAction> actionClass,
	        SelectorFeature selector) {
		this(code, caption, group, actionClass, selector, ApplicationMode.TRADING);
	}

	/**
	 * label holds the translated caption for display, while text keeps the raw caption so the copy
	 * constructor can translate it again. extraClasses stays null when none are given, and matches
	 * depends on that null.
	 */
	public HotkeyDefinition(int code, String caption, HotkeyGroup group, Class<? extends HotkeyAction> actionClass, SelectorFeature selector, ApplicationMode mode, Class<?>... extraClasses) {
		this.code = code;
		this.label = Language.translate(caption);
		this.text = caption;
		this.group = group;
		this.actionClass = actionClass;
		this.selector = selector;
		this.mode = mode;
		if(extraClasses != null && extraClasses.length > 0)
			this.extraClasses = ErrorLog.toSet(extraClasses);
		// Registration runs on every construction, including copies made by the protected copy
		// constructor.
		SelectorRegistry.register(actionClass, selector);
	}

	/**
	 * Copies by running the full constructor again with the raw caption; the extra class set is
	 * turned back into an array, or null when the source has none.
	 */
	protected HotkeyDefinition(HotkeyDefinition def) {
		this(def.getCode(), def.getText(), def.getGroup(), def.getActionClass(), def.getSelector(), def.mode,
				def.extraClasses == null ? null : def.extraClasses.toArray(new Class<?>[0]));
	}

	protected HotkeyDefinition() {
	}

	/**
	 * Needs an accessible no-argument constructor on the action class; any failure is logged and
	 * null is returned, so callers must handle null.
	 */
	public HotkeyAction createAction() {
		try {
			return actionClass.newInstance();
		} catch (Exception e) {
			ErrorLog.error( "Can't create hotkey", e);
		}
		return null;
	}

	/**
	 * The main class is compared by identity; extra classes are checked by set membership.
	 */
	public boolean matches(Class<? extends HotkeyAction> actionClass) {
		if(this.actionClass == actionClass)
			return true;
		if(extraClasses == null)
			return false;
		if(extraClasses.contains(actionClass))
			return true;
		return false;
	}

	@Override
	public String toString() {
		return getLabel();
	}
}

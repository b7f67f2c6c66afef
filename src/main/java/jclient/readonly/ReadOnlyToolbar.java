/*
 * Toolbar panel with a single toggle button, shown only while read-only mode is active. It
 * registers a read-only listener that shows or hides it, a click listener that switches mode, and
 * a font listener that restyles the button; destroy unregisters the read-only and font listeners.
 */
package jclient.readonly;

import feature.font.FontType;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.FontListener;

import trader.common.FontUtil;

import trader.common.tag.TimeTagLabels;

import obtator.jclient.readonly.ReadOnlyListener;
import obtator.jutils.ExceptionCauses;
import obtator.trader.common.DerivativeManagerHolder;

public class ReadOnlyToolbar extends JPanel implements DerivativeManagerHolder {
	private static final FontType toolbarFont = FontType.MAIN_TOOLBAR;
	private final JButton button = new JButton(TimeTagLabels.READ_ONLY_TOGGLE.getLabel());
	/**
	 * The same instance must reach removeListener in destroy, so it is kept in a field.
	 */
	private final ReadOnlyListener visibilityListener = new ToolbarVisibilityListener(this);
	private final FontListener fontListener;

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	public ReadOnlyToolbar() {
		boolean branchFlag = ReadOnlyManager.branchFlag;

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setOpaque(false);

		add(FontUtil.createGap());
		add(this.button);
		add(FontUtil.createGap());

		// Initial visibility comes from the current mode; later changes arrive through the
		// listener.
		setVisible(ReadOnlyManager.isReadOnly());
		ReadOnlyManager.addListener(this.visibilityListener);
		this.button.addActionListener(new ToggleActionListener(this));

		this.fontListener = new ToolbarFontListener(this);
		getClient().getFontManager().addFontListener(toolbarFont, this.fontListener);

		if (ExceptionCauses.counter != 0)
			ReadOnlyManager.branchFlag = (branchFlag ? false : true);
	}

	@Override
	public void destroy() {
		ReadOnlyManager.removeListener(this.visibilityListener);
		getClient().getFontManager().removeFontListener(toolbarFont, this.fontListener);
	}

	/**
	 * Lets the font listener restyle the button.
	 */
	static JButton buttonOf(ReadOnlyToolbar toolbar) {
		return toolbar.button;
	}
}

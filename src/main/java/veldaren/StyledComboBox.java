/*
 * A combo box preset with the sidecar foreground and background colors, a one-pixel border colored
 * from "SidecarComboBox.border", and a plain BasicComboBoxUI. The no-argument constructor starts
 * with an empty DefaultComboBoxModel.
 */
package veldaren;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.plaf.basic.BasicComboBoxUI;

import jutils.IconKind;

/**
 * Sets up the colors, border and UI of the dropdown.
 *
 */
@SuppressWarnings("serial")
public class StyledComboBox<X> extends ThemedComboBox<X> {
	public StyledComboBox() {
		this(new DefaultComboBoxModel<X>());
	}

	public StyledComboBox(ComboBoxModel<X> model) {
		super(model);
		this.setForeground(IconKind.COMBO_FOREGROUND);
		this.setBackground(IconKind.COMBO_BACKGROUND);
		this.setBorder(new MatteBorder(1, 1, 1, 1, UIManager.getColor("SidecarComboBox.border")));
		// Replaces the look-and-feel UI. A later updateUI call, such as on a look-and-feel change,
		// would reinstall it.
		this.setUI(new BasicComboBoxUI() {
		});
	}
}

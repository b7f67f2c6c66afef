/*
 * A transparent button with a preferred size of 12 by 12, labelled with the SIDECAR action text
 * and painted by SidecarIconButtonUI.
 */
package veldaren.sidecar;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

import trader.common.ActionKeys;

public class SidecarButton extends JButton {
	public SidecarButton() {
		super(ActionKeys.SIDECAR.text());
		this.setUI(new SidecarIconButtonUI(this, null));
		
		setPreferredSize(new Dimension(12, 12));
		setBorder(new EmptyBorder(8, 0, 5, 0));
		setBorder(new EmptyBorder(8, 0, 5, 0));
		setOpaque(false);
	}
}

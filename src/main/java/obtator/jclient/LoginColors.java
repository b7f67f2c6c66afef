/*
 * Chooses login window background colours from the current theme and pushes one colour down a
 * component tree, stopping at component types that isPaintable rejects.
 */
package obtator.jclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import obtator.veldaren.plaf.ThemeProvider;

class LoginColors {
	private LoginColors() {
	}

	private static final Color HIGHLIGHT_COLOR = new Color(68, 1, 1);

	private static final Color DEFAULT_COLOR = new Color(168, 129, 129);

	/**
	 * With true, the result is the fixed highlight colour under the classic theme and
	 * DEFAULT_COLOR under any other theme; with false, it is the theme's own background colour.
	 */
	static final Color colorFor(final boolean usePrimaryClientId) {
		if (usePrimaryClientId) {
			return highlightColor();
		} else {
			return defaultColor();
		}
	}

	private static final Color highlightColor() {
		return ThemeProvider.isClassicTheme() ? HIGHLIGHT_COLOR : DEFAULT_COLOR;
	}

	private static Color defaultColor() {
		return ThemeProvider.getTheme().getBackgroundColor();
	}

	/**
	 * A component that fails isPaintable is skipped together with all of its children. For
	 * example, a JButton inside a JPanel keeps its own background, and nothing below it is
	 * visited.
	 */
	static final void applyBackground(Component component, Color color) {
		if (!isPaintable(component)) {
			return;
		}
		component.setBackground(color);
		if (component instanceof Container) {
			for (Component c : ((Container) component).getComponents()) {
				applyBackground(c, color);
			}
		}
	}

	/**
	 * Every JComponent is a Container, so plain AWT components always fail. Among JComponents only
	 * the five listed types pass, while containers that are not JComponents, such as windows,
	 * pass.
	 */
	private static boolean isPaintable(Component component) {
		if (component instanceof SimulatedBanner) {
			return false;
		} else if (component instanceof Container) {
			if (!(component instanceof JComponent)) {
				return true;
			} else if (component instanceof JRootPane ||
					component instanceof JLayeredPane ||
					component instanceof JPanel ||
					component instanceof JCheckBox ||
					component instanceof JLabel) {
				return true;
			}
		}
		return false;
	}
}

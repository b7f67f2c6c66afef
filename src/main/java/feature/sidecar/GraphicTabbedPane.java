/*
 * Tabbed pane whose UI paints the selected tab in the accent colour, and every other tab and the
 * content area in the background colour.
 */
package feature.sidecar;

import java.awt.Color;

import javax.swing.JTabbedPane;

import veldaren.GraphicTabPaneUI;

import jutils.IconKind;

/**
 * Customize tab pane
 *
 */
class GraphicTabbedPane extends JTabbedPane {

	GraphicTabbedPane() {
		this.setBackground(IconKind.BACKGROUND);
		// The overrides ignore the tab index, so every tab gets the same pair of colours.
		GraphicTabPaneUI ui = new GraphicTabPaneUI(GraphicTabPaneUI.DEFAULT_STYLE) {
			@Override
			protected Color getSelectedTabColor(int index) {
				return IconKind.ACCENT;
			}

			@Override
			protected Color getTabColor(int index) {
				return IconKind.BACKGROUND;
			}

			@Override
			protected Color getContentBackground() {
				return IconKind.BACKGROUND;
			}
		};
		this.setUI(ui);
	}
}

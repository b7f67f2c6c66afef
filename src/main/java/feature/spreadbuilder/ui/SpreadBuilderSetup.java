package feature.spreadbuilder.ui;

import feature.desktop.DesktopWindowState;
import feature.font.FontType;
import feature.spreadbuilder.OptionSpreadContent;
import feature.spreadbuilder.SpreadBuilder;
import feature.spreadbuilder.SpreadBuilderState;

import java.awt.Component;

import trader.tab.MultiTabFrame;

/**
 * What a Spread Builder window is opened with: the component it opens from, the content it
 * shows, its frame, the builder's state and model, its font and its saved placement.
 */
class SpreadBuilderSetup {
	final Component owner;
	final OptionSpreadContent source;
	final MultiTabFrame frame;
	final SpreadBuilderState controller;
	final SpreadBuilder model;
	final FontType fontType;
	final DesktopWindowState state;

	SpreadBuilderSetup(Component owner, OptionSpreadContent source, MultiTabFrame frame, SpreadBuilderState controller,
			SpreadBuilder model, FontType fontType, DesktopWindowState state) {
		this.owner = owner;
		this.source = source;
		this.frame = frame;
		this.controller = controller;
		this.model = model;
		this.fontType = fontType;
		this.state = state;
	}
}

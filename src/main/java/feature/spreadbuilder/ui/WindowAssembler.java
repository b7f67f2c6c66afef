package feature.spreadbuilder.ui;

import feature.desktop.DesktopWindowState;
import feature.font.FontType;
import feature.spreadbuilder.OptionSpreadContent;
import feature.spreadbuilder.SpreadBuilder;
import feature.spreadbuilder.SpreadBuilderState;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import jclient.MarketDataContract;

import trader.extendedentry.attached.AttachedFonts;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;

/**
 * Builds a Spread Builder window: the builder's view becomes the frame's tab and shows the
 * builder's combo table, in the window's font; the builder takes the first contract of the
 * content, and the frame stands where it was saved, else over the component that it is opened
 * from.
 */
final class WindowAssembler {

	private WindowAssembler() {
	}

	static void assemble(Component owner, OptionSpreadContent source, MultiTabFrame frame, SpreadBuilderState controller,
			SpreadBuilder model, FontType fontType, DesktopWindowState state) {
		SpreadBuilderView view = controller.getView();
		frame.addTab(view, TabPlacement.DEFAULT);
		frame.applyTabSettings(view.getTabSettings());
		frame.refreshTabs();
		view.onAttached(frame);
		final SpreadBuilderContainer content = new SpreadBuilderContainer(model);
		view.add(content, BorderLayout.CENTER);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				content.destroy();
			}
		});
		frame.setFont(AttachedFonts.forType(fontType));
		frame.setStatusText("");

		List<MarketDataContract> contracts = source.getContracts();
		if (!contracts.isEmpty()) {
			model.setContract(contracts.get(0));
		}

		Rectangle bounds = state == null ? null : state.getBounds();
		if (bounds != null) {
			frame.setLocation(bounds.getLocation());
		} else {
			// Centred over the owner at the size that the content asks for.
			frame.setSize(frame.getPreferredSize());
			frame.setLocationRelativeTo(owner);
		}
	}
}

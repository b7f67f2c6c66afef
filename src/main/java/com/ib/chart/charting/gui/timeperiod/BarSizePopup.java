/*
 * Builds the drop-down window shown under a chart panel: a vertical stack of up to three rows for
 * bar or candle size, time period and extras, each an EntryRow around a section. Showing the
 * window places it under the chart panel and registers it as an application-wide AWT listener for
 * mouse and key events. Hiding it removes the listener and resets the panel's click mode. While it
 * is shown, eventDispatched hides it on Escape inside it, or on a press outside it, its hosts and
 * attached popups. Sections report their open panel through setActivePanel, so only one stays
 * active, and closeAll releases all three sections before disposing.
 */
package com.ib.chart.charting.gui.timeperiod;

import com.ib.chart.ChartContainer;
import com.ib.chart.charting.ChartPanel;
import com.ib.chart.charting.ChartView;
import com.ib.chart.charting.gui.PopupHost;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import ji18n.Language;

import trader.common.FontUtil;

import trader.common.tag.TimeTagLabels;

import trader.workspace.predefined.WindowPositioner;

/**
 * Popup window with the bar/candle size, time period and extra option sections.
 */
public final class BarSizePopup extends ChartWindow implements AWTEventListener {
	private final ChartPanel chartPanel;
	private final ChartContainer chart;
	private final PeriodSelectorPanel  barSizeSection;
	private final TimePeriodSection     timePeriodSection;
	private final ExtraSection        extraSection;

	/**
	 * Holds the one section panel that is currently active; setActivePanel swaps it and
	 * deactivates the one it replaces.
	 */
	private final AtomicReference<PopupPanel> activePanel = new AtomicReference<PopupPanel>(null);

	/** Chartpanel associated with this popup */
	public ChartPanel getChartPanel() {
		return chartPanel;
	}

	ChartContainer getChart() {
		return chart;
	}

	@Override
	ChartView getChartView() {
		return chart;
	}
	
	public BarSizePopup(final ChartContainer chart, final ChartPanel chartPanel, final Window owner) {
		super(FontUtil.getOwnerWindow((Component) owner));
		
		this.chart = chart;
		this.chartPanel = chartPanel;

		setLayout(new BorderLayout());

		final JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		barSizeSection = new PeriodSelectorPanel(this);
		barSizeSection.setBorder(BorderFactory.createMatteBorder(4, 0, 0, 0, ThemeConstants.BAR_SIZE_COLOR));
		// The first row's title follows the chart style: candle size for candle charts, bar size
		// otherwise.
		String text = ThemeConstants.isCandleChart(chartPanel) ? Language.getText("Candle_Size") : Language.getText("Bar_Size");
		EntryRow row = new EntryRow(barSizeSection, text, barSizeSection.getColors().getShadowColor());
		// Each matte border leaves out an edge that a neighbouring row already draws: no bottom on
		// the bar-size row and no top on the extras row. The time-period row has all four edges,
		// so stacked rows show single lines.
		row.setBorder(BorderFactory.createMatteBorder(1, 1, 0, 1, ThemeConstants.BORDER_COLOR));

		// The bar-size row is always built but is added only when bar settings are unlocked and
		// the section has an active period; otherwise the stack starts with the time-period row.
		if (!getChartPanel().getChartState().getBarSettings().isLocked() && barSizeSection.hasActivePeriod())
			panel.add(row);

		timePeriodSection = new TimePeriodSection(this);
		timePeriodSection.setBorder(BorderFactory.createMatteBorder(4, 0, 0, 0, ThemeConstants.TIME_PERIOD_COLOR));
		row = new EntryRow(timePeriodSection, Language.getText("Time_Period2"), timePeriodSection.getColors().getShadowColor());
		row.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, ThemeConstants.BORDER_COLOR));

		panel.add(row);
		
		extraSection = new ExtraSection(this);
		extraSection.setBorder(BorderFactory.createMatteBorder(4, 0, 0, 0, ThemeConstants.EXTRA_COLOR));
		row = new EntryRow(extraSection, TimeTagLabels.EXTRAS.getLabel(), extraSection.getColors().getShadowColor());
		row.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, ThemeConstants.BORDER_COLOR));
		
		// The extras row is added only when the chart state has extra options, so the smallest
		// window holds just the time-period row.
		if(getChartPanel().getChartState().hasExtraOptions()) {
			panel.add(row);
		}
		add(panel, BorderLayout.CENTER);
		// The window is sized to whichever rows were actually added.
		pack();
	}

	/**
	 * The active panel, the GUI one, can be only one.
	 */
	synchronized void setActivePanel(final PopupPanel panel) {
		// getAndSet swaps atomically. Passing the panel that is already active returns without
		// deactivating it, and when nothing was active before, nothing is deactivated.
		PopupPanel old = activePanel.getAndSet(panel);
		if (old == panel)
			return;

		if (old != null)
			old.deactivate();
	}

	/**
	 * Releases each section's popups, periods and extras before disposing the window itself.
	 */
	public void closeAll() {
		barSizeSection.disposePopups();
		timePeriodSection.releaseTimePeriods();
		extraSection.releaseExtras();
		dispose();
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		// Only presses count; releases, moves and typed keys pass through without effect.
		final int eventId = event.getID();
		if (!(eventId == MouseEvent.MOUSE_PRESSED || eventId == KeyEvent.KEY_PRESSED)) {
			return;
		}

		final Object caller = event.getSource();
		if (!(caller instanceof Component))
			return;
		final Component component = (Component) caller;

		// Escape is handled first and hides the window only when the key press comes from inside
		// this window.
		boolean escPressed = (event instanceof KeyEvent) && ((KeyEvent)event).getKeyCode() == KeyEvent.VK_ESCAPE;

		// True for presses on this window or on any component inside it. Such presses never close
		// the window through the final check; only Escape does.
		final boolean hidePopup = component == this || SwingUtilities.getAncestorOfClass(JWindow.class, component) == this;
		// Presses inside a PopupHost or an AttachedPopup also keep the window open, so the side
		// lists stay usable.
		final boolean hostIsSource = (component instanceof PopupHost) || SwingUtilities.getAncestorOfClass(PopupHost.class, component) != null;
		final boolean attachedPopupIsSource = (component instanceof AttachedPopup) || SwingUtilities.getAncestorOfClass(AttachedPopup.class, component) != null;

		if(escPressed && hidePopup) {
			setVisible(false);
		}
		
		// Down arrow on the chart panel's trigger component is exempt from closing the window.
		boolean downPressed = (event.getSource() == chartPanel.getTriggerComponent())
				&& ((event instanceof KeyEvent) && ((KeyEvent)event).getKeyCode() == KeyEvent.VK_DOWN);
		
		// A mouse press on the trigger component is exempt as well.
		boolean chartParentShown = event.getSource() == chartPanel.getTriggerComponent() && eventId == MouseEvent.MOUSE_PRESSED;
		
		// Any other press closes the window. For example, a click in an unrelated window matches
		// none of the six exemptions and calls setVisible(false).
		if (component != chartPanel.getAnchorComponent()
				&& !hidePopup
				&& !hostIsSource
				&& !attachedPopupIsSource
				&& !chartParentShown
				&& !downPressed) {
			setVisible(false);
		}
	}

	@Override
	public void setVisible(boolean show) {
		// The window is never shown while the chart panel is off screen, because
		// getLocationOnScreen needs a showing component.
		show = (show && chartPanel.isShowing());
		if (show) {
			// Set the location of this window right underneath the chartpanel.
			Point leftTopOnScreen = chartPanel.getLocationOnScreen();
			// Example: a panel at (100, 50) with height 30 puts the window's top-left corner at
			// (100, 80).
			Point location = new Point(leftTopOnScreen.x, leftTopOnScreen.y + (int)chartPanel.getSize().getHeight());
			setLocation(location);

			// From here on, application-wide mouse and key events reach eventDispatched until the
			// window is hidden.
			Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);

			// keepOnScreen runs after setLocation, so it can move the window back inside the
			// screen from the computed spot.
			WindowPositioner.keepOnScreen(this);
			
		} else {
			// The listener is also removed when a show request was turned down because the panel
			// was not showing.
			Toolkit.getDefaultToolkit().removeAWTEventListener(this);

			// Make sure there will be no residue click mode
			chartPanel.resetClickMode();
		}

		super.setVisible(show);
	}

}

package com.ib.chart.charting.gui.timeperiod;

import com.ib.chart.charting.ChartView;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import trader.workspace.predefined.WindowPositioner;

/**
 * The period popup of a chart: the saved periods below the component that opened it. A press
 * outside the popup and its attached lists, or Escape, closes it; closed, it is disposed.
 */
final class ChartWindow extends JWindow implements AWTEventListener {
	private final ChartView chartView;
	private final PeriodSelectorPanel selector;
	private PeriodPopupContent activeSelector;

	ChartWindow(ChartView chartView, Window owner) {
		super(owner);
		this.chartView = chartView;
		setLayout(new BorderLayout());
		selector = new PeriodSelectorPanel(this);
		selector.setBorder(BorderFactory.createMatteBorder(4, 1, 1, 1, ThemeConstants.BAR_SIZE_COLOR));
		add(selector, BorderLayout.CENTER);
		pack();
	}

	ChartView getChartView() {
		return chartView;
	}

	/**
	 * The list whose popup shows; the list it replaces closes its popup.
	 */
	void setActiveSelector(PeriodPopupContent content) {
		PeriodPopupContent old = activeSelector;
		activeSelector = content;
		if (old != null && old != content) {
			old.close();
		}
	}

	void showBelow(Component anchor) {
		Point corner = anchor.getLocationOnScreen();
		setLocation(corner.x, corner.y + anchor.getHeight());
		setVisible(true);
	}

	@Override
	public void setVisible(boolean show) {
		if (show) {
			Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
			WindowPositioner.keepOnScreen(this);
			super.setVisible(true);
			return;
		}
		Toolkit.getDefaultToolkit().removeAWTEventListener(this);
		setActiveSelector(null);
		super.setVisible(false);
		selector.disposePopups();
		dispose();
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		if (!isVisible() || !(event.getSource() instanceof Component)) {
			return;
		}
		Component source = (Component) event.getSource();
		boolean inside = SwingUtilities.getWindowAncestor(source) == this || source == this
				|| source instanceof AttachedPopup || SwingUtilities.getAncestorOfClass(AttachedPopup.class, source) != null;
		if (event.getID() == KeyEvent.KEY_PRESSED && ((KeyEvent) event).getKeyCode() == KeyEvent.VK_ESCAPE
				|| event.getID() == MouseEvent.MOUSE_PRESSED && !inside) {
			setVisible(false);
		}
	}
}

/*
 * A layered pane that shows a histogram view built from a config, with a label for error or info
 * messages drawn above it. The constructor builds the layout first and then creates a controller,
 * which keeps the pane hidden until setActive(true) shows it at the config width. showResponse
 * either shows a message and closes the view, or passes the response to the view. A change event
 * from the view's sidecar tells the model its data changed and repaints the view.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.histogram.HistogramViews;

import cybezo.ScanHistogramView;

import veldaren.sidecar.SidecarWindow;

import jutils.ErrorLog;

import scanner.histogram.ScanHistogramResponse;

public class HistogramPane extends JLayeredPane {
	private ScanHistogramView histogramView;

	private HistogramPaneController controller;

	private final HistogramConfig config;

	private final JLabel label = new JLabel();

	public ScanHistogramView getHistogramView() {
		return this.histogramView;
	}
	
	/**
	 * Order matters: buildLayout creates histogramView, which the controller's setActive later
	 * repaints, and the pane then starts hidden.
	 */
	public HistogramPane(HistogramConfig config) {
		this.config = config;
		this.buildLayout();
		this.controller = new HistogramPaneController(this.config.getWidth(), this);
		this.setVisible(false);
	}
	
	/**
	 * reset hides the pane first, so setActive(false) leaves it hidden and setActive(true) shows
	 * it again from a hidden state.
	 */
	public void setActive(boolean active) {
		this.controller.reset();
		this.controller.setActive(active);
	}

	public void repaintView() {
		this.histogramView.getView().repaint();
	}
	
	/**
	 * This method builds the layout for the histogram sidecar panel
	 */
	private void buildLayout() {
		JPanel panelNorth = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
				
		Component histogram = this.createView();
		panelNorth.add(histogram);
		
		// The preferred size is square, width by width, while the view inside it is width by
		// height.
		this.setPreferredSize(new Dimension(this.config.getWidth(), this.config.getWidth()));
		this.add(panelNorth, DEFAULT_LAYER);
		
		panelNorth.setLocation(0, 0);
		panelNorth.setSize(this.config.getWidth(), this.config.getWidth());

		this.label.setLayout(new BorderLayout());
		this.label.setHorizontalAlignment(SwingConstants.CENTER);
		this.label.setVerticalTextPosition(SwingConstants.CENTER);
		
		this.label.setFont(SidecarWindow.BASE_FONT.deriveFont(15f));
		// On POPUP_LAYER the label paints above the histogram panel, which sits on DEFAULT_LAYER.
		this.add(this.label, JLayeredPane.POPUP_LAYER);
	}
	
	private Component createView() {
		this.histogramView = HistogramViews.create(this.config.getModel(), this.config.getSettings(), this.config.getColors(), this.config.getOptions());
		this.histogramView.getView().setPreferredSize(new Dimension(this.config.getWidth(), this.config.getHeight()));
		this.histogramView.getView().addMouseListener(new FocusOnPressListener(this));
		this.histogramView.getSidecar().addListener(new HistogramViewListener(this));
		
		return this.histogramView.getView();
	}

	public void showResponse(ScanHistogramResponse response) {
		// Error text takes priority; the info text is used only when the error text is empty.
		String toSet = response.getErrorText();

		if (ErrorLog.isEmpty(toSet)) {
			toSet = response.getInfoText();
		}
		
		this.setLabelText(toSet);

		// A message replaces the histogram
		if (!ErrorLog.isEmpty(toSet)) {
			this.histogramView.close();
			return;
		}
		this.histogramView.onHistogramResponse(response);
	}
	
	/**
	 * An empty message sets the label text to null, which clears it. The bounds start 15 px in, so
	 * with a width of 300 the label spans x 15 to 300.
	 */
	private void setLabelText(String toSet) {
		if (ErrorLog.isEmpty(toSet)) {
			toSet = null;
		} else {
			toSet = ErrorLog.toHtml(toSet);
		}

		this.label.setText(toSet);
		this.label.setBounds(15, 0, this.config.getWidth() - 15, this.config.getHeight());
	}

	static ScanHistogramView histogramViewOf(HistogramPane pane) {
		return pane.histogramView;
	}

	static HistogramConfig configOf(HistogramPane pane) {
		return pane.config;
	}

	/**
	 * Shows the pane while it is active, at its width, and hides it while it waits for data.
	 */
	private static final class HistogramPaneController {
		private final int width;
		private final HistogramPane pane;

		HistogramPaneController(int width, HistogramPane pane) {
			this.width = width;
			this.pane = pane;
		}

		/** Hides the pane until it is made active again. */
		void reset() {
			pane.setVisible(false);
		}

		void setActive(boolean active) {
			pane.setVisible(active);
			if (active) {
				// The height comes from the preferred size that buildLayout set to the width, so a
				// width of 250 gives a 250 by 250 pane.
				pane.setSize(width, pane.getPreferredSize().height);
				pane.repaintView();
			}
			// The parent is revalidated so its layout picks up the change in visibility. This is
			// skipped while the pane has no parent.
			if (pane.getParent() != null) {
				pane.getParent().revalidate();
			}
		}
	}

	/**
	 * Hands a range that the user selected on the histogram to the pane's handler.
	 */
	private static final class HistogramViewListener implements ChangeListener {
		private final HistogramPane owner;

		HistogramViewListener(HistogramPane owner) {
			this.owner = owner;
		}

		@Override
		public void stateChanged(ChangeEvent event) {
			// The model is told its data changed before the repaint, so the repaint draws the new
			// state.
			owner.config.getModel().onDataChanged(true);
			owner.repaintView();
		}
	}
}

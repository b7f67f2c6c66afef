package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContentPanel;
import com.ib.chart.gui.SubChartContentPanel.ObservableProperty;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyVetoException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

import belvalio.chart.TileStyle;

import jutils.ValueListener;

/**
 * Shows every panel of the active list at once, each in an internal frame, tiled in the manager's
 * tile style; iconified frames are left out of the tiles. Every panel that is not iconified is
 * subscribed.
 */
class TiledSubChartView extends SubChartView {
	private final JDesktopPane desktop = new JDesktopPane();
	private final Map<ChartContentPanel, JInternalFrame> frames = new LinkedHashMap<ChartContentPanel, JInternalFrame>();
	private final InternalFrameHandler frameHandler = new InternalFrameHandler(this, null);
	private final ValueListener<ChartContentPanel> titleListener = new ValueListener<ChartContentPanel>() {
		@Override
		public void valueChanged(ChartContentPanel content) {
			JInternalFrame frame = frames.get(content);
			if (frame != null)
				frame.setTitle(content.getModel().getDisplayInfo().getTitle());
		}
	};

	public TiledSubChartView(SubChartManager owner) {
		super(owner, true);
		desktop.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				updateLayout();
			}
		});
	}

	@Override
	public JComponent getComponent() {
		return desktop;
	}

	@Override
	public void addContent(ChartContentPanel content) {
		if (frames.containsKey(content))
			return;
		JInternalFrame frame = new JInternalFrame(content.getModel().getDisplayInfo().getTitle(), true, true, true, true);
		frame.setContentPane(content);
		frame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		frames.put(content, frame);
		desktop.add(frame);
		frame.setVisible(true);
		frame.addInternalFrameListener(frameHandler);
		content.addPropertyListener(ObservableProperty.CONTRACT, titleListener);
		updateLayout();
	}

	@Override
	public void selectContent(ChartContentPanel selected, ChartContentPanel next) {
		subscribe();
		JInternalFrame frame = frames.get(next);
		if (frame != null && !frame.isSelected()) {
			try {
				frame.setSelected(true);
			}
			catch (PropertyVetoException e) {
				// the frame keeps its state
			}
		}
	}

	@Override
	public void removeContent(ChartContentPanel content) {
		content.removePropertyListener(ObservableProperty.CONTRACT, titleListener);
		JInternalFrame frame = frames.remove(content);
		if (frame == null)
			return;
		frame.removeInternalFrameListener(frameHandler);
		frame.setContentPane(new JPanel());
		frame.dispose();
		desktop.remove(frame);
		updateLayout();
	}

	@Override
	public String getViewName() {
		return "tiled";
	}

	@Override
	public void subscribe() {
		for (ChartContentPanel content : getActive()) {
			if (!content.getModel().isIconified())
				content.subscribe();
		}
	}

	@Override
	public void desubscribe() {
		for (ChartContentPanel content : getActive()) {
			content.desubscribe();
		}
	}

	/**
	 * Tiles the frames that are not iconified over the desktop: one above the other, side by side,
	 * or in a grid of about as many columns as rows.
	 */
	@Override
	public void updateLayout() {
		Dimension size = desktop.getSize();
		int n = 0;
		for (JInternalFrame frame : frames.values()) {
			if (!frame.isIcon())
				n++;
		}
		if (n == 0 || size.width <= 0 || size.height <= 0)
			return;
		TileStyle style = getOwner().getTileStyle();
		int columns = style == TileStyle.VERTICAL ? 1 : style == TileStyle.HORIZONTAL ? n : (int) Math.ceil(Math.sqrt(n));
		int rows = (n + columns - 1) / columns;
		int width = size.width / columns;
		int height = size.height / rows;
		int i = 0;
		for (JInternalFrame frame : frames.values()) {
			if (frame.isIcon())
				continue;
			frame.setBounds((i % columns) * width, (i / columns) * height, width, height);
			i++;
		}
		desktop.revalidate();
		desktop.repaint();
	}

	static ChartContentPanel getContent(TiledSubChartView controller, JInternalFrame frame) {
		for (Map.Entry<ChartContentPanel, JInternalFrame> entry : controller.frames.entrySet()) {
			if (entry.getValue() == frame)
				return entry.getKey();
		}
		return null;
	}
}

package feature.futtermstruct.chart;

import java.awt.Font;

import javax.swing.JComponent;

import veldaren.wintab.ModelEvent;

/**
 * The term structure chart of a window: two plots of the prices per date.
 */
public final class FutTermChart implements ChartView {
	private final HistoryChartView view = new HistoryChartView();

	@Override
	public JComponent getComponent() {
		return view.getComponent();
	}

	@Override
	public void onEvent(ModelEvent event) {
		view.onEvent(event);
	}

	public void setFont(Font font) {
		HistoryChartView.updateFont(view, font);
	}

	@Override
	public void destroy() {
		view.destroy();
	}
}

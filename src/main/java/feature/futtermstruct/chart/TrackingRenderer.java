package feature.futtermstruct.chart;

import com.ib.chart.renderer.SelectedCategoryRenderer;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * Draws the items of the category under the crosshair twice as large.
 */
final class TrackingRenderer extends SelectedCategoryRenderer {
	private static final long serialVersionUID = 1L;

	private final transient HistoryChartView view;

	TrackingRenderer(HistoryChartView view) {
		this.view = view;
	}

	@Override
	protected Shape getSelectedItemShape(int row, int column) {
		return AffineTransform.getScaleInstance(2, 2).createTransformedShape(super.getSelectedItemShape(row, column));
	}

	@Override
	public String toString() {
		return "TrackingRenderer of " + view.getClass().getSimpleName();
	}
}

package feature.futtermstruct.chart;

import com.ib.jolt.util.Destroyable;

import javax.swing.JComponent;

import veldaren.wintab.WintabCallback;

/**
 * A chart of the term structure model: it follows the model's events and shows itself in its
 * component.
 */
public interface ChartView extends WintabCallback, Destroyable {
	JComponent getComponent();
}

package feature.volatilitylab.volatilityprofiletool;

import com.ib.jolt.ref.VolUnitConverter;
import com.ib.jolt.ref.Volatility.VolUnit;

import feature.volatilitylab.base.SeriesChartData;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.SortedMap;

import javax.swing.JPanel;

import jclient.AppContext;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * The curves of a volatility profile by days out, each in its series' color.
 */
public class VolatilityProfileChart extends JPanel {
	private static final long serialVersionUID = 1L;

	private final XYSeriesCollection m_dataset = new XYSeriesCollection();
	private final JFreeChart m_chart = ChartFactory.createXYLineChart(null, "Days", "Volatility", m_dataset,
			PlotOrientation.VERTICAL, true, true, false);

	public VolatilityProfileChart() {
		super(new BorderLayout());
		add(new ChartPanel(m_chart), BorderLayout.CENTER);
	}

	/**
	 * Shows the curves of the data, per business day while the volatility period is daily business
	 * days and yearly otherwise; no data shows none.
	 */
	public void show(SeriesChartData<String, Integer, Double> data) {
		m_dataset.removeAllSeries();
		if (data == null) {
			return;
		}
		VolUnit unit = AppContext.getInstance().getUserSettings().isBusinessDaysVolatility() ? VolUnit.PerTradingDay : VolUnit.PerYear;
		for (Map.Entry<String, SortedMap<Integer, Double>> curve : data.getValues().entrySet()) {
			XYSeries series = new XYSeries(curve.getKey());
			for (Map.Entry<Integer, Double> point : curve.getValue().entrySet()) {
				series.add(point.getKey().doubleValue(), VolUnitConverter.convert(point.getValue(), VolUnit.PerYear, unit));
			}
			m_dataset.addSeries(series);
			if (data.getColor(curve.getKey()) != null) {
				m_chart.getXYPlot().getRenderer().setSeriesPaint(m_dataset.getSeriesCount() - 1, data.getColor(curve.getKey()));
			}
		}
	}
}

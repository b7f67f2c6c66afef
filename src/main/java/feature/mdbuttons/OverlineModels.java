package feature.mdbuttons;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.table.TableModel;

import jccp.MarketDataType;

import jclient.record.KeepAlivePreference;

import jtable.overline.OverlineComponent;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

/**
 * Makes the overline models of tables: each keeps one overline per row, showing the market data
 * of the row's contract of the given type.
 */
public final class OverlineModels {

	private OverlineModels() {
	}

	/**
	 * @param fauxData whether the overlines may show simulated data; such a model makes no
	 *            overline for the data type that excludes it
	 */
	public static <R> OverlineModel<R> create(final OverlineDataType dataType, final MarketDataType marketDataType,
			final KeepAlivePreference keepAlive, final boolean fauxData) {
		return new OverlineModel<R>() {
			private final Map<R, OverlineComponent> m_overlines = new HashMap<R, OverlineComponent>();

			@Override
			public OverlineComponent findOverline(TableModel model, R row) {
				return m_overlines.get(row);
			}

			@Override
			public OverlineComponent createOverline(TableModel model, R row) {
				if (fauxData && dataType == OverlineDataType.NO_FAUX_DATA) {
					return null;
				}
				OverlineComponent overline = new Overline(marketDataType, keepAlive);
				m_overlines.put(row, overline);
				return overline;
			}

			@Override
			public void removeOverline(R row) {
				m_overlines.remove(row);
			}
		};
	}

	/** The label placed over a row; it names the market data it shows until the data arrives. */
	private static final class Overline extends JLabel implements OverlineComponent {
		private static final long serialVersionUID = 1L;

		Overline(MarketDataType marketDataType, KeepAlivePreference keepAlive) {
			setToolTipText(marketDataType + " (" + keepAlive + ")");
		}
	}
}

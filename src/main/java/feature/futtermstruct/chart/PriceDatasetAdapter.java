package feature.futtermstruct.chart;

import com.ib.chart.data.ReadOnlyCategoryDataset;
import com.ib.jolt.util.Destroyable;

import feature.futtermstruct.model.DataEvent;
import feature.futtermstruct.model.PriceModel;
import feature.volatilitylab.base.CustomDate;

import java.util.List;

import org.jfree.data.UnknownKeyException;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.AbstractDataset;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * Shows a read-only table of prices to a JFreeChart plot: the dates are the series (rows), the
 * instruments the categories (columns). The plot is told of every data event of the model until
 * the adapter is destroyed.
 */
final class PriceDatasetAdapter extends AbstractDataset implements CategoryDataset, WintabCallback, Destroyable {
	private static final long serialVersionUID = 1L;

	private final transient ReadOnlyCategoryDataset<String, CustomDate> data;
	private final transient PriceModel model;

	PriceDatasetAdapter(ReadOnlyCategoryDataset<String, CustomDate> data, PriceModel model) {
		this.data = data;
		this.model = model;
		model.addListener(this);
	}

	@Override
	public void onEvent(ModelEvent event) {
		if (event instanceof DataEvent) {
			fireDatasetChanged();
		}
	}

	@Override
	public void destroy() {
		model.removeListener(this);
	}

	@Override
	public Comparable getRowKey(int row) {
		return data.getRowKeys().get(row);
	}

	@Override
	public int getRowIndex(Comparable key) {
		return data.getRowKeys().indexOf(key);
	}

	@Override
	public List getRowKeys() {
		return data.getRowKeys();
	}

	@Override
	public Comparable getColumnKey(int column) {
		return data.getColumnKeys().get(column);
	}

	@Override
	public int getColumnIndex(Comparable key) {
		return data.getColumnKeys().indexOf(key);
	}

	@Override
	public List getColumnKeys() {
		return data.getColumnKeys();
	}

	@Override
	public Number getValue(Comparable rowKey, Comparable columnKey) {
		int r = getRowIndex(rowKey);
		int c = getColumnIndex(columnKey);
		if (r < 0 || c < 0) {
			throw new UnknownKeyException("unknown key " + rowKey + "/" + columnKey);
		}
		return getValue(r, c);
	}

	@Override
	public int getRowCount() {
		return data.getRowKeys().size();
	}

	@Override
	public int getColumnCount() {
		return data.getColumnKeys().size();
	}

	@Override
	public Number getValue(int row, int column) {
		return data.getValue(data.getRowKeys().get(row), data.getColumnKeys().get(column));
	}
}

package com.ib.nia.omed.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jfree.data.xy.AbstractXYDataset;

import com.ib.nia.omed.model.control.ControlItem;
import com.ib.nia.omed.model.control.HighlightListener;
import com.ib.nia.omed.model.control.SelectionListener;
import com.ib.nia.omed.view.volcurve.CurveRenderer;

import jclient.MarketDataContract;

/**
 * The volatility curve of one contract's options as a chart dataset: series 0 is the fitted curve,
 * the other series hold market points, each as strike and volatility. The strikes are shown as
 * they are or as a percentage of the underlying's price, and the market points can be left out.
 */
public class CurveDataset extends AbstractXYDataset implements ControlItem {
    private static final long serialVersionUID = 1L;

    /** Where a curve comes from: the contract whose options it describes, and the underlying's price. */
    public static final class Source {
        private final String name;
        private final MarketDataContract contract;
        private final double underlyingPrice;

        public Source(String name, MarketDataContract contract, double underlyingPrice) {
            this.name = name;
            this.contract = contract;
            this.underlyingPrice = underlyingPrice;
        }

        public String getName() {
            return name;
        }

        public MarketDataContract getContract() {
            return contract;
        }

        public double getUnderlyingPrice() {
            return underlyingPrice;
        }
    }

    private final Source source;
    private final List<double[][]> series = new ArrayList<>();
    private final List<HighlightListener> highlightListeners = new CopyOnWriteArrayList<>();
    private final List<SelectionListener<CurveDataset>> selectionListeners = new CopyOnWriteArrayList<>();
    private ControlModel.StrikeMode strikeMode = ControlModel.StrikeMode.ABSOLUTE;
    private ControlModel.DisplayMode displayMode = ControlModel.DisplayMode.ALL_POINTS;
    private CurveRenderer renderer;
    private boolean selected;
    private boolean highlighted;

    public CurveDataset(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }

    /** Sets the points of a series, strikes and volatilities of equal length, and redraws. */
    public synchronized void setCurve(int index, double[] strikes, double[] volatilities) {
        while (series.size() <= index) {
            series.add(new double[][] { new double[0], new double[0] });
        }
        series.set(index, new double[][] { strikes.clone(), volatilities.clone() });
        refresh();
    }

    public void setStrikeMode(ControlModel.StrikeMode mode) {
        strikeMode = mode;
    }

    public void setDisplayMode(ControlModel.DisplayMode mode) {
        displayMode = mode;
    }

    /** The renderer that draws this dataset in its plot; the index is the dataset's there. */
    public void setRenderer(CurveRenderer renderer, int index) {
        this.renderer = renderer;
    }

    public CurveRenderer getRenderer() {
        return renderer;
    }

    /** Tells the plots that show the dataset to draw it again. */
    public void refresh() {
        fireDatasetChanged();
    }

    @Override
    public synchronized int getSeriesCount() {
        return displayMode == ControlModel.DisplayMode.CURVE_ONLY ? Math.min(1, series.size()) : series.size();
    }

    @Override
    public Comparable<?> getSeriesKey(int index) {
        return source.getName() + " " + index;
    }

    @Override
    public synchronized int getItemCount(int index) {
        return series.get(index)[0].length;
    }

    @Override
    public synchronized Number getX(int index, int item) {
        double strike = series.get(index)[0][item];
        if (strikeMode == ControlModel.StrikeMode.PERCENT_UNDERLYING && source.getUnderlyingPrice() > 0) {
            return Double.valueOf(strike / source.getUnderlyingPrice() * 100);
        }
        return Double.valueOf(strike);
    }

    @Override
    public synchronized Number getY(int index, int item) {
        return Double.valueOf(series.get(index)[1][item]);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        for (SelectionListener<CurveDataset> listener : selectionListeners) {
            listener.setItemSelected(this, selected);
        }
    }

    public void setHighlighted(boolean highlighted) {
        if (this.highlighted == highlighted) {
            return;
        }
        this.highlighted = highlighted;
        for (HighlightListener listener : highlightListeners) {
            listener.setItemHighlight(this, highlighted);
        }
    }

    public void addHighlightListener(HighlightListener listener) {
        highlightListeners.add(listener);
    }

    public void removeHighlightListener(HighlightListener listener) {
        highlightListeners.remove(listener);
    }

    public void addSelectionListener(SelectionListener<CurveDataset> listener) {
        selectionListeners.add(listener);
    }

    public void removeSelectionListener(SelectionListener<CurveDataset> listener) {
        selectionListeners.remove(listener);
    }

    @Override
    public String toString() {
        return source.getName();
    }
}

package feature.volatilitylab.base;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jutils.ValueHolder;

import org.jfree.data.xy.AbstractXYDataset;

/**
 * The data series of a chart as a JFreeChart dataset. The series are read from the holder at each
 * call, so the chart follows whatever list the holder has now.
 */
public class SeriesCollection<X extends Number & Comparable<X>, Y extends Number, E extends ValueRange<X, Y>, S extends DataSeries<X, Y, ?>>
        extends AbstractXYDataset implements Iterable<S> {

    private final ValueHolder<List<S>> series;

    public SeriesCollection(ValueHolder<List<S>> series) {
        this.series = series;
    }

    private List<S> list() {
        List<S> list = series.get();
        return list == null ? Collections.<S>emptyList() : list;
    }

    @Override
    public int getSeriesCount() {
        return list().size();
    }

    @Override
    public Comparable getSeriesKey(int index) {
        return list().get(index).getName();
    }

    @Override
    public int getItemCount(int index) {
        return list().get(index).size();
    }

    @Override
    public Number getX(int index, int item) {
        return list().get(index).getItem(item).getX();
    }

    @Override
    public Number getY(int index, int item) {
        return list().get(index).getItem(item).getY();
    }

    @Override
    public Iterator<S> iterator() {
        return list().iterator();
    }
}

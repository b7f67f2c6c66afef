/*
 * Keeps a named, painted list of items and answers lookups by x. A subclass turns an x into a
 * probe item and decides which x values are in range. The list is then searched through
 * SortedListUtils for the nearest item, the pair of items on either side, or an entry interpolated
 * between them. Items stay in the order they were added; nothing here sorts them.
 */
package feature.volatilitylab.base;

import java.awt.Paint;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jutils.Bracket;
import jutils.Interpolatable;
import jutils.SortedListUtils;
import jutils.pattern.functor.UnaryFunctor;

public abstract class DataSeries<X extends Number & Comparable<X>, Y extends Number, E extends ValueRange<X, Y> & Interpolatable<E, X>> {
    
    public static final UnaryFunctor<DataSeries<?, ?, ?>, Boolean> SERIES_FILTER = new NonEmptySeriesFilter();
    
    private final String     name;
    private final Paint      paint;
    /**
     * Filled by addItem and addItems and emptied by clearItems. getItems hands subclasses this
     * live list itself, not a copy.
     */
    private final List<E> items = new ArrayList<>(); 
    
    public String getName() {
        return name;
    }
    
    public Paint getPaint() {
        return paint;
    }

    protected List<E> getItems() {
        return items;
    }

    /**
     * Builds the probe item for x that the list searches work with; findEntry gives null when this
     * returns null.
     */
    public abstract E findItemAt(X x);

    /**
     * findItem checks this before any search, so an x outside the range gives null.
     */
    public abstract boolean isInRange(X x);
    
    public DataSeries(String name, Paint paint) {
        this.name = name;
        this.paint = paint;
    }
    
    public void addItem(E item) {
        items.add(item);
    }
    
    public void addItems(Collection<? extends E> list) {
        items.addAll(list);
    }
    
    public void clearItems() {
        items.clear();
    }
    
    public E first() {
        return items.isEmpty() ? null : items.get(0);
    }
    
    public E last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }
    
    public E getItem(int index) {
        // Gives null instead of throwing for any index below 0 or at or past size(); e.g. with 3
        // items, getItem(3) is null.
        return index < 0 ? null : index < items.size() ? items.get(index) : null;
    }
    
    public int size() {
        return items.size();
    }
    
    @Override
    public String toString() {
        return name + ": " + size();
    }
    
    public E findItem(X x) {
        // Returns the stored item nearest the probe, not an interpolated one as findEntry does.
        return !isInRange(x) ? null : findNeighbor(findItemAt(x));
    }
    
    public E findNeighbor(E value) {
        return SortedListUtils.findNearest(getItems(), value);
    }

    public Bracket<E> locate(E value) {
        return SortedListUtils.findBracket(getItems(), value);
    }
    
    /**
     * Brackets the probe for x between its lower and upper neighbours and interpolates between
     * them. Gives null when there is no probe, no bracket, or the bracket lacks either side.
     */
    public E findEntry(X x) {
    		E point = findItemAt(x);
    		
        if (point == null) {
            return null;
        }
        
        Bracket<E> location = locate(point);
        
        return location == null || location.getLower() == null || location.getUpper() == null ? null : SortedListUtils.interpolate(point, location.getLower(), location.getUpper());
    }
}

package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrorio.ComboLeg;
import jalrorio.Leg;

/** The legs of a combo contract, in order. */
public class Legs implements Iterable<Leg> {
    private final List<ComboLeg> m_legs = new CopyOnWriteArrayList<ComboLeg>();
    private volatile boolean m_normalized;

    public ComboLeg getLeg(int index) {
        return m_legs.get(index);
    }

    public ComboLeg get(int index) {
        return getLeg(index);
    }

    public int count() {
        return size();
    }

    public int size() {
        return m_legs.size();
    }

    public void add(ComboLeg leg) {
        m_legs.add(leg);
        m_normalized = false;
    }

    /** True once the legs were brought to their smallest whole ratios. */
    public boolean isNormalized() {
        return m_normalized;
    }

    @Override
    public Iterator<Leg> iterator() {
        return new ArrayList<Leg>(m_legs).iterator();
    }
}

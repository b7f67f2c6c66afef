package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrorio.ComboLeg;
import jalrorio.Leg;
import jalrorio.ComboLegsDefinition;

/** The legs of a combo contract, in order, as the combo definition they make. */
public class Legs extends ComboLegsDefinition implements Iterable<Leg> {
    public Legs() {
        super(null, null);
    }

    public ComboLeg get(int index) {
        return getLeg(index);
    }

    public int count() {
        return size();
    }

    public int size() {
        return legCount();
    }

    public void add(ComboLeg leg) {
        addLeg(leg);
    }

    @Override
    public Iterator<Leg> iterator() {
        List<Leg> legs = new ArrayList<Leg>();
        for (int i = 0; i < legCount(); i++) {
            legs.add(getLeg(i));
        }
        return legs.iterator();
    }
}

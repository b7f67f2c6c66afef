package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;

/**
 * Orders rows by their current weight; rows without a weight come last.
 */
final class CurrentWeightComparator implements Comparator<ClientContext> {

    @Override
    public int compare(ClientContext first, ClientContext second) {
        return Double.compare(CurrentWeightColumn.getWeight(first), CurrentWeightColumn.getWeight(second));
    }
}

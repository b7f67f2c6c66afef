package ia.altatec;

import java.util.Collection;
import java.util.Collections;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The strikes that a chart can show and the ones chosen, all of them or a custom set.
 */
public class StrikeSetting {

    private final NavigableSet<Double> allStrikes = new TreeSet<>();
    private final Set<Double> selectedStrikes = new TreeSet<>();
    private StrikeType type = StrikeType.ALL;

    public StrikeSetting(Collection<Double> strikes) {
        allStrikes.addAll(strikes);
        selectedStrikes.addAll(strikes);
    }

    public Collection<Double> getAllStrikes() {
        return Collections.unmodifiableSet(allStrikes);
    }

    public Set<Double> getSelectedStrikes() {
        return Collections.unmodifiableSet(selectedStrikes);
    }

    public StrikeType getType() {
        return type;
    }

    /**
     * Chooses the given strikes, those of the chain only, and makes the choice custom.
     */
    public void setCustomStrikes(Set<Double> strikes) {
        selectedStrikes.clear();
        for (Double strike : strikes) {
            if (allStrikes.contains(strike))
                selectedStrikes.add(strike);
        }
        type = StrikeType.CUSTOM;
    }
}

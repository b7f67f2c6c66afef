/*
 * Holds forward prices keyed by expiry label, together with the Channel.Mode they came from; EMPTY
 * is what the model returns when it has no session.
 */
package ia.altatec.model;

import com.ib.jolt.math.Doubles;
import com.ib.jolt.util.Maps;
import com.ib.nia.refstore.Channel;

import java.util.Map;
import java.util.TreeMap;

import veldaren.wintab.ValueHolder;

public final class ForwardCurve
extends ValueHolder<Map<String, Double>> {
    public static final ForwardCurve EMPTY = new ForwardCurve(null, Channel.Mode.Undefined);
    private final Channel.Mode mode;

    public Channel.Mode getMode() {
        return this.mode;
    }

    public static ForwardCurve create(Channel.Mode mode) {
        // A TreeMap keeps the labels sorted for getLabels.
        TreeMap<String, Double> prices = Maps.newTreeMap();
        return new ForwardCurve(prices, mode);
    }

    public ForwardCurve(Map<String, Double> prices, Channel.Mode mode) {
        super(Maps.notNull(prices));
        this.mode = mode;
    }

    /**
     * The expiry labels that have a forward price.
     */
    public java.util.Set<String> getLabels() {
        return this.get().keySet();
    }

    public double getValue(String label) {
        return Doubles.notNull(this.get().get(label));
    }

    /**
     * Returns whether the stored value changed; for example, putting 100.0 under a new label gives
     * true, putting 100.0 again gives false, and putting 101.0 gives true. Because NaN != NaN is
     * true, replacing NaN with NaN counts as a change.
     */
    boolean putValue(String label, double value) {
        int n = AltaTecModel.reentryCount;
        Double previous = this.get().put(label, value);
        if (n == 0 && previous == null) {
            return true;
        }
        double previousValue = previous;
        return previousValue != value;
    }
}

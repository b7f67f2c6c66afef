/*
 * Mutable settings holder with a name, enabled and visible flags, and a set of integer feature
 * ids; getFeatureIds returns the live HashSet, so callers' changes reach it directly, and
 * duplicate ids are stored once.
 */
package feature.selector;

import java.util.HashSet;
import java.util.Set;

public final class FeatureSettings {

    private String  name;
    private boolean enabled;
    private Set<Integer> featureIds = new HashSet<Integer>();
    private boolean visible;

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Set<Integer> getFeatureIds() {
        return featureIds;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addFeatureId(int featureId) {
        featureIds.add(featureId);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

/*
 * A list of slider configurations that finds the left and right entries by position, caching each
 * once found, and offers index-based and role-named accessors that all resolve to those lookups or
 * to the first entries. getConfiguration throws on a missing index, while getFirst and getSecond
 * return null.
 */
package scanner.filter;

import java.util.ArrayList;

import jxmlable.ListOfXmlables;

public class WeightSliderConfigurations extends ArrayList<WeightSliderConfiguration> implements
        ListOfXmlables<WeightSliderConfiguration> {

    @Override
    public String getXmlTag() {
        return null;
    }

    @Override
    public Class<? extends WeightSliderConfiguration> getItemClass() {
        return WeightSliderConfiguration.class;
    }

    /**
     * Returns the configuration at the specified index. If missing, an
     * exception is thrown
     */
    public WeightSliderConfiguration getConfiguration(int index) {
        return get(index);
    }

    /**
     * Holds the first left entry once found; it is not cleared when the list changes, and a miss
     * is not cached, so lookups repeat until one is found.
     */
    private transient WeightSliderConfiguration cachedLeft;

    public WeightSliderConfiguration getLeft() {
        if (cachedLeft != null)
            return cachedLeft;
        for (WeightSliderConfiguration cfg : this) {
            if (cfg.isLeft()) {
                cachedLeft = cfg;
                return cfg;
            }
        }
        return null;
    }

    private transient WeightSliderConfiguration cachedRight;

    public WeightSliderConfiguration getRight() {
        if (cachedRight != null)
            return cachedRight;
        for (WeightSliderConfiguration cfg : this) {
            if (cfg.isRight()) {
                cachedRight = cfg;
                return cfg;
            }
        }
        return null;
    }

    private WeightSliderConfiguration at(int index) {
        // E.g. with one entry, at(1) is null instead of throwing.
        return size() > index ? get(index) : null;
    }

    public WeightSliderConfiguration getFirst() {
        return at(0);
    }

    public WeightSliderConfiguration getSecond() {
        return at(1);
    }

    public WeightSliderConfiguration getDefault() {
        return getFirst();
    }

    /**
     * The first slider that can be moved, else the default one.
     */
    public WeightSliderConfiguration getCurrent() {
        // First entry not of the "Restricted" type; if all are restricted, the first entry, or
        // null when the list is empty.
        for (WeightSliderConfiguration cfg : this) {
            if (cfg.isEnabled()) {
                return cfg;
            }
        }
        return getDefault();
    }

    public WeightSliderConfiguration getMinConfiguration() {
        return getLeft();
    }

    public WeightSliderConfiguration getMaxConfiguration() {
        return getRight();
    }

    public WeightSliderConfiguration getPrimary() {
        return getLeft();
    }

    public WeightSliderConfiguration getSecondary() {
        return getRight();
    }
}

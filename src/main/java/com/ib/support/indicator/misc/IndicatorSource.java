package com.ib.support.indicator.misc;

import com.ib.support.indicator.IndicatorCategory;

/**
 * Something offered in the list of indicators.
 */
public interface IndicatorSource {

    String getDisplayName();

    String getTitle();

    IndicatorCategory getCategory();

    /** True when the source is listed. */
    boolean isVisible();
}

package scanner.filter.ui;

import trader.common.ActionKey;

/**
 * The icon that tells a filter is in effect; its tooltip describes the filter.
 */
public class FilterIconLabel extends IconLabel {
    public FilterIconLabel(String text, ActionKey key) {
        super(text, key.getIcon());
    }
}

/*
 * Base for one indicator in the panel: a subclass builds the CountIndicator in createItem, and
 * initItem must run before getItem returns anything but null.
 */
package feature.activityindicator;

import jclient.AppContext;

import veldaren.CountIndicator;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

import obtator.trader.common.DerivativeManagerHolder;

abstract class ActivityIndicatorItem implements DerivativeManagerHolder {
    private static final int MAX_DISPLAY = 99;
    private static final String OVERFLOW_TEXT = "!";
    private CountIndicator item;

    public CountIndicator getItem() {
        return item;
    }

    abstract CountIndicator createItem(TaggedActionHandler handler);

    static AppContext getSession() {
        return AppContext.getInstance();
    }

    void initItem(TaggedActionHandler handler) {
        item = createItem(handler);
        item.initialize();
    }

    /**
     * With mode 0, counts above 99 show as "!": 100 gives "!", and 99 gives "99". Zero and
     * negative counts print as they are.
     */
    String formatCount(int count) {
        int value = count;
        if (ActivityIndicatorPanel.mode == 0) {
            if (value > MAX_DISPLAY) {
                return OVERFLOW_TEXT;
            }
            value = count;
        }
        return String.valueOf(value);
    }

    /**
     * Switches to the plural tag, formatted with the count, only past 99: 150 yields
     * plural.format(["150"]), and 5 yields the singular text.
     */
    String labelFor(int count, ActionTag singular, ActionTag plural) {
        return count > MAX_DISPLAY ? plural.format(new String[]{String.valueOf(count)}) : singular.getText();
    }
}

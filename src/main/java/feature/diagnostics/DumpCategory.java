/*
 * Three dump categories, each tied to the ActionTags constant of the same name and readable
 * through tag().
 */
package feature.diagnostics;

import trader.common.tag.ActionTag;
import trader.common.tag.ActionTags;

public enum DumpCategory {
    DATA(ActionTags.DATA),
    ORDERS(ActionTags.ORDERS),
    TRADES(ActionTags.TRADES);

    private final ActionTag tag;

    DumpCategory(ActionTag tag) {
        this.tag = tag;
    }

    public ActionTag tag() {
        return tag;
    }

}

package feature.description;

import trader.common.tag.ActionTag;

/**
 * The options a description is built with: the fields it may hold.
 */
public class DescriptionOptions extends DescriptionContext {

    public DescriptionOptions(ActionTag... allowed) {
        super(allowed);
    }
}

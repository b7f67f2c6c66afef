package feature.description;

import trader.common.tag.ActionTag;

/**
 * The heading of a section of a description.
 */
public class TitledItem extends DescriptionTitle {

    public TitledItem(ActionTag label, Object text) {
        super(label, text);
    }
}

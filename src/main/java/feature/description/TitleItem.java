package feature.description;

import trader.common.tag.ActionTag;

/**
 * The heading of a section of a description.
 */
public class TitleItem extends DescriptionTitle {

    public TitleItem(ActionTag label, Object text) {
        super(label, text);
    }
}

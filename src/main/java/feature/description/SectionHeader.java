package feature.description;

import trader.common.tag.ActionTag;

/**
 * The heading of a section of a description.
 */
public class SectionHeader extends DescriptionTitle {

    public SectionHeader(ActionTag label, Object text) {
        super(label, text);
    }
}

package feature.description;

import trader.common.tag.ActionTag;

/**
 * The heading of a section of a description.
 */
public class SectionTitle extends DescriptionTitle {

    public SectionTitle(ActionTag label, Object text) {
        super(label, text);
    }
}

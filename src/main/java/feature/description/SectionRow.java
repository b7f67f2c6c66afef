package feature.description;

import trader.common.tag.ActionTag;

/**
 * The heading of a section of a description.
 */
public class SectionRow extends DescriptionTitle {

    public SectionRow(ActionTag label, Object text) {
        super(label, text);
    }
}

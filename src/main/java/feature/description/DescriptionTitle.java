package feature.description;

import trader.common.tag.ActionTag;

/**
 * The heading of a section of a description, with an optional text after it.
 */
public class DescriptionTitle extends DescriptionField {

    public DescriptionTitle(ActionTag label, Object text) {
        super(label, text);
    }

    @Override
    public boolean isTitle() {
        return true;
    }
}

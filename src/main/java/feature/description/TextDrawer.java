package feature.description;

import trader.common.tag.ActionTag;

/**
 * A row of a description: a label and its value.
 */
public class TextDrawer extends DescriptionField {

    public TextDrawer(ActionTag label, Object value) {
        super(label, value);
    }
}

package feature.description;

import trader.common.tag.ActionTag;

/**
 * A row of a description: a label and its value.
 */
public class TextItem extends DescriptionField {

    public TextItem(ActionTag label, Object value) {
        super(label, value);
    }
}

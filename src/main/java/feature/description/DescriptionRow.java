package feature.description;

import trader.common.tag.ActionTag;

/**
 * A row of a description: a label and its value.
 */
public class DescriptionRow extends DescriptionField {

    public DescriptionRow(ActionTag label, Object value) {
        super(label, value);
    }
}

package feature.description;

import trader.common.tag.ActionTag;

/**
 * A row of a description: a label and its value.
 */
public class ValueRow extends DescriptionField {

    public ValueRow(ActionTag label, Object value) {
        super(label, value);
    }
}

package feature.description;

import trader.common.tag.ActionTag;

/**
 * A row of a description: a label and its value.
 */
public class LabeledValue extends DescriptionField {

    public LabeledValue(ActionTag label, Object value) {
        super(label, value);
    }
}

package feature.optionselector;

import javax.swing.JLabel;

/**
 * The value label of a labeled row: plain text, without the row title's border.
 */
class PlainLabel extends JLabel {
    final LabeledRow row;
    final OptionSelectorPanel owner;

    PlainLabel(LabeledRow row, String text, OptionSelectorPanel owner) {
        super(text);
        this.row = row;
        this.owner = owner;
    }
}

/*
 * Updates a FieldPanel when partition data arrives: a positive amount is shown formatted, zero or
 * less makes the text field editable, and the label text is stored and displayed; on error the
 * field just becomes editable.
 */
package scanner.filter;

import feature.partitions.PartitionInfo;

class FieldPanelLoadCallback implements jutils.async.Callback<PartitionInfo> {
    final FieldPanel owner;

    FieldPanelLoadCallback(FieldPanel panel) {
        owner = panel;
    }

    @Override
    public void onResult(PartitionInfo result) {
        if (result.getAmount() > 0)
            FieldPanel.textFieldOf(owner).setText(feature.portfolio_builder.ui.tile_control.TileFormats.NUMBER.format(
                    result.getAmount()));
        else
            FieldPanel.textFieldOf(owner).setEditable(true);
        FieldPanel.assignText(owner, result.getLabelText());
        owner.label.setText(FieldPanel.textOf(owner));
    }

    @Override
    public void onError(Throwable th) {
        FieldPanel.textFieldOf(owner).setEditable(true);
    }

}

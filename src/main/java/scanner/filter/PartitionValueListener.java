package scanner.filter;

import feature.partitions.PartitionBalance;

import jutils.ErrorLog;
import jutils.async.AsyncListener;

/**
 * Shows the value of the partition that a field panel is bound to in the panel's amount field,
 * with the partition's name as the label.
 */
class PartitionValueListener implements AsyncListener<PartitionBalance> {
    final FieldPanel owner;

    PartitionValueListener(FieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final PartitionBalance balance) {
        ErrorLog.invokeLater(new Runnable() {
            @Override
            public void run() {
                FieldPanel.textFieldOf(owner).setText(AbstractField.numberFormat.format(balance.getAmount()));
                owner.setLabelText(balance.getAccountName());
            }
        });
    }

    @Override
    public void onFailure(Throwable error) {
        ErrorLog.warn("Partition value unavailable: " + error);
    }
}

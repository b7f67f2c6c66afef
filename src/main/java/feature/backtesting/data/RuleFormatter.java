package feature.backtesting.data;

import feature.partitions.Partition;

import trader.alert.data.AlertDataException;
import trader.alert.data.DataException;

/**
 * Reads the rule of an invested model back from the partition that holds it.
 */
public class RuleFormatter {

    private RuleFormatter() {
    }

    /**
     * The template of the rule that made the partition's model.
     *
     * @throws AlertDataException when the partition keeps no rule
     */
    public static BacktestingToolTemplate format(Partition partition) throws AlertDataException {
        try {
            return PartitionTemplateStore.toTemplate(partition);
        } catch (DataException e) {
            throw new AlertDataException(e.getMessage());
        }
    }
}

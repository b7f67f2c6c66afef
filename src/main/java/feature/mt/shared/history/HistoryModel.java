package feature.mt.shared.history;

/**
 * The adjustment history that a historical chart shows.
 */
public class HistoryModel extends AdjustmentHistory
{
}

package feature.mt.shared.history;

/**
 * The corporate action history of a contract: its dividends and its concordance entries.
 */
public class AdjustmentHistory
{
    private final HistoryEntries entries = new HistoryEntries();

    private final Adjustments adjustments = new Adjustments();

    public HistoryEntries entries()
    {
        return entries;
    }

    public Adjustments adjustments()
    {
        return adjustments;
    }

    /** Puts the concordance entries back in order after they changed. */
    public void refresh()
    {
        adjustments.finish();
    }

    /** Makes this history a copy of the other one. */
    public void copyFrom(AdjustmentHistory other)
    {
        entries.clear();
        for (HistoryEntry e : other.entries) {
            entries.add(e);
        }
        adjustments.clear();
        adjustments.addAll(other.adjustments);
        refresh();
    }

    @Override
    public String toString()
    {
        return "entries=" + entries + " adjustments=" + adjustments;
    }
}

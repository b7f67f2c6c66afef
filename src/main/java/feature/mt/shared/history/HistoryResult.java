package feature.mt.shared.history;

/**
 * The dividends that a history request returned.
 */
public class HistoryResult
{
    private final HistoryEntries entries;

    public HistoryResult(HistoryEntries entries)
    {
        this.entries = entries;
    }

    public HistoryEntries entries()
    {
        return entries;
    }
}

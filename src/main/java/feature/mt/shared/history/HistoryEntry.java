package feature.mt.shared.history;

/**
 * A dividend of a history under its key.
 */
public class HistoryEntry
{
    private final String key;

    private final AdjustmentInfo value;

    public HistoryEntry(String key, AdjustmentInfo value)
    {
        this.key = key;
        this.value = value;
    }

    public String key()
    {
        return key;
    }

    public AdjustmentInfo value()
    {
        return value;
    }

    public AdjustmentInfo adjustment()
    {
        return value;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof HistoryEntry && key.equals(((HistoryEntry) o).key);
    }

    @Override
    public int hashCode()
    {
        return key.hashCode();
    }

    @Override
    public String toString()
    {
        return key + "=" + value;
    }
}

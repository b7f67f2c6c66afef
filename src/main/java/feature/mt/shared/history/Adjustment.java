package feature.mt.shared.history;

/**
 * A concordance entry of an adjustments response: a contract that was related to the requested
 * one between two dates ("-1" for an open end). The line form is "conid,startDate,endDate".
 */
public class Adjustment
{
    /** Whether a dividend is a regular or a special payment. */
    public enum DividendPaymentType
    {
        REGULAR,
        SPECIAL
    }

    /** How a dividend is paid out. */
    public enum DividendDistributionType
    {
        CASH,
        STOCK
    }

    private final int conid;

    private final String startDate;

    private final String endDate;

    public Adjustment(int conid, String startDate, String endDate)
    {
        this.conid = conid;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** The adjustment of the line, or null when the line is not one. */
    public static Adjustment parse(String line)
    {
        String[] parts = line == null ? new String[0] : line.trim().split(",");
        if (parts.length != 3) {
            return null;
        }
        try {
            return new Adjustment(Integer.parseInt(parts[0].trim()), parts[1].trim(), parts[2].trim());
        }
        catch (NumberFormatException e) {
            return null;
        }
    }

    public int conid()
    {
        return conid;
    }

    public String startDate()
    {
        return startDate;
    }

    public String endDate()
    {
        return endDate;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof Adjustment)) {
            return false;
        }
        Adjustment a = (Adjustment) o;
        return conid == a.conid && startDate.equals(a.startDate) && endDate.equals(a.endDate);
    }

    @Override
    public int hashCode()
    {
        return (conid * 31 + startDate.hashCode()) * 31 + endDate.hashCode();
    }

    @Override
    public String toString()
    {
        return conid + "," + startDate + "," + endDate;
    }
}

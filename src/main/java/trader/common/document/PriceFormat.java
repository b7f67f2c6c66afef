package trader.common.document;

import java.text.DecimalFormat;

/**
 * How a price is shown: with a number of decimals, or, in the alternate form, as a whole number
 * and a fraction in 32nds as bond prices are quoted.
 */
public final class PriceFormat
{
    private final int m_decimals;
    private final boolean m_fractional;

    private PriceFormat(int decimals, boolean fractional)
    {
        m_decimals = decimals;
        m_fractional = fractional;
    }

    public static PriceFormat of(int decimals, boolean fractional)
    {
        return new PriceFormat(decimals, fractional);
    }

    /** The fractional form: the whole number, a quote and the 32nds, as "99'16". */
    public static PriceFormat alternate()
    {
        return new PriceFormat(0, true);
    }

    public int getDecimals()
    {
        return m_decimals;
    }

    public boolean isFractional()
    {
        return m_fractional;
    }

    public String format(double price)
    {
        if (m_fractional) {
            long whole = (long) Math.floor(price);
            long thirtySeconds = Math.round((price - whole) * 32);
            if (thirtySeconds == 32) {
                whole++;
                thirtySeconds = 0;
            }
            return whole + "'" + (thirtySeconds < 10 ? "0" : "") + thirtySeconds;
        }
        StringBuilder pattern = new StringBuilder("0");
        if (m_decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < m_decimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(price);
    }
}

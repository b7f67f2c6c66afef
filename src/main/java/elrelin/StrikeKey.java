/*
 * Identifies a strike for grouping and sorting rows: equality, hash and order all use
 * originalStrike alone, and toString shows the formatted current strike. EMPTY has both strikes at
 * Double.MAX_VALUE and a null description, so it sorts after every finite strike.
 */
package elrelin;

public class StrikeKey implements Comparable<StrikeKey> {
    private final String description;
    private final double originalStrike;
    private final double strike;
    public static StrikeKey EMPTY = new StrikeKey();

    public double getOriginalStrike() {
        return this.originalStrike;
    }

    public double getStrike() {
        return this.strike;
    }

    public boolean isDefined() {
        return jutils.ErrorLog.isValidValue(this.originalStrike);
    }

    public StrikeKey(TableRow row) {
        // Both strike values are unboxed, so the row must hold non-null Doubles in these columns.
        this.originalStrike = (Double)row.getValue(ColumnIdEnum.ORIGINAL_STRIKE, false);
        this.strike = (Double)row.getValue(ColumnIdEnum.STRIKE, false);
        this.description = trader.common.StrikeFormatter.format((jfix.InstrumentDetails)row.getValue(ColumnIdEnum.SEC_TYPE, false), this.strike);
    }

    private StrikeKey() {
        this.originalStrike = Double.MAX_VALUE;
        this.strike = Double.MAX_VALUE;
        this.description = null;
    }

    @Override
    public int compareTo(StrikeKey o) {
        return Double.compare(this.originalStrike, o.originalStrike);
    }

    @Override
    public int hashCode() {
        // The hash truncates the strike, so 101.5 and 101.25 both hash to 101 but are not equal.
        return (int)this.originalStrike;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StrikeKey && this.originalStrike == ((StrikeKey)obj).originalStrike;
    }

    @Override
    public String toString() {
        return this.description;
    }
}

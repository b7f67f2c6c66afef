/*
 * Two-valued type of performance figures, TOTAL and PERIOD, where only PERIOD reports itself as
 * relative, through an anonymous subclass. Ids are 0 and 1; byId looks up VALUES with TOTAL as the
 * default, and toKey and findByKey convert through the decimal id.
 */
package feature.backtesting.data;

import jfix.TwsEnum;

import jxmlable.INative;
import jxmlable.IReadResolvable;

import trader.common.tag.Tags;

public class PerformanceDataType extends TwsEnum implements IReadResolvable, INative {
    public static PerformanceDataType TOTAL  = new PerformanceDataType(0, Tags.TOTAL.getText());
    public static PerformanceDataType PERIOD = new PerformanceDataType(1, Tags.PERIOD.getText()) {
        @Override
        public boolean isRelative() {
            return true;
        }
    };
    public static PerformanceDataType DEFAULT = TOTAL;
    private static PerformanceDataType[] VALUES = new PerformanceDataType[] { TOTAL, PERIOD };
    
    public static PerformanceDataType[] getValues() {
        return VALUES;
    }
    
    private PerformanceDataType(int value, String title) {
        super(value, title);
    }
    
    public boolean isRelative() {
        return false;
    }
    
    @Override
    public int hashCode() {
        return getId();
    }
    
    /**
     * Equality is identity, with the id as hash; this also holds for PERIOD, whose class differs
     * from TOTAL's, and it relies on readResolve returning the shared constants.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return false;
    }

    public static PerformanceDataType byId(int id) {
        return (PerformanceDataType) lookup(VALUES, DEFAULT, id);
    }

    public static PerformanceDataType findByKey(String strKey) {
        return byId(Integer.parseInt(strKey));
    }

    @Override
    public String toKey() {
        return ""+getId();
    }

    @Override
    public Object readResolve() {
        return byId(getId());
    }


}

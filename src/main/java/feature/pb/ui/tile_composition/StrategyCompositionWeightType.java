package feature.pb.ui.tile_composition;

import jfix.TwsEnum;

import jutils.ErrorLog;

import jxmlable.INative;
import jxmlable.IReadResolvable;

import trader.common.tag.TimeTagLabels;

/**
 * Type of presenting data
 */
public class StrategyCompositionWeightType
    extends TwsEnum
    implements INative, IReadResolvable
{
    /**
     * Codes 0, 1 and 2 are what getKey writes and fromCode reads back. Each constant is a subclass
     * with its own formatting.
     */
    public static StrategyCompositionWeightType NOMINAL = new NominalWeight(0, TimeTagLabels.WEIGHT_NOMINAL.getText());

    public static StrategyCompositionWeightType SHARE = new ShareWeight(1, TimeTagLabels.WEIGHT_SHARE.getText());

    public static StrategyCompositionWeightType COUNT = new CountWeight(2, TimeTagLabels.WEIGHT_COUNT.getText());
    
    private static StrategyCompositionWeightType[] VALUES = new StrategyCompositionWeightType[] {
            NOMINAL, SHARE, COUNT
        };
    
    public static boolean trackingFlag;

    /**
     * Translate value into string applying type dependent formatting rule
     * @param value to format
     * @return text
     */
    public String formatValue(double value)
    {
        // The base class returns null; the three constants override this method.
        return null;
    }

    @Override public int hashCode()
    {
        // The hash is the numeric code, which stays consistent with identity equality.
        return getCode();
    }

    @Override public boolean equals(Object o)
    {
        // Only the same instance is equal. This is why readResolve maps back to the shared
        // constants.
        if (o == this) {
            return true;
        }

        return false;
    }

    /**
     * @param code by code named type
     * @return by code named type
     */
    public static StrategyCompositionWeightType fromCode(int code)
    {
        // Unknown codes fall back to NOMINAL.
        return (StrategyCompositionWeightType) find(VALUES, NOMINAL, code);
    }

    /**
     * Find enumerator object which has getCode() matching one given.
     * @param key value to be found
     * @return enumerator object or NOMINAL if not found
     */
    public static StrategyCompositionWeightType findByKey(String key)
    {
        // The key must be a decimal integer; any other text throws NumberFormatException.
        return fromCode(Integer.parseInt(key));
    }

    /**
     * Create instance
     * @param code enum value
     * @param label label used for display
     */
    private StrategyCompositionWeightType(int code, String label)
    {
        super(code, label);
    }

    @Override
    public String getKey()
    {
        // The key is the code as text; for example, SHARE gives "1".
        return "" + getCode();
    }

    @Override
    public Object readResolve()
    {
        // A deserialized copy is replaced by the shared constant so that identity equality still
        // holds.
        return fromCode(getCode());
    }

    public static StrategyCompositionWeightType[] getValues()
    {
        return VALUES;
    }

    /**
     * Lets the subclasses reach the private constructor. The marker argument is ignored.
     */
    StrategyCompositionWeightType(int code, String label, NominalWeight marker)
    {
        this(code, label);
    }

    static final class NominalWeight
        extends StrategyCompositionWeightType
    {

        NominalWeight(int code, String label)
        {
            super(code, label, null);
        }

        @Override
        public String formatValue(double value)
        {
            // NOMINAL values use the nominal formatter.
            return ErrorLog.formatNominal(value);
        }
    }

    static final class ShareWeight
        extends StrategyCompositionWeightType
    {

        ShareWeight(int code, String label)
        {
            super(code, label, null);
        }

        @Override
        public String formatValue(double value)
        {
            // SHARE values use the share formatter.
            return ErrorLog.formatShare(value);
        }
    }

    static final class CountWeight
        extends StrategyCompositionWeightType
    {

        CountWeight(int code, String label)
        {
            super(code, label, null);
        }

        @Override
        public String formatValue(double value)
        {
            // COUNT values use the count formatter.
            return ErrorLog.formatCount(value);
        }
    }
}

package feature.pb.ui.tile_composition;

import jutils.ErrorLog;

final class StrategyCompositionWeightType$3
    extends StrategyCompositionWeightType
{

    StrategyCompositionWeightType$3(int code, String label)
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

package feature.pb.ui.tile_composition;

import jutils.ErrorLog;

final class StrategyCompositionWeightType$2
    extends StrategyCompositionWeightType
{

    StrategyCompositionWeightType$2(int code, String label)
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

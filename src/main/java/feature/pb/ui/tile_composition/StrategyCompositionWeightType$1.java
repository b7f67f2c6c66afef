package feature.pb.ui.tile_composition;

import jutils.ErrorLog;

final class StrategyCompositionWeightType$1
    extends StrategyCompositionWeightType
{

    StrategyCompositionWeightType$1(int code, String label)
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

package feature.pb.ui.tile_composition;

import jclient.Features;

/**
 * The user's weight type for composition tiles, kept among the session's preferences by its key;
 * new tiles start with it.
 */
public class StrategyCompositionSettings
{
    private static final String WEIGHT_TYPE_KEY = "strategyComposition.weightType";

    private final Features preferences;

    public StrategyCompositionSettings(Features preferences)
    {
        this.preferences = preferences;
    }

    /**
     * @return the weight type last chosen, NOMINAL when none was
     */
    public StrategyCompositionWeightType defaultWeightType()
    {
        String key = preferences.getPreference(WEIGHT_TYPE_KEY);
        if (key == null)
        {
            return StrategyCompositionWeightType.NOMINAL;
        }
        try
        {
            return StrategyCompositionWeightType.findByKey(key.trim());
        }
        catch (NumberFormatException e)
        {
            return StrategyCompositionWeightType.NOMINAL;
        }
    }

    public void setWeightType(StrategyCompositionWeightType type)
    {
        if (type != null)
        {
            preferences.save(WEIGHT_TYPE_KEY, type.getKey());
        }
    }
}

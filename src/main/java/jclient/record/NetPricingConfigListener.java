package jclient.record;

/**
 * Told when the settings of net pricing change.
 */
public interface NetPricingConfigListener {
    void onNetPricingConfigChanged();
}

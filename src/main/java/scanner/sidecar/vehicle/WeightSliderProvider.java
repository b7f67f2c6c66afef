/*
 * Supplies weight slider configurations built once in the constructor, with a single entry.
 * getConfigurations returns that same instance on every call, so changes made through it persist.
 */
package scanner.sidecar.vehicle;

import scanner.filter.WeightSliderConfiguration;
import scanner.filter.WeightSliderConfigurations;

class WeightSliderProvider implements feature.pb.ui.sidecar.WeightSliderConfigurationsProvider {
    private final WeightSliderConfigurations sliderConfigs;
    final FontSelectorPanel owner;

    WeightSliderProvider(FontSelectorPanel owner) {
        this.owner = owner;
        sliderConfigs = new WeightSliderConfigurations();
        WeightSliderConfiguration config = new WeightSliderConfiguration("", "right", "Percent");
        sliderConfigs.add(config);
    }

    @Override
    public WeightSliderConfigurations getConfigurations() {
        return sliderConfigs;
    }
}

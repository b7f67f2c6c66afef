package feature.pb.ui.sidecar;

import java.util.List;

import scanner.filter.WeightSliderConfigurations;

/**
 * <p>a default list selector model</p>
 *
 * <p>the weight slider of this model is disabled</p>
 */
final class DefaultListSelectorModel extends ListSelectorModel {

    DefaultListSelectorModel(String id, String title, List items, WeightSliderConfigurations sliderConf) {
        super(id, title, items, sliderConf);
    }

    /**
     * Always false, whatever slider configuration is passed to the constructor.
     */
    @Override
    public boolean isSliderEnabled() {
        return false;
    }

}

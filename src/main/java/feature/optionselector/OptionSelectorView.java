package feature.optionselector;

import trader.configuration.data.ConfigContext;

/**
 * A view of the option selector with the context whose observers follow its configuration.
 */
class OptionSelectorView {
    final ConfigContext configContext;

    OptionSelectorView(ConfigContext context) {
        configContext = context;
    }
}

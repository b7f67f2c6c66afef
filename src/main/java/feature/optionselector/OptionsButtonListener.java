/*
 * Opens the configuration manager on the option selector category and page whenever the button
 * fires.
 */
package feature.optionselector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.configure.plugins.generic.ConfigCategory;
import feature.configure.plugins.generic.ConfigPage;

import jclient.AppContext;

/**
 * Action listener that opens the option selector's configuration.
 */
class OptionsButtonListener implements ActionListener {
    final OptionSelectorView owner;

    OptionsButtonListener(OptionSelectorView parent) {
        owner = parent;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The owner's configContext is read at click time, so its current value is used.
        AppContext.getInstance().getConfigManager().open(ConfigCategory.OPTION_SELECTOR,
                ConfigPage.OPTION_SELECTOR,
                owner.configContext);
    }
}

/*
 * Configuration page whose title comes from the workspace and whose name comes from the language
 * table, both under the same key; it requires trading mode and has no tooltip.
 */
package feature.selector;

import feature.configure.ConfigurationPage;

import jclient.ApplicationMode;
import jclient.AppContext;

import ji18n.Language;

class ApiNewsConfiguration implements ConfigurationPage {

    final ApiNewsFeature owner;

    ApiNewsConfiguration(ApiNewsFeature owner) {
        this.owner = owner;
    }

    @Override
    public String getTitle() {
        return AppContext.get().getWorkspace().getTitle("API_News_Configuration");
    }

    @Override
    public ApplicationMode requiredMode() {
        return ApplicationMode.TRADING;
    }

    @Override
    public String getTooltip() {
        return null;
    }

    @Override
    public String getLocalizedName() {
        return Language.get("API_News_Configuration");
    }

}

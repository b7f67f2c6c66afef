package elradex;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.WindowsSettings;

import ia.pnlcurves.PnlCurvesContent;

import jclient.MarketDataContract;

import jfix.ConidExchangePair;

import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionScope;

import trader.common.tag.ActionTag;

/**
 * Kinds of option analytics window; each has the action tag that names its window, hotkey and
 * menu item.
 */
public enum OptionAnalyticsWindowType {
    FULL("OPTION_ANALYTICS", "Option Analytics"),
    PNL_CURVES("PNL_CURVES", "Profit and Loss Curves");

    private final ActionTag m_tag;

    OptionAnalyticsWindowType(String key, String text) {
        m_tag = new ActionTag(key, text);
    }

    public ActionTag tag() {
        return m_tag;
    }

    /** The settings of one window of this type for the contract, in the group of the context. */
    public WindowsSettings createSettings(SelectionContext context, MarketDataContract contract) {
        return createSettings(context.getWindowGroup(), contract);
    }

    /** The settings of one window of this type for the contract, in the group of the scope. */
    public WindowsSettings createSettings(SelectionScope scope, MarketDataContract contract) {
        return createSettings(scope.getWindowGroup(), contract);
    }

    /**
     * One visible, detached window named by the tag; the profit and loss curves show the
     * contract when there is one.
     */
    private WindowsSettings createSettings(WindowGroup group, MarketDataContract contract) {
        WindowConfiguration configuration = new WindowConfiguration();
        configuration.setName(m_tag.getKey());
        configuration.setTitle(m_tag.getText());
        configuration.setGroup(group);
        configuration.setVisible(true);
        configuration.setDetached(true);
        if (this == PNL_CURVES) {
            PnlCurvesContent content = new PnlCurvesContent();
            if (!MarketDataContract.isUndefined(contract)) {
                content.setConidExchangePair(new ConidExchangePair(contract));
            }
            configuration.setContent(content);
        }
        WindowsSettings settings = new WindowsSettings();
        settings.add(configuration);
        return settings;
    }
}

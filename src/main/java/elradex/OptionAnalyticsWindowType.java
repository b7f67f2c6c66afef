package elradex;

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
}

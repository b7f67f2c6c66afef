package pelbetec;

import java.awt.Component;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.PageModel;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

/**
 * Moves the selection of the page to the next or the previous contract row.
 */
public class NextContractAction extends HotkeyAction {
    public static final HotkeyAction[] ACTIONS = {
        new NextContractAction(new ActionTag("NEXT_CONTRACT"), 1),
        new NextContractAction(new ActionTag("PREVIOUS_CONTRACT"), -1) };

    /** The feature of each action, at the same index. */
    public static final SelectorFeature[] FEATURE_IDS = { FeatureKey.NEXT_CONTRACT, FeatureKey.NEXT_CONTRACT };

    private final int m_step;

    /**
     * @param step 1 for the next row, -1 for the previous one
     */
    public NextContractAction(ActionTag tag, int step) {
        super(tag, ApplicationMode.FINANCIAL_DATA);
        m_step = step;
    }

    @Override
    public void perform(AppContext app, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        PageModel page = handler == null ? null : handler.getPageModel();
        if (page == null) {
            return;
        }
        int size = page.rows().size();
        for (int index = page.getSelectedRowIndex() + m_step; index >= 0 && index < size; index += m_step) {
            if (page.rows().get(index).getContract() != null) {
                page.selectRow(index);
                return;
            }
        }
    }
}

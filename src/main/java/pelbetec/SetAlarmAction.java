/*
 * Financial-data hotkey action that sets an alarm on the selected contract. It runs a shared
 * SetAlarmOperation through runAlarmOperation and reports SET_ALARM as its feature selector.
 * Visibility and enablement use different tests.
 */
package pelbetec;

import java.awt.Component;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.GlobalResorces;

public class SetAlarmAction extends HotkeyAction
        implements SelectionFilter {

    private static final long serialVersionUID = 1L;

    private static final ContractOperation setAlarmHandler = new SetAlarmOperation();
    public static final ActionTag setAlarmTag = GlobalResorces.SET_ALARM;
    public static final ActionDescriptor setAlarmAction = new trader.common.action.ActionDescriptor( SetAlarmAction.class, setAlarmTag);

    @Override
    public String getDisplayName() {
        return setAlarmTag.getDisplayText();
    }

    @Override
    public SelectorFeature getSelector() {
        return FeatureKey.SET_ALARM;
    }

    public SetAlarmAction() {
        super(setAlarmTag, setAlarmTag, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void onActivate( AppContext appContext,  Component component) {
        runAlarmOperation(component, setAlarmHandler);
    }

    @Override
    public boolean isVisibleFor( Selection selection) {
        // The contract is looked up before the checks run. A null result, or a contract that
        // already has an alarm, hides the action. It is also hidden on pending pages and when the
        // selection fails the SET_ALARM rule.
        jclient.MarketDataContract current = SelectionGroups.findContract(selection.getSelectedItems());

        return
          !selection.getContext().isPendingPage()
          && SelectionGroups.matches(selection.getSelectedItems(), SelectionRules.SET_ALARM)
          && (current != null && !current.hasAlarm());
    }

    @Override
    public boolean isEnabledFor( Selection selection) {
        // Enablement uses TimeAndSalesAction's applicability test, not the visibility conditions,
        // so a visible action can still be disabled.
        return TimeAndSalesAction.isApplicable(selection);
    }
}

/*
 * Builds and maintains the list of chart toolbar items. createToolbar makes a default list from
 * all chart actions, and updateItems upgrades a list saved under an older settings version by
 * inserting, checking or unchecking items for each version step the saved number is below. Steps
 * run in ascending order, so a later step can anchor on an item an earlier step inserted. After
 * the steps the list is rebuilt, which drops unknown actions and repeated non-checkable actions.
 * All edits change the ArChartToolbarItem passed to the constructor in place.
 */
package cybezo.settings;

import com.ib.chart.action.ChartActions;

import java.util.logging.Level;

import jclient.AppContext;

import jutils.ChartLogWriter;
import jutils.DebugLog;

public class ChartToolbarManager {
    /**
     * The caller's list, edited in place, so the caller sees every change.
     */
    private ArChartToolbarItem toolbar;
    /**
     * Settings versions at which each step starts to apply: a saved version below a limit runs
     * that step.
     */
    private static final int STEP_8_LIMIT = 8;
    private static final int STEP_9_LIMIT = 9;
    private static final int STEP_10_LIMIT = 10;
    private static final int STEP_12_LIMIT = 12;
    private static final int STEP_14_LIMIT = 14;
    private static final int STEP_16_LIMIT = 16;
    private static final int STEP_17_LIMIT = 17;
    private static final int STEP_18_LIMIT = 18;
    private static final int STEP_22_LIMIT = 22;
    private static final int STEP_23_LIMIT = 23;
    private static final int STEP_24_LIMIT = 24;
    private static final int STEP_25_LIMIT = 25;
    private static final int STEP_29_LIMIT = 29;
    private static final int STEP_30_LIMIT = 30;
    private static final int STEP_31_LIMIT = 31;
    private static final int STEP_32_LIMIT = 32;
    private static final int STEP_33_LIMIT = 33;
    private static final int STEP_38_LIMIT = 38;

    private void insertItem(int i, ChartToolbarItem entry) {
        this.toolbar.add(i, entry);
    }

    private void addItem(ChartToolbarItem newItem) {
        this.toolbar.add(newItem);
    }

    private int itemCount() {
        return this.toolbar.size();
    }

    private ChartToolbarItem itemAt(int i) {
        return this.toolbar.get(i);
    }

    private void clearItems() {
        this.toolbar.clear();
    }

    private static AppContext getSession() {
        return AppContext.instance();
    }

    public ChartToolbarManager(ArChartToolbarItem toolbar) {
        this.toolbar = toolbar;
    }

    public boolean containsAction(ChartAction value) {
        int flag;
        // indexOfAction gives -1 when absent; with flowGuard at zero any other index means true.
        // Otherwise the low bit of the raw index is tested, so index 2 gives false and -1 true.
        int indexOfActionFromToolbar = this.toolbar.indexOfAction(value);
        if (ChartWindowConfig.flowGuard == 0) {
            flag = indexOfActionFromToolbar != -1 ? 1 : 0;
        } else {
            flag = indexOfActionFromToolbar;
        }
        return (flag & 1) != 0;
    }

    public static ArChartToolbarItem createToolbar(boolean showAll) {
        int flowGuard = ChartWindowConfig.flowGuard;
        ArChartToolbarItem item = new ArChartToolbarItem();
        for (ChartAction action : ChartActions.ALL) {
            // With flowGuard at zero, each usable action the session permissions accept becomes an
            // item, in ChartActions.ALL order; with showAll false, checkable actions are skipped
            // first. Items for actions in CHECKED_BY_DEFAULT start checked.
            if (flowGuard == 0 && action.isUsable()) {
                boolean visible;
                if (showAll) {
                    visible = getSession().permissions().acceptsUI(action);
                } else if (action.isCheckable()) {
                    continue;
                } else {
                    visible = getSession().permissions().acceptsUI(action);
                }
                if (visible) {
                    ChartToolbarItem toolbarItem = new ChartToolbarItem(action);
                    item.add(toolbarItem);
                    if (ChartActions.CHECKED_BY_DEFAULT.contains(action)) {
                        toolbarItem.setChecked(true);
                    }
                }
            }
            // With flowGuard non-zero the loop ends after the first action, and the list comes
            // back empty.
            if (flowGuard != 0) {
                return item;
            }
        }
        return item;
    }

    // Brings a toolbar saved with an older settings version up to date.
    public void updateItems(int userVersion) {
        int flowGuard = ChartWindowConfig.flowGuard;
        int index;
        if (flowGuard == 0) {
            // Each guard is checked on its own, so version 20 runs steps 22 through 38 only, and
            // version 0 runs them all.
            if (userVersion < STEP_8_LIMIT) {
                applyStep8();
            }
            if (userVersion < STEP_9_LIMIT) {
                applyStep9();
            }
            if (userVersion < STEP_10_LIMIT) {
                applyStep10();
            }
            if (userVersion < STEP_12_LIMIT) {
                applyStep12();
            }
            if (userVersion < STEP_14_LIMIT) {
                applyStep14();
            }
            if (userVersion < STEP_16_LIMIT) {
                applyStep16();
            }
            if (userVersion < STEP_17_LIMIT) {
                applyStep17();
            }
            if (userVersion < STEP_18_LIMIT) {
                applyStep18();
            }
            if (userVersion < STEP_22_LIMIT) {
                applyStep22();
            }
            if (userVersion < STEP_23_LIMIT) {
                applyStep23();
            }
            if (userVersion < STEP_24_LIMIT) {
                applyStep24();
            }
            if (userVersion < STEP_25_LIMIT) {
                applyStep25();
            }
            if (userVersion < STEP_29_LIMIT) {
                applyStep29();
            }
            if (userVersion < STEP_30_LIMIT) {
                applyStep30();
            }
            if (userVersion < STEP_31_LIMIT) {
                applyStep31();
            }
            if (userVersion < STEP_32_LIMIT) {
                // For versions up to 31, items whose action is in STEP_32_UNCHECKED are unchecked.
                uncheckExcluded();
            }
            if (userVersion < STEP_33_LIMIT) {
                // insertAfter always adds the new item checked, so it is unchecked right after;
                // the index test covers a failed lookup.
                insertAfter(ChartActions.STEP_33_ACTION, ChartActions.STEP_24_ACTION);
                index = this.toolbar.indexOfAction(ChartActions.STEP_33_ACTION);
                if (index >= 0) {
                    itemAt(index).setChecked(false);
                }
            }
            if (userVersion < STEP_38_LIMIT) {
                insertAfter(ChartActions.STEP_38_ACTION, ChartActions.STEP_38_ANCHOR);
                index = this.toolbar.indexOfAction(ChartActions.STEP_38_ACTION);
                if (index >= 0) {
                    itemAt(index).setChecked(false);
                }
            }
            // The rebuild runs on every call, even when no step applied, so outdated and repeated
            // items leave any saved toolbar.
            rebuildToolbar();
            return;
        }
        // With flowGuard non-zero, only a version below 8 inserts the step 38 item, and no rebuild
        // follows.
        if (userVersion >= STEP_8_LIMIT) {
            rebuildToolbar();
            return;
        }
        insertAfter(ChartActions.STEP_38_ACTION, ChartActions.STEP_38_ANCHOR);
        this.toolbar.indexOfAction(ChartActions.STEP_38_ACTION);
    }

    private void applyStep8() {
        insertAfter(ChartActions.STEP_8_ACTION, ChartActions.STEP_8_ANCHOR);
    }

    // Adds a checked item for the primary action right after the secondary one, or at the end.
    private void insertAfter(ChartAction primary, ChartAction secondary) {
        int flowGuard = ChartWindowConfig.flowGuard;
        int indexOfSecondaryAction = this.toolbar.indexOfAction(secondary);
        ChartToolbarItem chartToolbarItem = new ChartToolbarItem(primary);
        chartToolbarItem.setChecked(true);
        if (flowGuard == 0) {
            // Missing anchor appends. An anchor at the end also appends, which lands where
            // inserting after it would. E.g. with 5 items and the anchor at 2 the item goes to
            // index 3; with the anchor at 4 it is appended at index 5. No check is made for an
            // existing item with the same action.
            if (indexOfSecondaryAction == -1) {
                addItem(chartToolbarItem);
                return;
            }
            if (indexOfSecondaryAction + 1 < itemCount()) {
                insertItem(indexOfSecondaryAction + 1, chartToolbarItem);
                return;
            }
        }
        addItem(chartToolbarItem);
    }

    private void applyStep9() {
        setItemChecked(ChartActions.STEP_8_ACTION, true);
    }

    private void setItemChecked(ChartAction checked, boolean flag) {
        // Does nothing when the action has no item.
        int indexOfAction = this.toolbar.indexOfAction(checked);
        if (indexOfAction != -1) {
            itemAt(indexOfAction).setChecked(flag);
        }
    }

    private void applyStep10() {
        insertAfter(ChartActions.STEP_10_ACTION, ChartActions.STEP_10_ANCHOR);
    }

    private void applyStep12() {
        insertAfter(ChartActions.STEP_12_FIRST_ACTION, ChartActions.STEP_12_ANCHOR);
        // Both go right after the same anchor, so the result is anchor, SECOND, FIRST; with no
        // anchor both are appended as FIRST, SECOND.
        insertAfter(ChartActions.STEP_12_SECOND_ACTION, ChartActions.STEP_12_ANCHOR);
    }

    private void applyStep14() {
        setItemChecked(ChartActions.STEP_14_ACTION, true);
        setItemChecked(ChartActions.STEP_12_ANCHOR, true);
    }

    private void applyStep16() {
        insertAfter(ChartActions.STEP_16_ACTION, ChartActions.STEP_16_ANCHOR);
    }

    private void applyStep17() {
        insertAfter(ChartActions.STEP_17_ACTION, ChartActions.STEP_10_ANCHOR);
    }

    private void applyStep18() {
        insertAfter(ChartActions.STEP_18_ACTION, ChartActions.STEP_18_ANCHOR);
    }

    private void applyStep22() {
        // The action's item is taken out before it is inserted again after STEP_22_ANCHOR; steps
        // 23 and 29 then anchor on it.
        this.toolbar.remove(ChartActions.STEP_22_ACTION);
        insertAfter(ChartActions.STEP_22_ACTION, ChartActions.STEP_22_ANCHOR);
    }

    private void applyStep23() {
        // Steps 23 and 24 chain, each after the one before, giving 22, 23, 24 in a row when each
        // anchor is found.
        insertAfter(ChartActions.STEP_23_ACTION, ChartActions.STEP_22_ACTION);
    }

    private void applyStep24() {
        insertAfter(ChartActions.STEP_24_ACTION, ChartActions.STEP_23_ACTION);
    }

    private void applyStep25() {
        insertAfter(ChartActions.STEP_25_ACTION, ChartActions.STEP_18_ACTION);
    }

    private void applyStep29() {
        // Goes right after the step 22 item, ahead of step 23's; SECOND then follows FIRST.
        insertAfter(ChartActions.STEP_29_FIRST_ACTION, ChartActions.STEP_22_ACTION);
        insertAfter(ChartActions.STEP_29_SECOND_ACTION, ChartActions.STEP_29_FIRST_ACTION);
    }

    private void applyStep30() {
        // Anchors on the step 12 first item, which may have been appended at the end if its own
        // anchor was missing.
        insertAfter(ChartActions.STEP_30_FIRST_ACTION, ChartActions.STEP_12_FIRST_ACTION);
        insertAfter(ChartActions.STEP_30_SECOND_ACTION, ChartActions.STEP_30_FIRST_ACTION);
    }

    private void applyStep31() {
        insertAfter(ChartActions.STEP_31_ACTION, ChartActions.STEP_31_ANCHOR);
    }

    private void uncheckExcluded() {
        int flowGuard = ChartWindowConfig.flowGuard;
        for (ChartToolbarItem chartToolbarEntry : this.toolbar) {
            if (ChartActions.STEP_32_UNCHECKED.contains(chartToolbarEntry
                    .getAction())) {
                chartToolbarEntry.setChecked(false);
            }

            // With flowGuard non-zero only the first item is examined.
            if (flowGuard != 0) {
                return;
            }
        }
    }

    private void rebuildToolbar() {
        // The items are copied out before clearing, because validateItems adds them back to the
        // same list and uses containsAction on it to find repeats.
        ChartToolbarItem[] entries = this.toolbar.toArray(new ChartToolbarItem[0]);
        clearItems();
        validateItems(entries);
    }

    // Drops unknown actions and duplicates of non-checkable actions.
    private void validateItems(ChartToolbarItem[] chartToolbarEntryArray) {
        int flowGuard = ChartWindowConfig.flowGuard;
        for (ChartToolbarItem chartToolbarEntry : chartToolbarEntryArray) {
            boolean flag = ChartActions.isKnown(chartToolbarEntry.getAction());
            if (flowGuard == 0) {
                if (!flag) {
                    DebugLog.log(ChartLogWriter.DebugArea.SETTINGS, Level.INFO, "remove out-dated chart toolbar item", chartToolbarEntry
                            .getAction().getKey());
                } else if (chartToolbarEntry.getAction().isCheckable()) {
                    addItem(chartToolbarEntry);
                } else if (!containsAction(chartToolbarEntry.getAction())) {
                    addItem(chartToolbarEntry);
                }
            } else {
                // With flowGuard non-zero only the first entry is looked at, and it is kept only
                // when its action is unknown.
                if (!flag) {
                    addItem(chartToolbarEntry);
                }
                return;
            }
        }
    }
}

package ia.altatec.view;

import ia.altatec.StrikeSetting;

/**
 * Stores the strikes selected in the table as the setting's custom strikes, then runs the action.
 */
final class CustomStrikesAction implements Runnable {
    final StrikeSetting setting;
    final ResizableTable table;
    final Runnable action;

    CustomStrikesAction(StrikeSetting setting, ResizableTable table, Runnable action) {
        this.setting = setting;
        this.table = table;
        this.action = action;
    }

    @Override
    public void run() {
        setting.setCustomStrikes(StrikeSelectors.convertStrikes(table.getSelectedValuesList().toArray()));
        action.run();
    }
}

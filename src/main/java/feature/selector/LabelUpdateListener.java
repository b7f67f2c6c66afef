/*
 * Refreshes the notes panel's title and message labels when a property named "IBIS-B" changes and
 * notes are enabled. Any other property name is ignored.
 */
package feature.selector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

class LabelUpdateListener implements PropertyChangeListener {
    final ImportantNotesPanel owner;

    LabelUpdateListener(ImportantNotesPanel aImportantNotesPanel) {
        owner = aImportantNotesPanel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (!ErrorLog.areEqual("IBIS-B", evt.getPropertyName())) {
            return;
        }
        if (ImportantNotesPanel.isNotesEnabled()) {
            String user = ImportantNotesPanel.getUserName();
            // The title is formatted with the user name read at event time as its single argument.
            ImportantNotesPanel.getTitleLabel(owner).setText(TimeTagLabels.NOTES_TITLE.format(new String[] {user}));
            ImportantNotesPanel.getMessageLabel(owner).setText(TimeTagLabels.NOTES_MESSAGE.getText());
        }
    }
}

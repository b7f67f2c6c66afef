package feature.error;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
* Selects or deselects all category checkboxes when the select-all
* checkbox is toggled by the user.
*/
class SelectAllItemListener implements ItemListener{
    final SelectAllCheckBox checkBox;
    
    /**
    * Instantiates a new select-all listener.
    */
	SelectAllItemListener(final SelectAllCheckBox checkBox, ReportPanel owner) {
        this.checkBox = checkBox;
    }

	/**
    * {@inheritDoc}
    */
    public void itemStateChanged(ItemEvent evt) {

        // ignore changes made while the box syncs itself with the selection
        if (SelectAllCheckBox.isUpdating(this.checkBox) && !ReportProblemDialog.debugMode)
            return;

        // Pushes the new state to every category box; each of those fires CategoryItemListener,
        // which then resyncs this box.
        SelectAllCheckBox.setAllSelected(this.checkBox, this.checkBox.isSelected());
    }

}

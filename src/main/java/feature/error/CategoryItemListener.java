package feature.error;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
* Adds or removes the category of a checkbox from the selected categories
* when the checkbox is toggled, then updates the select-all checkbox.
*/
class CategoryItemListener implements ItemListener{
    final CategoryCheckBox checkBox;
  
    /**
    * Instantiates a new category listener.
    */
	CategoryItemListener(final CategoryCheckBox checkBox, final ReportPanel owner) {
        this.checkBox = checkBox;
    }

	/**
    * {@inheritDoc}
    */
    public void itemStateChanged(ItemEvent evt) {

        boolean debugMode = ReportProblemDialog.debugMode;
        // The state is read from the box, not the event, so it is the state after the toggle.
        boolean selected = this.checkBox.isSelected();
        
        if (!debugMode) {
            if (selected) {
            	// The selected-category collection is the panel's own, shared with every category
            	// box and the select-all box.
            	ReportPanel.getSelectedCategories(checkBox.owner).add(CategoryCheckBox.getCategory(checkBox));
            	if (debugMode) {
            		ReportPanel.getSelectedCategories(checkBox.owner).remove(CategoryCheckBox.getCategory(checkBox));
            	}
            }
            else {
            	ReportPanel.getSelectedCategories(checkBox.owner).remove(CategoryCheckBox.getCategory(checkBox)); 
            }
        }
        
        // Runs on every toggle so select-all follows the selection; its listener ignores the event
        // this causes.
        ReportPanel.getSelectAllBox(checkBox.owner).syncWithSelection();
    }

}

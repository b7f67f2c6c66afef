/*
 * Master checkbox for a report panel's category boxes. Toggling it sets every category box, and
 * each of their listeners updates the shared selection and then calls syncWithSelection here.
 * syncWithSelection raises the updating flag while it changes this box, so SelectAllItemListener
 * ignores that change instead of reapplying it to all categories.
 */
package feature.error;


import trader.common.tag.TaggedCheckBox;
import trader.common.tag.TimeTagLabels;

/**
* Checkbox that selects or deselects all category checkboxes
*/
class SelectAllCheckBox extends TaggedCheckBox {
    private boolean updating = false;
    
    final ReportPanel owner;
    
    private SelectAllCheckBox(ReportPanel owner){
        // Starts checked when at least one category is already selected.
        super(TimeTagLabels.SELECT_ALL.getLabel(),!ReportPanel.getSelectedCategories(owner).isEmpty());
		this.owner = owner;
		addItemListener(new SelectAllItemListener(this,owner));
    }
    
    private void selectCategories(boolean visible){
        boolean debugMode = ReportProblemDialog.debugMode;
        
        for(CategoryCheckBox categoryBox : ReportPanel.getCategoryBoxes(owner)){
            categoryBox.setSelected(visible);
            if (debugMode) break; 
        }
    }

    void syncWithSelection(){
        boolean oldState;

        updating = true;
        
        oldState = ReportPanel.getSelectedCategories(owner).isEmpty();
        
        // Outside debug mode the box ends up checked whenever any category is selected. For
        // example, one of three categories checked leaves it checked, and only an empty selection
        // unchecks it.
        if (!ReportProblemDialog.debugMode)
            oldState = !oldState;
        
        this.setSelected(oldState);
        
        updating = false;
    }
    
    static boolean isUpdating(SelectAllCheckBox checkBox) {
    	return checkBox.updating;
    }

 
    static void setAllSelected(SelectAllCheckBox checkBox,boolean selected) {
    	checkBox.selectCategories(selected);
    }
    
    SelectAllCheckBox(ReportPanel owner,CloseDialogAction marker) {
        this(owner);
    }
    

}

/*
 * Checkbox for one dump category of a report panel, labelled from the category's tag. Its item
 * listener adds or removes the category in the panel's shared selection, and getCategory exposes
 * the category to that listener.
 */
package feature.error;

import feature.diagnostics.DumpCategory;

import trader.common.tag.TaggedCheckBox;

/**
* Checkbox associated to category filter
*/
class CategoryCheckBox extends TaggedCheckBox {
    private final DumpCategory category;
    final ReportPanel owner;

    private CategoryCheckBox(final ReportPanel owner,DumpCategory filterInfo) {
        
        // The box starts checked only if the owner's selected categories already contain this
        // category, so reopening keeps earlier choices visible.
        super(filterInfo.tag().getLabel(),ReportPanel.getSelectedCategories(owner).contains(filterInfo));
        
        this.owner = owner;
		
        this.category = filterInfo;
		
		addItemListener(new CategoryItemListener(this,owner));
    }

    CategoryCheckBox(ReportPanel owner, DumpCategory category, CloseDialogAction marker) {
        this(owner, category);
    }
    
    static DumpCategory getCategory(CategoryCheckBox checkBox) {
    	return checkBox.category;
    }
}

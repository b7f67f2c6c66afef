/*
 * View type combo that reads and edits its FilteredComboModel directly. Lookups see only the
 * filtered list, while removal drops the type from both lists.
 */
package portfolio.view;

public class ViewTypeComboBox extends ViewSelectorComboBox<ViewType> {

    public ViewTypeComboBox(PanelFontStyle style) {
        super(style);
    }

    /**
     * The model only ever exposes its filtered list, so a view type hidden by the filter counts as
     * absent here, and preselectViewType then leaves the selection unchanged.
     */
    public boolean containsViewType(ViewType type) {
        return ((FilteredComboModel) getModel()).indexOf(type) >= 0;
    }

    public void removeViewType(ViewType type) {
        ((FilteredComboModel) getModel()).removeElement(type);
    }

    /** Selects the view when the combo holds it. */
    public void preselectViewType(ViewType type) {
        if (containsViewType(type))
            setSelectedItem(type);
    }

}

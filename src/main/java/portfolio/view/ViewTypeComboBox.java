package portfolio.view;

/**
 * A view selector combo whose items are typed as ViewType.
 */
public class ViewTypeComboBox extends ViewSelectorComboBox<ViewType> {

    public ViewTypeComboBox(PanelFontStyle style) {
        super(style);
    }

}

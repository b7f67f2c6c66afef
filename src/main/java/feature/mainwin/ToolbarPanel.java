package feature.mainwin;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTextField;

import feature.font.FontType;

import jclient.AppContext;

import trader.common.GroupMenuButton;

/**
 * The right end of the main window's toolbar: the button that picks the window group and the
 * search field. Both follow the toolbar's font, and the group picked goes to the main frame.
 */
public class ToolbarPanel extends JPanel {
    /**
     * The field that the user types a search into.
     */
    static class SearchField extends JTextField {
        SearchField() {
            super(12);
        }

        void applyFont(Font font) {
            setFont(font);
            revalidate();
        }
    }

    final MainFrameSizeControls sizeControls;
    private final SearchField searchField = new SearchField();

    public ToolbarPanel(MainFrameSizeControls sizeControls, GroupMenuButton settings) {
        super(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        this.sizeControls = sizeControls;
        setOpaque(false);
        if (settings != null) {
            settings.addChangeListener(new SelectionChangeListener(this, settings));
            add(settings);
        }
        add(searchField);
        AppContext.getInstance().getFontManager().addListener(FontType.MAIN_TOOLBAR,
                new FontChangeHandler(this, sizeControls, settings));
    }

    static SearchField getSearchField(ToolbarPanel owner) {
        return owner.searchField;
    }
}

package veldaren.wintab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Searches the contracts of a window tab for the text of the action that it hears, such as the
 * text entered in a search field.
 */
public abstract class SearchListener implements ActionListener {
    private final TabContext context;

    protected SearchListener(TabContext context) {
        this.context = context;
    }

    protected TabContext getContext() {
        return context;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String text = event.getActionCommand();
        if (text != null && !text.trim().isEmpty()) {
            searchContracts(text.trim());
        }
    }

    public abstract void searchContracts(String searchString);
}

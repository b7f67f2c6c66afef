/*
 * Base for wizard pages with a fixed preferred size. enter refreshes the given context, stores it
 * as state, clears the button panel and lays it out again with a BorderLayout and a 5-pixel empty
 * border, then returns this page. By default a page is not last, has no next or previous state,
 * and validation accepts anything; a subclass can override these defaults.
 */
package portfolio.model;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;

import feature.wizard.BaseWizardPage;
import feature.wizard.Refreshable;
import feature.wizard.WizardState;
import trader.common.PopupException;

abstract class WizardPage extends BaseWizardPage implements WizardState {

    private final Dimension preferredSize;

    public WizardPage(String title, Dimension preferredSize) {
        super(title);
        this.preferredSize = preferredSize;
    }

    void initLayout() {
        getButtonPanel().setLayout(new BorderLayout());
        getButtonPanel().setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    @Override
    public Dimension getPreferredSize() {
        return preferredSize;
    }

    @Override
    public BaseWizardPage enter(Refreshable context) {
        context.refresh();
        setState(context);
        // Clearing before initLayout means each entry starts from an empty button panel.
        getButtonPanel().removeAll();
        initLayout();
        return this;
    }

    @Override
    public boolean isLast() {
        return false;
    }

    @Override
    public WizardState getNextState() {
        return null;
    }

    @Override
    public WizardState getPreviousState() {
        return null;
    }

    @Override
    public void validate(Refreshable context) throws PopupException {

    }
}

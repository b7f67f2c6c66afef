package veldaren.wintab;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import veldaren.contract.ContractEditor;

/**
 * The panel of a window tab: the contract editor of the tab at the top, the content below. The
 * panel is at least as wide as its minimum width; it is the contract panel of its context.
 */
public abstract class TabPanel extends JPanel implements WintabTabable {
    private final WintabContext2 context;
    private final ContractEditor comboBox = new ContractEditor();
    private int minWidth;

    protected TabPanel(WintabContext2 context) {
        super(new BorderLayout());
        this.context = context;
        add(comboBox, BorderLayout.NORTH);
    }

    @Override
    public WintabContext2 getContext() {
        return context;
    }

    public ContractEditor getComboBox() {
        return comboBox;
    }

    /**
     * Whether the page's market data follows the user's snapshot setting; a page that needs
     * streaming data overrides this.
     */
    public boolean isSnapshot() {
        return true;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        revalidate();
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension size = super.getMinimumSize();
        size.width = Math.max(size.width, minWidth);
        return size;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.width = Math.max(size.width, minWidth);
        return size;
    }
}

package feature.configure.panels.generic;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * The tree of the configuration dialog's pages; selecting a page shows it.
 */
class PageTreePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JTree tree;

    PageTreePanel(TreeModel pages) {
        super(new BorderLayout());
        tree = new JTree(pages);
        tree.setRootVisible(false);
        tree.addTreeSelectionListener(new TreeSelectionHandler(this));
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }
}

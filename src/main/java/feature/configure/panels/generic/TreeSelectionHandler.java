package feature.configure.panels.generic;

import feature.configure.ConfigNavigator;
import feature.configure.ConfigNode;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 *  handler for selection changes
 */
class TreeSelectionHandler implements TreeSelectionListener {

    // access
    final PageTreePanel owner;
    TreeSelectionHandler( PageTreePanel owner ) {
        this.owner = owner;
    }

    /**
     *  capture a selection event
     */
    @Override
    public void valueChanged( TreeSelectionEvent event ) {

        // get the lead tree node
        TreePath                 leadTreePath = event.getNewLeadSelectionPath();
        // A cleared selection has no lead path.
        if ( leadTreePath == null ) return;

        // cast to a node
        Object                   lastComponent = leadTreePath.getLastPathComponent();
        // Tree nodes must be ConfigNode instances, or the cast throws.
        ConfigNode          selection = (ConfigNode)lastComponent;
        // Only leaf selections, made while the navigator is not busy and is in single panel mode,
        // change the shown panel.
        if ( ! selection.isLeaf()) return;

        // busy?
        if ( ConfigPanel.getSettings().getConfigNavigator().getStatus().isBusy()) return;

        // single panel?
        ConfigNavigator          tree = ConfigPanel.getSettings().getConfigNavigator();
        if ( ! tree.isSinglePanelMode() ) return;

        // show only a single selection at a time
        tree.select( selection.getTarget());
    }
}

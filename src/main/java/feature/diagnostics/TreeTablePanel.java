package feature.diagnostics;

import feature.spreadscanner.MessageOverlayPane;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import ji18n.Language;

@SuppressWarnings({"serial", "unchecked", "rawtypes"})
public class TreeTablePanel<P, T> {

	/** Tree model. */
	private final TreeTableModel<P, T> model;

	/** Tree component. */
	private final DiagnosticTree tree;
    
	/** Outer panel holding the tree and the action buttons. */
	private final JComponent component;
	
	/** Loading overlay. */
	private final MessageOverlayPane loadingPanel;

	/**
	 * Gets the tree panel.
	 *
	 * @return the tree panel.
	 */
	public JComponent getComponent() {
		return component;
	}

	/**
	 * Constructor.
	 *
	 * @param node
	 *            the root node.
	 * @param actions
	 *            actions shown as buttons above the tree.
	 */
	public TreeTablePanel(TableRendererHelper$INode<P, T> node, Action... actions) {
		tree = new DiagnosticTree(this, null);
		model = new TreeTableModel<P, T>(this, node);
		loadingPanel = new MessageOverlayPane(new JScrollPane(tree));
		component = new JPanel(new BorderLayout());
		component.add(loadingPanel, BorderLayout.CENTER);

		// The button row is added only when at least one action is given.
		if (actions.length != 0) {
			JPanel actionsPane = new JPanel(new FlowLayout(FlowLayout.LEFT));

			for (Action action : actions) {
				actionsPane.add(new JButton(action));
			}

			component.add(actionsPane, BorderLayout.NORTH);
		}
	}

	/**
	 * Loads data.
	 *
	 * @param t
	 *            the root data object.
	 */
	public void load(final P t) {
		// Both tasks run on the event thread in the order they are queued, so the placeholder and
		// overlay always come before the loaded tree.
		SwingUtilities.invokeLater(new LoadingTreeTask(this));
		final TreeTableNode root = new TreeTableNode(this, null,
				TreeTableModel.getNode(model).getClass().getSimpleName());
		// Runs on the calling thread, between the two queued tasks; the tree keeps the placeholder
		// until the second task runs.
		model.populate(root, t);
		SwingUtilities.invokeLater(new SetTreeModelTask(this, root));
	}

    /** Shows/hides the loading overlay. */
    private void applyLoading(final boolean loading) {
        loadingPanel.setCursor(
                Cursor.getPredefinedCursor(loading ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
        Window window = SwingUtilities.getWindowAncestor(loadingPanel);
        if (window != null) {
            // The wait cursor applies only to the overlay pane; the window cursor is reset to the
            // default whether loading or not.
            window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        // The message is set on every call, including when the overlay is being hidden.
        loadingPanel.setMessage(Language.get("Please_Wait_Loading"));
        loadingPanel.setOverlayVisible(loading);
    }

    /** Gives the tasks and columns access to the tree of a panel. */
    static DiagnosticTree getTree(final TreeTablePanel panel) {
        return panel.tree;
    }

    /** Gives the tasks access to the loading state of a panel. */
    static void setLoading(final TreeTablePanel panel, final boolean loading) {
        panel.applyLoading(loading);
    }

}

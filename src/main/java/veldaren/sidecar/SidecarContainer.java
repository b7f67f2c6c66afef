/*
 * Hosts one TitledSidecarPanel at a time inside a sidecar window, using a BorderLayout. The
 * panel's view normally sits in a scroll pane that never scrolls horizontally, or is added
 * straight to the center when directEmbed is set. setContent swaps panels through replaceContent.
 * That call removes the old panel's view, south and north parts and calls onDetach, then installs
 * the new panel's parts and its title and center components in the window, calls onAttach, and
 * remembers the old panel so restorePrevious can go back. The container also keeps one
 * SidecarEntry per SidecarType and builds a SelectionProvider over the JTables in the current
 * content.
 */
package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.JTable;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import obtator.trader.common.DerivativeManagerHolder;

/*
* The container that is responsible for managing the layout of the content
*/
public class SidecarContainer extends SidecarPanel implements DerivativeManagerHolder, SidecarManager {

	private TitledSidecarPanel content;

	private final SidecarWindow sidecar;

	/**
	 * Example: with A shown, setContent(B) sets this to A. A later restorePrevious shows A but
	 * leaves this at A, since replace is true there.
	 */
	private TitledSidecarPanel previousContent;

	private JScrollPane scrollPane;

	//
	// If content should be added directly to this container versus the
	// scroll pane
	//

	private boolean directEmbed;

	/** The sidecars opened from this container, one of each type. */
	private final Map<SidecarType, SidecarEntry> sidecars = new EnumMap<SidecarType, SidecarEntry>(SidecarType.class);

	private SelectionProvider selectionProvider;

	public TitledSidecarPanel getContent() {
		return content;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	/** The viewport of the container's scroll pane. */
	public JViewport getViewport() {
		return scrollPane.getViewport();
	}

	// ====================================================================
	// Main public interface for the embedded container
	// ====================================================================

	// owner
	@Override
	public SidecarWindow getSidecarWindow() {
		return sidecar;
	}

	/**
	 * replaceContent reads this flag both when it removes the old view and when it adds the new
	 * one.
	 */
	public void setDirectEmbed(boolean directEmbed) {
		this.directEmbed = directEmbed;
	}

	// ====================================================================
	// SidecarPanel interface
	// ====================================================================

	public SidecarContainer(SidecarWindow sidecar) {
		this.sidecar = sidecar;
		setLayout(new BorderLayout());

		scrollPane = new JScrollPane();
		scrollPane.setOpaque(false);
		add(scrollPane, BorderLayout.CENTER);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}

	/** Shows the panel in place of the current one, as setContent does. */
	public void setPanel(TitledSidecarPanel panel) {
		setContent(panel);
	}

	/** The panel shown now. */
	public TitledSidecarPanel getCurrentPanel() {
		return getContent();
	}

	public void setContent(TitledSidecarPanel content) {
		replaceContent(content, false);
		sidecar.relayout();
	}

	// Override setBounds to handle SidecarDisplayMode.CUSTOM_WINDOW_SHAPE

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);

		// In this display mode every bounds change also updates the window shape.
		if (sidecar.getDisplayMode() == SidecarDisplayMode.CUSTOM_WINDOW_SHAPE) {
			sidecar.updateWindowShape();
		}
	}

	/**
	 * replace is true only when called from restorePrevious, which keeps previousContent
	 * unchanged. A null current content skips all removal.
	 */
	private void replaceContent(TitledSidecarPanel newContent, boolean replace) {
		if (content != null) {
			if (!replace) {
				previousContent = content;
			}

			Component northComp;
			Component southComp;

			if (directEmbed) {
				remove(content.getViewComponent());
			} else {
				scrollPane.getViewport().remove(content.getViewComponent());
			}

			southComp = content.getSouthComponent();
			if (southComp != null) {
				remove(southComp);
			}

			northComp = content.getNorthComponent();
			if (northComp != null) {
				remove(northComp);
			}

			content.onDetach();
		}

		content = newContent;

		// newContent must not be null; its components are read at once.
		sidecar.setTitleComponent(content.getMainComponent());

		sidecar.setCenterComponent(content.getCenterComponent());

		// Add component in viewport
		if (directEmbed) {
			add(content.getViewComponent(), BorderLayout.CENTER);
		} else {
			scrollPane.setViewportView(content.getViewComponent());
		}

		Component southComp = content.getSouthComponent();
		if (southComp != null) {
			add(southComp, BorderLayout.SOUTH);
		}

		Component northComp = content.getNorthComponent();
		if (northComp != null) {
			add(northComp, BorderLayout.NORTH);
		}

		// onAttach runs only after all parts are added. validate and repaint then lay them out.
		newContent.onAttach();
		validate();
		repaint();
	}

	/**
	 * Does nothing unless both a current and a previous panel exist. The window is packed
	 * afterwards instead of relaid out.
	 */
	public void restorePrevious() {
		if (content == null) {
			return;
		}
		if (previousContent == null) {
			return;
		}
		replaceContent(previousContent, true);
		sidecar.pack();
	}

	@Override
	public void destroy() {
		if (content == null) {
			return;
		}

		// Only detaches and forgets the panel; its components stay in the container.
		content.onDetach();
		content = null;
	}

	@Override
	public SidecarEntry getSidecarFor(SidecarType type) {
		return sidecars.get(type);
	}

	@Override
	public void clearSidecar(SidecarEntry entry) {
		// Removes the first mapping whose value equals entry, whatever its type.
		sidecars.values().remove(entry);
	}

	@Override
	public void setSidecar(SidecarType type, SidecarEntry entry) {
		sidecars.put(type, entry);
	}

	/**
	 * The selection of the tables that the content shows.
	 */
	public SelectionProvider getSelectionProvider() {
		// Created once and reused. Its tables are rebuilt on each call, dropping the old ones and
		// adding those found in the current view.
		if (selectionProvider == null) {
			selectionProvider = new SelectionProvider(sidecar.getHotkeyHandler(), Context.UNKNOWN, this);
		}
		for (JTable table : selectionProvider.getTables()) {
			selectionProvider.removeTable(table);
		}
		if (content != null) {
			addTables(selectionProvider, content.getViewComponent());
		}
		return selectionProvider;
	}

	/**
	 * Depth-first search of the component tree; a JTable's own children are not searched.
	 */
	private static void addTables(SelectionProvider provider, Component component) {
		if (component instanceof JTable) {
			provider.addTable((JTable) component);
		} else if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				addTables(provider, child);
			}
		}
	}

	/**
	 * Returns the sidecar window that controls this container.
	 */
	public SidecarWindow getController() {
		return sidecar;
	}

}

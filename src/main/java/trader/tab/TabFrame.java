package trader.tab;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import feature.desktop.DesktopHost;

import jclient.ClientFrame;

import veldaren.plaf.FrameBlade;

import trader.common.TabTask;
import trader.common.TaskContext;

/**
 * A window of tab pages. It is either a free window or embedded in a desktop host; its blade is
 * the frame decoration that shows the active page.
 */
public class TabFrame extends ClientFrame implements TaskContext {
	private DesktopHost m_host;
	private FrameBlade m_blade;
	private JPanel m_toolbar;
	private Runnable m_activePageCallback;

	public TabFrame(String title) {
		super(title, null);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				if (m_activePageCallback != null) {
					m_activePageCallback.run();
				}
			}
		});
	}

	/** Runs each time the window becomes active, for the page that shows in it. */
	public void setActivePageCallback(Runnable callback) {
		m_activePageCallback = callback;
	}

	/** Embeds the frame in a desktop host, or frees it with null. */
	public void setHost(DesktopHost host) {
		m_host = host;
	}

	public DesktopHost getHost() {
		return m_host;
	}

	public boolean isEmbedded() {
		return m_host != null;
	}

	/** The frame decoration, made on first use. */
	public FrameBlade getBlade() {
		if (m_blade == null) {
			m_blade = new FrameBlade(this);
		}
		return m_blade;
	}

	/** Shows the panel as the frame's toolbar, above the pages; null removes it. */
	public void setToolbar(JPanel toolbar) {
		if (m_toolbar != null) {
			getContentPane().remove(m_toolbar);
		}
		m_toolbar = toolbar;
		if (toolbar != null) {
			getContentPane().add(toolbar, java.awt.BorderLayout.NORTH);
		}
		getContentPane().revalidate();
	}

	/** Runs a task of a page on the event thread, with this frame as its context. */
	public void runTask(TabTask task) {
		SwingUtilities.invokeLater(() -> task.execute(this));
	}

	/** Brings the frame in front of the other windows, or sends it behind them. */
	public void setActive(boolean active) {
		if (active) {
			toFront();
		} else {
			toBack();
		}
	}

	/** Shows the page's title, menu bar and toolbar in the frame once the page has changed. */
	public void updatePage(TabPage page) {
		setTitle(page.getDisplayName());
		setJMenuBar(page.getMenuBar());
		JToolBar toolBar = page.getToolBar();
		JPanel toolbarPanel = null;
		if (toolBar != null) {
			toolbarPanel = new JPanel(new java.awt.BorderLayout());
			toolbarPanel.add(toolBar, java.awt.BorderLayout.CENTER);
		}
		setToolbar(toolbarPanel);
		getBlade().setPage(page);
	}

	/** The workspace that the frame belongs to: the session's. */
	public trader.workspace.Workspace getWorkspace() {
		return jclient.AppContext.getInstance().getWorkspace();
	}
}

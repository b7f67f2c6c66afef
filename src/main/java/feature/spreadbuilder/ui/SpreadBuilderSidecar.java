/*
 * A sidecar window beside a main frame that hosts a SidecarTitlePanel for a spread builder
 * container. The static openSidecar overloads look up the owner's LAST_ORDER sidecar. If it
 * already shows the same builder, it is only repacked; otherwise any existing one is closed and a
 * new one opens through a tab or frame opener, chosen by owner type. Instances build their
 * controls, behavior and title bar through overridden factory methods. They resize to the layout
 * policy's preferred size on each layout update and report release of that policy to
 * DisposalMonitor after disposal.
 */
package feature.spreadbuilder.ui;

import feature.font.FontType;
import feature.optionchain.ui.OptionChainSidecarBehavior;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarBehavior;
import veldaren.sidecar.SidecarControls;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarLayoutBase;
import veldaren.sidecar.SidecarLayoutPolicy;
import veldaren.sidecar.SidecarOwner;
import veldaren.sidecar.SidecarState;
import veldaren.sidecar.SidecarTitleBar;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.ToolbarProvider;

import jutils.ClientUtils;
import jutils.health.DisposalMonitor;

import trader.tab.TabableWindow;

import obtator.trader.common.DerivativeManagerHolder;
import obtator.trader.common.Destroyable;

@SuppressWarnings("serial")
public class SpreadBuilderSidecar extends SidecarWindow
		implements ToolbarProvider {
	/**
	 * Assigned in the constructor only after the superclass constructor has run; getContentHeight
	 * reports 0 while it is null.
	 */
	private final SidecarTitlePanel content;

	@Override
	public SidecarLayoutPolicy getLayoutPolicy() {
		// Narrows the inherited policy so callers can use SidecarLayoutPolicy methods without
		// their own cast.
		return (SidecarLayoutPolicy)super.getLayoutPolicy();
	}

	public SidecarTitleBar getTitleBar() {
		return getDecoration().getTitleBar();
	}

	@Override
	public Color getBorderColor() {
		return Color.BLACK;
	}

	@Override
	public int getContentHeight() {
		return content == null ? 0 : content.getPreferredSize().height;
	}

	@Override
	public int getHeaderHeight() {
		return super.getHeaderHeight();
	}

	public SidecarTitlePanel getContent() {
		return content;
	}

	/** What is released once the sidecar has closed. */
	public void setCommonConfig(final DerivativeManagerHolder config) {
		// A null config registers nothing. Otherwise config.destroy runs on windowClosed, which
		// AWT fires after the window is disposed rather than when closing starts.
		if (config == null)
			return;
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				config.destroy();
			}
		});
	}

	@Override
	public boolean isDetachable() {
		return false;
	}

	public SpreadBuilderSidecar(JFrame mainWindow,
			SpreadBuilderContainer state, FontType fontSize,
			SidecarLayoutBase sidecarState) {
		// Without a saved layout state, a CompactSidecar for the main window supplies the initial
		// state.
		super(mainWindow, sidecarState != null ? sidecarState : new CompactSidecar(
				mainWindow).createState(),
				fontSize, true);
		content = new SidecarTitlePanel(state, fontSize);
		attach(mainWindow,
				getLayoutPolicy());
		getContentArea().setContent(
				content);

		getRootPane().putClientProperty("relocatedOnMoved", Boolean.TRUE);
	}

	@Override
	protected SidecarControls createControls(SidecarWindow sidecar) {
		return new SpreadBuilderSidecarControls(
				this, sidecar);
	}

	@Override
	protected SidecarBehavior createBehavior(SidecarWindow sidecar) {
		return new OptionChainSidecarBehavior(
				sidecar);
	}

	@Override
	protected SidecarTitleBar createTitleBar() {
		return new SpreadBuilderTitleBar(
				this);
	}

	@Override
	public void updateLayout() {
		super.updateLayout();
		// After the superclass layout, the window takes the policy's preferred size and repaints
		// so the new size shows.
		setSize(getLayoutPolicy().preferredSize(this));
		repaint();
	}

	@Override
	public void dispose() {
		super.dispose();
		// The policy's release is recorded only after the superclass dispose has finished.
		DisposalMonitor.released(getLayoutPolicy());
	}

	/*
	 * Public methods
	 */

	public static void openSidecar(TabableWindow window,
			SpreadBuilderContainer model, FontType fontType) {
		// Delegates with no desired state and no controller.
		openSidecar(window, model, fontType, null);
	}

	public static void openSidecar(SidecarOwner window,
			SpreadBuilderContainer model, FontType fontType,
			SidecarState desiredState) {
		openSidecar(window, model, fontType, desiredState, null);
	}

	public static void openSidecar(SidecarOwner window,
			SpreadBuilderContainer model, FontType fontType, SidecarState desiredState,
			Destroyable controller) {
		SidecarEntry decorator = window.getSidecar(SidecarType.LAST_ORDER);

		// An open sidecar showing the same builder is only repacked
		boolean ok = decorator == null || !(decorator.getWindow() instanceof SpreadBuilderSidecar)
				|| model != null
						&& (((SpreadBuilderSidecar)decorator.getWindow()).getContent() == null || model.getModel()
								.getId() != ((SpreadBuilderSidecar)decorator.getWindow()).getContent().getContainer()
								.getModel().getId());
		// ok is false when an open SpreadBuilderSidecar has content and model is null or carries
		// the same id. For example, content model id 7 with a model of id 7 gives false, so the
		// sidecar is only packed. A null model with an open builder sidecar that has content is
		// likewise only repacked.
		if (!ok) {
			((SpreadBuilderSidecar)decorator.getWindow()).pack();
			return;
		}

		// Any other LAST_ORDER sidecar is disposed and removed before the new one opens.
		if (decorator != null)
			closeSidecar(window);

		// The owner type picks the opener, and only the tab path passes the controller on; other
		// owners just log a warning and open nothing.
		if (window instanceof TabableWindow) {
			TabSidecarOpener creator = new TabSidecarOpener(model, fontType,
					desiredState, controller);
			creator.open(SidecarType.LAST_ORDER, ((TabableWindow)window).getTab(),
					window);
		} else if (window instanceof JFrame) {
			JFrame frame = (JFrame)window;
			FrameSidecarOpener creator = new FrameSidecarOpener(frame, model, fontType,
					desiredState);
			creator.open(SidecarType.LAST_ORDER, frame, window);
		} else {
			ClientUtils.warn("Unexpected decorator, unable to resolve window:" + window);
		}
	}

	static SidecarTitlePanel getTitlePanel(SpreadBuilderSidecar sidecar) {
		return sidecar.content;
	}

	/** The frame that the sidecar was opened beside. */
	static JFrame getWindow(SpreadBuilderSidecar sidecar) {
		// The cast requires the owner window to be a JFrame.
		return (JFrame) sidecar.getOwnerWindow();
	}

	public static void closeSidecar(SidecarOwner window) {
		SidecarEntry decorator = window.getSidecar(SidecarType.LAST_ORDER);
		// Without a LAST_ORDER sidecar there is nothing to close; otherwise the window is disposed
		// before its entry is removed.
		if (decorator == null)
			return;

		decorator.getWindow().dispose();
		window.removeSidecar(decorator);
	}

	static SidecarTitlePanel accessContent(SpreadBuilderSidecar sidecar) {
		return sidecar.content;
	}
}

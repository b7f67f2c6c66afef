package veldaren.sidecar;

import feature.desktop.DesktopToolWindow;
import feature.desktop.ToolWindowStateListener;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jutils.ErrorLog;

import obtator.jutils.thread.Scheduler;

/**
 * Manages the visibility and placement of a sidecar attached to a Window
 * 
 */
public class WindowSidecarController implements SidecarController {

	private SidecarWindow sidecar;

	/**
	 * When true, a hidden sidecar in a hide-on-move mode is not re-shown by show();
	 * SidecarShowTask clears it before showing again.
	 */
	private boolean suppressMoveHandling;

	/**
	 * Owner bounds taken at attach and on every show from hidden; helper classes read and replace
	 * them through the static accessors.
	 */
	private Rectangle savedBounds = null;

	private Window owner;

	private SidecarType sidecarType;

	private ComponentAdapter componentAdapter;

	private ComponentListener ownerComponentListener;

	private WindowStateListener windowStateListener;

	private SidecarHost sidecarListener;

	private OwnerFollower placement;

	/**
	 * Type, owner and host given to register, which open attaches with.
	 */
	private SidecarType registeredType;

	private Window registeredOwner;

	private SidecarHost registeredHost;

	private final ToolWindowStateListener ownerStateListener = new OwnerStateListenerImpl(this);

	private final WindowListener windowListener = new SidecarWindowListener(this);

	// Runs SidecarShowTask after a delay
	private final Scheduler delayedTask = Scheduler.create(600, new SidecarShowTask(this));

	// ====================================================================
	// PUBLIC INTERFACE
	// ====================================================================

	@Override
	public SidecarWindow getSidecar() {
		return sidecar;
	}

	@Override
	public SidecarType getSidecarType() {
		return sidecarType;
	}

	@Override
	public void show() {
		show(true, true);
	}

	@Override
	public void hide(boolean evt) {
		// Does nothing when detached or already hidden; evt picks setVisible over
		// updateVisibility(false, false).
		if (sidecar != null) {
			if (sidecar.isVisible()) {
				if (evt) {
					sidecar.setVisible(false);
				} else {
					sidecar.updateVisibility(false, false);
				}
				onVisibilityChanged(false);
			}
		}
	}

	@Override
	public void show(boolean evt, boolean bringToFront) {
		if (sidecar == null) {
			// Cannot show the window as it has been detached
			return;
		}
		if (!sidecar.isVisible()) {
			if (suppressMoveHandling) {
				if (sidecar.getDisplayMode().hideSidecarOnMove() || getSidecar().isHideOnMove()) {
					// Don't re-show the window right away
					return;
				}
			}
			// Records the owner position at the moment the sidecar is shown again.
			savedBounds = getOwnerBounds();
			refresh();

			if (sidecar == null) {
				// Cannot show the window as it has been detached
				return;
			}

			// The sidecar may already be visible after refresh; it is then left as is and toFront
			// is not called.
			if (sidecar.isVisible()) {
				return;
			}
			if (evt) {
				sidecar.setVisible(true);
			} else {
				sidecar.updateVisibility(true, false);
			}
			if (bringToFront) {
				sidecar.toFront();
			}
			onVisibilityChanged(true);
			return;
		}

		// Already visible: only the shown state is updated, without bringing it to front.
		sidecar.updateShown();
	}

	/*
	* Re-layout the sidecar based on the current content
	*/
	protected void refresh() {
		if (sidecar == null) {
			return;
		}
		sidecar.relayout();
		sidecar.repaint();
	}

	protected Rectangle getOwnerBounds() {
		// A docked owner reports the workspace component's bounds, which are relative to its
		// parent rather than to the screen.
		if (owner instanceof DesktopToolWindow) {
			if (((DesktopToolWindow) owner).isDockingEnabled()) {
				return ((DesktopToolWindow) owner).getDockingManager().getWorkspace().getComponent().getBounds();
			}
		}

		return owner.getBounds();
	}

	@Override
	public void attach(SidecarType type, Window owner, SidecarHost listener) {
		Window previousOwner = this.owner;
		disposeSidecar();
		// Set first because getOwnerBounds reads the field, not the parameter.
		this.owner = owner;
		this.sidecar = attachSidecar(owner);
		this.savedBounds = getOwnerBounds();

		this.sidecarListener = listener;
		this.sidecarType = type;

		// Remove previous listeners (if applicable)
		if (ownerComponentListener != null) {
			previousOwner.removeComponentListener(ownerComponentListener);
		}
		// The state listener may be on both the owner and its top-level window, so it is removed
		// from both.
		if (windowStateListener != null) {
			previousOwner.removeWindowStateListener(windowStateListener);
			SidecarWindow.getTopLevelWindow(previousOwner).removeWindowStateListener(windowStateListener);
		}
		if (componentAdapter != null) {
			previousOwner.removeComponentListener(componentAdapter);
		}

		// New listener instances are created on every attach, so the old references must be
		// removed above first.
		ownerComponentListener = new OwnerComponentListener(this);
		componentAdapter = new OwnerMoveHider(this);
		windowStateListener = new OwnerWindowStateListener(this);

		boolean isParentDockable = owner instanceof DesktopToolWindow;

		if (isParentDockable) {
			DesktopToolWindow dock = (DesktopToolWindow) WindowSidecarController.this.owner;
			// For dockable owners the state listener goes on the top-level window; non-dockable
			// owners never get one.
			SidecarWindow.getTopLevelWindow(this.owner).addWindowStateListener(windowStateListener);

			dock.addToolWindowStateListener(ownerStateListener);

			// Puts ownerComponentListener on the owner or on the docking components, depending on
			// the current docking state.
			applyOwnerListeners(dock.isDockingEnabled());

			if (getSidecar().getDisplayMode().hideSidecarOnMove() || getSidecar().isHideOnMove()) {
				dock.addComponentListener(componentAdapter);
				if (dock.isDockingEnabled()) {
					// Removed before being added so the adapter is never registered twice on the
					// same component.
					dock.getDockingManager().getWorkspace().getComponent().removeComponentListener(componentAdapter);
					dock.getDockArea().removeComponentListener(componentAdapter);

					dock.getDockingManager().getWorkspace().getComponent().addComponentListener(componentAdapter);
					dock.getDockArea().addComponentListener(componentAdapter);
				}
			}
		} else {
			// Same test as the dockable branch: either hide-on-move setting adds componentAdapter.
			if (getSidecar().getDisplayMode().hideSidecarOnMove()) {
				this.owner.addComponentListener(componentAdapter);
			} else {
				if (getSidecar().isHideOnMove()) {
					this.owner.addComponentListener(componentAdapter);
				}
			}

			this.owner.addComponentListener(ownerComponentListener);
		}

		// sidecarAttached is called on both paths; placement is only created when placement is
		// enabled.
		if (!getSidecar().isPlacementEnabled()) {
			listener.sidecarAttached(type, this);
			return;
		}

		// Created before sidecarAttached so the callback runs with placement already in place.
		placement = new OwnerFollower(owner, getSidecar(), this);

		listener.sidecarAttached(type, this);
	}

	protected void dismiss() {
		hide(true);
	}

	public SidecarWindow createSidecar(Window owner) {
		// Any owner that is not a JFrame is cast to JDialog, so other Window types throw
		// ClassCastException.
		return (owner instanceof JFrame) ? new SidecarWindow((JFrame) owner, new DefaultSidecarLayout(owner)) : new SidecarWindow((JDialog) owner, new DefaultSidecarLayout(owner));
	}

	/*
	* Creates the sidecar window for the given owner
	*/
	private SidecarWindow attachSidecar(Window owner) {
		// Construct a window specific to the owner type
		SidecarWindow sidecar = createSidecar(owner);
		// The field is set before the deferred AttachedSidecarRefresher task is queued.
		this.sidecar = sidecar;

		sidecar.addWindowListener(windowListener);

		ErrorLog.runLater(new AttachedSidecarRefresher(this, sidecar));
		return sidecar;
	}

	/*
	* Permanently remove the sidecar from the owner when the owner is disposed.
	* No more interaction with this instance after detach is called.
	*/
	protected void detach() {
		// owner and sidecarListener must be set, so detach before attach throws
		// NullPointerException. Listeners come off before the host is told and the sidecar is
		// disposed.
		owner.removeComponentListener(ownerComponentListener);
		owner.removeWindowStateListener(windowStateListener);
		SidecarWindow.getTopLevelWindow(owner).removeWindowStateListener(windowStateListener);
		owner.removeComponentListener(componentAdapter);

		if (owner instanceof DesktopToolWindow) {
			// Also remove attach listeners
			if (((DesktopToolWindow) owner).isDockingEnabled()) {
				DesktopToolWindow dock = (DesktopToolWindow) owner;
				dock.removeToolWindowStateListener(ownerStateListener);
				dock.getDockArea().removeComponentListener(ownerComponentListener);
				dock.getDockingManager().getWorkspace().getComponent().removeComponentListener(ownerComponentListener);
				dock.getDockArea().removeComponentListener(componentAdapter);
				dock.getDockingManager().getWorkspace().getComponent().removeComponentListener(componentAdapter);
			} else {
				((DesktopToolWindow) owner).removeToolWindowStateListener(ownerStateListener);
				owner.removeComponentListener(ownerComponentListener);
			}
		} else {
			owner.removeComponentListener(ownerComponentListener);
		}

		sidecarListener.sidecarDetached(this);

		if (placement != null) {
			placement.destroy();
		}

		// Nulls sidecar, after which show, hide and refresh return without effect.
		disposeSidecar();
	}

	/**
	 * Moves ownerComponentListener between the owner and the workspace and dock area. Every add is
	 * preceded by a remove, so repeated calls never register it twice. Owners that are not DesktopToolWindow
	 * are left alone.
	 */
	public void applyOwnerListeners(boolean docked) {
		if (!(owner instanceof DesktopToolWindow)) {
			return;
		}
		DesktopToolWindow dock = (DesktopToolWindow) owner;

		if (docked) {
			// listen on the docking components instead of the owner
			dock.removeComponentListener(ownerComponentListener);
			dock.getDockingManager().getWorkspace().getComponent().removeComponentListener(ownerComponentListener);
			dock.getDockArea().removeComponentListener(ownerComponentListener);
			dock.getDockingManager().getWorkspace().getComponent().addComponentListener(ownerComponentListener);
			dock.getDockArea().addComponentListener(ownerComponentListener);
		} else {
			dock.removeComponentListener(ownerComponentListener);
			dock.addComponentListener(ownerComponentListener);
			// The docked argument can differ from isDockingEnabled(); dock components are only
			// touched when docking is enabled.
			if (dock.isDockingEnabled()) {
				dock.getDockingManager().getWorkspace().getComponent().removeComponentListener(ownerComponentListener);
				dock.getDockArea().removeComponentListener(ownerComponentListener);
			}
		}
	}

	/*
	* Cleanup the sidecar object
	*/
	protected void disposeSidecar() {
		if (getSidecar() == null) {
			return;
		}
		if (getSidecar().isVisible()) {
			getSidecar().setVisible(false);
		}
		getSidecar().removeWindowListener(windowListener);
		getSidecar().dispose();
		// A null sidecar marks this controller as detached.
		sidecar = null;
	}

	/**
	 * Keeps the type, owner and host that {@link #open()} attaches the sidecar with.
	 */
	/**
	 * Attaches the sidecar to the window that holds the container.
	 */
	public void init(SidecarType type, Container container, SidecarManager host) {
		Window window = container instanceof Window ? (Window) container : SwingUtilities.getWindowAncestor(container);
		attach(type, window, host);
	}

	public void register(SidecarType type, Window owner, SidecarHost host) {
		this.registeredType = type;
		this.registeredOwner = owner;
		this.registeredHost = host;
	}

	/**
	 * Attaches the sidecar with what was registered, or shows it when it is attached already.
	 */
	public void open() {
		if (sidecar != null) {
			show();
			return;
		}
		if (registeredOwner == null) {
			return;
		}
		attach(registeredType, registeredOwner, registeredHost);
		show();
	}

	public void open(SidecarType type, Window owner, SidecarHost host) {
		register(type, owner, host);
		open();
	}

	/**
	 * Removes the sidecar from its owner for good.
	 */
	public void close() {
		if (sidecar != null) {
			detach();
		}
	}

	/**
	 * Lays the sidecar out and places it again.
	 */
	public void update() {
		refresh();
	}

	/**
	 * Called when the owner moved or changed its size. The default lays the sidecar out again.
	 */
	public void refreshOwner(boolean addBrokerFill) {
		refresh();
	}

	// Accessors for the helper classes of this controller

	static void applyOwnerListeners(WindowSidecarController controller, boolean docked) {
		controller.applyOwnerListeners(docked);
	}

	/**
	 * Returns the value passed in so callers can use it inline.
	 */
	static boolean setSuppressMoveHandling(WindowSidecarController controller, boolean suppress) {
		controller.suppressMoveHandling = suppress;
		return suppress;
	}

	static Window getOwner(WindowSidecarController controller) {
		return controller.owner;
	}

	static Rectangle getSavedBounds(WindowSidecarController controller) {
		return controller.savedBounds;
	}

	static Rectangle setSavedBounds(WindowSidecarController controller, Rectangle bounds) {
		controller.savedBounds = bounds;
		return bounds;
	}

	static Scheduler getDelayedTask(WindowSidecarController controller) {
		return controller.delayedTask;
	}

	/**
	 * Called once the sidecar was shown or hidden; a controller that follows its sidecar's
	 * visibility overrides it.
	 */
	public void onVisibilityChanged(boolean visible) {
	}
}

/*
 * A Swing dialog base that is also a MainWindow, passing show, bring-to-front and deferred reload
 * requests to the WindowManager singleton. Each constructor lets TraderUiUtils pick the real
 * parent. It then registers the dialog with that parent if the parent is a DialogHandler, and
 * attaches a DialogShownListener. Other classes in the package reach showVisible through
 * showVisibleOf.
 */
package obtator.jclient;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;

import obtator.desktop.DesktopRegion;
import obtator.jutils.CommonUtils;
import obtator.jutils.WindowManager;
import obtator.trader.common.BaseUICommon.WindowType;
import obtator.trader.common.TraderUiUtils;

public abstract class BaseDialog extends JDialog implements MainWindow {

	/**
	 * Built once per dialog and reused by every reloadState call.
	 */
	private final Runnable toFrontTask = new ToFrontRunnable(this);

	@Override
	public boolean isConnected() {
		return true;
	}

	public BaseDialog(final Window owner, final String name, final boolean modal) {
		this(owner, name, modal, WindowType.DONT_CHANGE_PARENT);
	}

	/**
	 * The owner argument is only a starting point: TraderUiUtils.findWindow picks the actual
	 * parent according to windowType. modal=true maps to JDialog's default modality type and false
	 * maps to MODELESS.
	 */
	public BaseDialog(final Window owner, final String name, final boolean modal, WindowType windowType){
		super(TraderUiUtils.findWindow(owner, windowType), name, modal ? DEFAULT_MODALITY_TYPE : Dialog.ModalityType.MODELESS);
		bindDialogHandler();
		addVisibilityListener();
	}

	/**
	 * The parent is the top modal window found from owner; as with JDialog(Window), the dialog
	 * starts modeless and untitled.
	 */
	public BaseDialog(final Window owner) {
		super(TraderUiUtils.findTopModalWindow(owner));
		bindDialogHandler();
		addVisibilityListener();
	}

	@Override
	public void setVisible(boolean visible) {
		WindowManager.getInstance().setVisible((MainWindow) this, visible);
	}

	private void addVisibilityListener() {
		addComponentListener(new DialogShownListener(this));
	}

	@Override
	public final void setInputEnabled(final boolean enabled) {
		setReadOnly(enabled);
	}

	@Override
	public final void toFront() {
		WindowManager.getInstance().toFront((MainWindow) this);
	}

	@Override
	public final void reloadState() {
		WindowManager.invokeLater(this, toFrontTask);
	}

	@Override
	public void setReadOnly(final boolean enabled) {
		super.setVisible(enabled);
	}

	@Override
	public void closeWindow() {
		super.toFront();
	}

	/**
	 * Plain dialog answers: never locked or dirty, no login, server or desktop of its own; it is
	 * listed by its name and title.
	 */
	@Override
	public int getWindowMode() {
		return 0;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public boolean onTop() {
		return isAlwaysOnTop();
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isLoggedIn() {
		return false;
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public String getServerName() {
		return null;
	}

	@Override
	public String getHost() {
		return getName();
	}

	@Override
	public String getLabel() {
		return getTitle();
	}

	@Override
	public DesktopRegion getDesktop() {
		return null;
	}

	/**
	 * Checks getOwner(), not the owner argument, so a dialog whose parent was changed by
	 * TraderUiUtils registers with the parent it actually has.
	 */
	private void bindDialogHandler() {
		if (getOwner() instanceof DialogHandler) {
			((DialogHandler) getOwner()).handleDialog(this);
		}
	}

	private void showVisible() {
		onVisible();
		CommonUtils.onWindowShown(this);
	}


	/**
	 * Empty hook for subclasses, run by showVisible just before CommonUtils.onWindowShown.
	 */
	protected void onVisible() {
	}

	static void showVisibleOf(final BaseDialog dialog) {
		dialog.showVisible();
	}
}

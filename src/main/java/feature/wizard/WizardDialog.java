/*
 * Swing dialog that shows a WizardController's pages above a Back, Next, Finish and Cancel row.
 * The constructor fetches the first page and shows the dialog; buttons, Escape, the close box and
 * an optional WizardNavigation all reach goForward, goBack, onFinish and onCancel through static
 * bridges. Each page change goes through showPage, whose refresh triggers a debouncer that
 * recomputes button states. With activeCount zero, async controllers navigate on
 * BackgroundExecutor and finish work runs on its own thread behind a progress dialog.
 */
package feature.wizard;

import feature.configure.panels.generic.ProgressDialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import jclient.AppContext;

import jalrorio.strategy.RuntimeFlags;

import veldaren.BaseDialog;

import jutils.BackgroundExecutor;
import jutils.ErrorLog;
import jutils.thread.Debouncer;

import trader.action.TaggedActionHandler;
import trader.common.FontUtil;
import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;

import obtator.jclient.DefaultSizeWindow;
import obtator.jutils.StepRunner;

public class WizardDialog extends BaseDialog implements DefaultSizeWindow {
	private static final String TITLE = "Wizard Dialog";
	/**
	 * 300 wide by 400 high, returned from getDefaultWindowSize.
	 */
	private static final Dimension DEFAULT_SIZE;
	private static final int TIMER_DELAY = 150;
	/**
	 * Wraps ButtonStateUpdater with a delay value of 150; every refresh of pageRefresher triggers
	 * it.
	 */
	private final Debouncer throttle;
	private final WizardController controller;
	private final JPanel contentPanel;
	/**
	 * True only until the first updatePackedSize, which skips packing because showInitialPage has
	 * just packed.
	 */
	private boolean needsPack;
	/**
	 * Read by WizardTask through isTrackProgress to decide whether its progress dialog gets a
	 * cancel handler.
	 */
	private final boolean trackProgress;
	/**
	 * closeRunnable is queued by AdvanceRunnable after a successful apply; advanceRunnable runs
	 * the finish work, directly or from FinishThread.
	 */
	private final Runnable closeRunnable, advanceRunnable;
	/**
	 * The Refreshable given to the controller for every page; its refresh only triggers the
	 * throttle.
	 */
	private final Refreshable pageRefresher;
	private TaggedActionHandler cancelAction;
	private TaggedActionHandler backAction;
	private TaggedActionHandler nextAction;
	private final TaggedActionHandler finishAction;

	/**
	 * The window must be a Dialog, a Frame or null; anything else fails the cast. A Dialog owner
	 * always gets a modal wizard, since the three-argument constructor passes true, so modal only
	 * applies to Frame owners.
	 */
	public static WizardDialog create(final WizardController controller, final Window window,
			final boolean modal, final boolean trackProgress) {
		if (window instanceof Dialog) {
			return new WizardDialog(controller, (Dialog) window, trackProgress);
		}
		return new WizardDialog(controller, (Frame) window, modal, trackProgress);
	}

	/**
	 * Modal, without progress tracking.
	 */
	public static WizardDialog create(final WizardController controller, final Window window) {
		return create(controller, window, true);
	}

	/**
	 * Without progress tracking; see the four-argument create for when modal applies.
	 */
	public static WizardDialog create(final WizardController controller, final Window window,
			final boolean modal) {
		return create(controller, window, modal, false);
	}

	private WizardDialog(final WizardController controller, final Frame frame, final boolean modal,
			final boolean trackProgress) {
		super(AppContext.instance(), "Wizard Dialog", frame, controller.getTitle(), modal, controller.helpPage());
		this.contentPanel = new JPanel(new BorderLayout());
		this.needsPack = true;
		this.closeRunnable = new CloseRunnable(this);
		this.advanceRunnable = new AdvanceRunnable(this);
		this.cancelAction = new CancelAction(this, TimeTagLabels.CANCEL);
		this.backAction = new BackAction(this, TimeTagLabels.BACK.withPrefix("< "));
		this.nextAction = new NextAction(this, TimeTagLabels.NEXT.withSuffix(" >"));
		this.finishAction = new FinishAction(this, TimeTagLabels.FINISH);
		this.pageRefresher = new RefreshableAdapter(this);
		this.throttle = Debouncer.create(150, new ButtonStateUpdater(this));
		this.controller = controller;
		this.trackProgress = trackProgress;
		// Must run last, because showPage uses pageRefresher, the throttle and the controller, all
		// set above; for a modal dialog the setVisible inside blocks, so the constructor returns
		// only once the dialog is closed.
		this.showInitialPage();
	}

	protected WizardDialog(final WizardController controller, final Dialog dialog, final boolean modal,
			final boolean trackProgress) {
		super(AppContext.instance(), "Wizard Dialog", dialog, controller.getTitle(), modal, controller.helpPage());
		this.contentPanel = new JPanel(new BorderLayout());
		this.needsPack = true;
		this.closeRunnable = new CloseRunnable(this);
		this.advanceRunnable = new AdvanceRunnable(this);
		this.cancelAction = new CancelAction(this, TimeTagLabels.CANCEL);
		this.backAction = new BackAction(this, TimeTagLabels.BACK.withPrefix("< "));
		this.nextAction = new NextAction(this, TimeTagLabels.NEXT.withSuffix(" >"));
		this.finishAction = new FinishAction(this, TimeTagLabels.FINISH);
		this.pageRefresher = new RefreshableAdapter(this);
		this.throttle = Debouncer.create(150, new ButtonStateUpdater(this));
		// Read before showInitialPage; with a modal dialog the increment below runs only after the
		// dialog has closed.
		final int activeCount = WizardPage.activeCount;
		this.controller = controller;
		this.trackProgress = trackProgress;
		this.showInitialPage();
		if (activeCount != 0) {
			StepRunner.counter++;
		}
	}

	/**
	 * Always modal.
	 */
	protected WizardDialog(final WizardController controller, Dialog dialog,
			final boolean trackProgress) {
		this(controller, dialog, true, trackProgress);
	}

	/**
	 * Runs once from a constructor: shows the first page, builds the button row and layout, sizes
	 * and places the window, then makes it visible.
	 */
	private void showInitialPage() {
		final int activeCount = WizardPage.activeCount;
		// start must come before anything queries the controller, because AbstractWizardController
		// creates its current step there.
		this.showPage(this.controller.start(this.pageRefresher));
		final JButton button = this.cancelAction.button();
		final JPanel panel = new JPanel();
		// Glue separates the Back/Next pair, Finish and Cancel from left to
		// right.
		panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
		panel.add(Box.createHorizontalGlue());
		panel.add(FontUtil.gap());
		panel.add(this.backAction.button());
		panel.add(FontUtil.smallGap());
		panel.add(this.nextAction.button());
		panel.add(Box.createHorizontalGlue());
		panel.add(FontUtil.gap());
		final JButton finishButton = this.finishAction.button();
		panel.add(finishButton);
		panel.add(FontUtil.gap());
		panel.add(button);
		panel.add(FontUtil.gap());
		panel.add(Box.createHorizontalGlue());
		// Enter presses Finish.
		this.getRootPane().setDefaultButton(finishButton);
		FontUtil.bindEscape((RootPaneContainer) this, (ActionListener) this.cancelAction);
		// The close box only reaches the listener added below, so the
		// controller can veto closing.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new CancelOnCloseListener(this));
		// Stacks the page, separator and button row from top to bottom.
		this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), BoxLayout.PAGE_AXIS));
		this.getContentPane().add(this.contentPanel);
		this.getContentPane().add(FontUtil.separator());
		this.getContentPane().add(FontUtil.smallGap());
		this.getContentPane().add(panel);
		this.getContentPane().add(FontUtil.smallGap());
		// pack follows the restored bounds and sizes the window to its content, which is why the
		// first updatePackedSize skips packing.
		this.restoreBounds();
		this.pack();
		// With activeCount zero: if always-on-top is allowed and there is an owner, the dialog
		// copies the owner's always-on-top setting; either way ErrorLog.placeWindow positions it.
		boolean flag = ErrorLog.isAlwaysOnTopAllowed();
		placement: {
			if (activeCount == 0) {
				if (flag) {
					final Window owner = this.getOwner();
					if (activeCount == 0) {
						if (owner != null) {
							flag = owner.isAlwaysOnTop();
							if (activeCount != 0) {
								break placement;
							}
							if (flag) {
								this.setAlwaysOnTop(true);
							}
						}
						ErrorLog.placeWindow(this);
					}
				} else {
					ErrorLog.placeWindow(this);
				}
				if (activeCount != 0) {
					this.setVisible(true);
					return;
				}
				// flag is reused here and now means the controller accepts navigation callbacks.
				flag = this.controller instanceof NavigableWizard;
			}
		}
		// Gives a NavigableWizard controller a handle that moves the dialog through the same paths
		// as its buttons.
		if (flag) {
			((NavigableWizard) this.controller).setNavigation(new WizardDialogNavigation(this));
		}
		// Marks a wizard active under this title until closeDialog clears it; setVisible comes
		// last since it blocks here for a modal dialog.
		RuntimeFlags.INSTANCE.setWizardActive(true, this.controller.getTitle());
		this.setVisible(true);
	}

	/**
	 * With activeCount zero, an async controller moves on via ForwardTask, whose constructor opens
	 * its progress dialog on this thread. Otherwise next runs here; a PopupException is shown and
	 * the current page stays.
	 */
	private void goForward() {
		final int activeCount = WizardPage.activeCount;
		if (activeCount == 0) {
			if (this.controller.isAsync()) {
				BackgroundExecutor.INSTANCE.execute(new ForwardTask(this));
				return;
			}
		}
		try {
			this.showPage(this.controller.next(this.pageRefresher));
		} catch (PopupException failure) {
			failure.show();
		}
	}

	/**
	 * Same split as goForward, through BackTask; back declares no PopupException, so the
	 * synchronous path needs no handler.
	 */
	private void goBack() {
		final int activeCount = WizardPage.activeCount;
		if (activeCount == 0) {
			if (this.controller.isAsync()) {
				BackgroundExecutor.INSTANCE.execute(new BackTask(this));
				if (activeCount == 0) {
					return;
				}
			}
		}
		this.showPage(this.controller.back(this.pageRefresher));
	}

	/**
	 * With activeCount zero and runsFinishTask true, a ProgressDialog opens and FinishRunnable is
	 * queued, which moves the work onto FinishThread. Otherwise advanceRunnable runs on this
	 * thread. Either way the dialog closes only after apply succeeds.
	 */
	private void onFinish() {
		final int activeCount = WizardPage.activeCount;
		if (activeCount == 0) {
			if (this.controller.runsFinishTask()) {
				final ProgressDialog progress = new ProgressDialog(this, false);
				progress.open();
				SwingUtilities.invokeLater(new FinishRunnable(this, progress));
				if (activeCount == 0) {
					return;
				}
			}
		}
		this.advanceRunnable.run();
	}

	/**
	 * AbstractWizardController routes canClose to onShow, which returns true unless overridden.
	 */
	private void onCancel() {
		if (this.controller.canClose(this, this.pageRefresher)) {
			this.closeDialog();
		}
	}

	/**
	 * Empties the page, notifies the controller, clears the wizard-active flag set in
	 * showInitialPage, then disposes the window.
	 */
	private void closeDialog() {
		this.contentPanel.removeAll();
		this.controller.onClose();
		RuntimeFlags.INSTANCE.setWizardActive(false, null);
		this.dispose();
	}

	/**
	 * The new page replaces the old one in the centre; refresh triggers the button-state update
	 * before the window is resized.
	 */
	private void showPage(final WizardPage wizardPage) {
		this.contentPanel.removeAll();
		this.contentPanel.add(wizardPage, "Center");
		this.repaint();
		this.pageRefresher.refresh();
		this.updatePackedSize();
	}

	/**
	 * Trace with activeCount zero: the call from showInitialPage finds needsPack true, skips pack
	 * and clears it; each later page change packs. With activeCount nonzero it never packs.
	 */
	public void updatePackedSize() {
		final int activeCount = WizardPage.activeCount;
		if (activeCount == 0) {
			if (!this.needsPack) {
				this.pack();
				if (activeCount == 0) {
					return;
				}
			}
		}
		this.needsPack = false;
	}

	@Override
	public Dimension getDefaultWindowSize() {
		return WizardDialog.DEFAULT_SIZE;
	}

	static {
		DEFAULT_SIZE = new Dimension(300, 400);
	}

	/**
	 * The static bridges from here down let the package's actions, runnables and tasks reach
	 * private members.
	 */
	static void closeDialog(final WizardDialog wizardDialog) {
		wizardDialog.closeDialog();
	}

	static Refreshable getPageRefresher(final WizardDialog wizardDialog) {
		return wizardDialog.pageRefresher;
	}

	static WizardController getController(final WizardDialog wizardDialog) {
		return wizardDialog.controller;
	}

	static Runnable getCloseRunnable(final WizardDialog wizardDialog) {
		return wizardDialog.closeRunnable;
	}

	static void onCancel(final WizardDialog wizardDialog) {
		wizardDialog.onCancel();
	}

	static void goBack(final WizardDialog wizardDialog) {
		wizardDialog.goBack();
	}

	static void goForward(final WizardDialog wizardDialog) {
		wizardDialog.goForward();
	}

	static void onFinish(final WizardDialog wizardDialog) {
		wizardDialog.onFinish();
	}

	static Debouncer getThrottle(final WizardDialog wizardDialog) {
		return wizardDialog.throttle;
	}

	static TaggedActionHandler getBackAction(final WizardDialog wizardDialog) {
		return wizardDialog.backAction;
	}

	static TaggedActionHandler getNextAction(final WizardDialog wizardDialog) {
		return wizardDialog.nextAction;
	}

	static TaggedActionHandler getFinishAction(final WizardDialog wizardDialog) {
		return wizardDialog.finishAction;
	}

	static Runnable getAdvanceRunnable(final WizardDialog wizardDialog) {
		return wizardDialog.advanceRunnable;
	}

	static boolean isTrackProgress(final WizardDialog wizardDialog) {
		return wizardDialog.trackProgress;
	}

	static void showPage(final WizardDialog wizardDialog, final WizardPage wizardPage) {
		wizardDialog.showPage(wizardPage);
	}
}

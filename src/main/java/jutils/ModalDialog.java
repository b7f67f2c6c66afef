package jutils;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * A dialog with a content panel above an OK and, unless hasCancelButton says otherwise, a Cancel
 * button. OK asks onOk whether the dialog may close; Cancel, Escape and the close box call
 * onCancel. showModal shows the dialog and tells whether it closed with OK.
 */
public class ModalDialog extends JDialog implements OkHandler {
	private static final long serialVersionUID = 1L;

	private final JPanel contentHolder = new JPanel(new BorderLayout());
	private JButton okButton;
	private JButton cancelButton;
	private JPanel buttonPanel;
	private String okText;
	private String cancelText;
	private boolean buttonsBuilt;
	private boolean accepted;

	public ModalDialog(Frame owner) {
		this(owner, true);
	}

	public ModalDialog(Dialog owner) {
		this(owner, true);
	}

	public ModalDialog(Window owner, boolean modal) {
		super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentHolder, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				onCancel();
			}
		});
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
		getRootPane().getActionMap().put("cancel", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				onCancel();
			}
		});
	}

	private void buildButtons() {
		if (buttonsBuilt) {
			return;
		}
		buttonsBuilt = true;
		buttonPanel = new JPanel();
		configurePanel(buttonPanel);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(okButton);
	}

	/** Fills the button panel; a subclass may set its layout first. */
	protected void configurePanel(JPanel wrapper) {
		if (!(wrapper.getLayout() instanceof FlowLayout)) {
			wrapper.setLayout(new FlowLayout(FlowLayout.RIGHT));
		}
		okButton = new JButton(okText != null ? okText : getOkButtonText());
		okButton.addActionListener(e -> {
			if (onOk()) {
				accepted = true;
				dispose();
			}
		});
		okButton.setVisible(isOkButtonVisible());
		wrapper.add(okButton);
		if (hasCancelButton()) {
			cancelButton = new JButton(cancelText != null ? cancelText : getCancelButtonText());
			cancelButton.addActionListener(e -> onCancel());
			wrapper.add(cancelButton);
		}
	}

	protected boolean isOkButtonVisible() {
		return true;
	}

	/** Texts of the OK and Cancel buttons in place of the defaults. */
	public void setButtonTexts(String ok, String cancel) {
		okText = ok;
		cancelText = cancel;
		if (okButton != null) {
			okButton.setText(ok);
		}
		if (cancelButton != null) {
			cancelButton.setText(cancel);
		}
	}

	public JPanel getButtonPanel() {
		buildButtons();
		return buttonPanel;
	}

	/** The Cancel button, or null when the dialog has none. */
	public JButton getCancelButton() {
		buildButtons();
		return cancelButton;
	}

	/** Places the dialog over its owner. */
	public void centerOnParent() {
		if (!isDisplayable()) {
			pack();
		}
		setLocationRelativeTo(getOwner());
	}

	protected boolean hasCancelButton() {
		return true;
	}

	protected String getOkButtonText() {
		return "OK";
	}

	protected String getCancelButtonText() {
		return "Cancel";
	}

	public void setContentPanel(JComponent content) {
		contentHolder.removeAll();
		contentHolder.add(content, BorderLayout.CENTER);
		buildButtons();
	}

	public void setContent(JComponent content) {
		setContentPanel(content);
	}

	public void setOkEnabled(boolean enabled) {
		buildButtons();
		okButton.setEnabled(enabled);
	}

	/** OK may close the dialog; a subclass checks its input here. */
	@Override
	public boolean onOk() {
		return true;
	}

	public void onCancel() {
		accepted = false;
		dispose();
	}

	/** Shows the dialog, waits while it is modal, and tells whether it closed with OK. */
	public boolean showModal() {
		buildButtons();
		accepted = false;
		if (!isDisplayable()) {
			pack();
			setLocationRelativeTo(getOwner());
		}
		setVisible(true);
		return accepted;
	}

	public boolean isAccepted() {
		return accepted;
	}
}

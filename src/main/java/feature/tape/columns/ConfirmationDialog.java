package feature.tape.columns;

import feature.messages.DialogMessage;
import feature.messages.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import veldaren.wintab.ButtonRowLayout;

import jutils.MessageViews;
import jutils.OptionPaneIcons;

import trader.common.Panels;
import trader.common.tag.TagButton;
import trader.common.tag.TimeTagLabels;

/**
 * A yes or no dialog whose OK and Cancel buttons sit inside the content. isConfirmed holds the
 * user's choice.
 */
@SuppressWarnings("serial")
public class ConfirmationDialog extends MessageDialog
{
	/**
	 * Starts false, and only setConfirmed changes it.
	 */
	private boolean		confirmed = false;
	private TagButton		okButton	= new TagButton( TimeTagLabels.CONFIRM_OK);
	private	TagButton		cancelButton = new TagButton( TimeTagLabels.CONFIRM_CANCEL);

	/**
	 * Tells whether the user has clicked the OK button or not
	 * @return true if the user has clicked the OK button and false if not
	 */
	public boolean isConfirmed() {
		return confirmed;
	}

	/**
	 * Constructs a ConfirmationDialog
	 * @param owner the parent window
	 * @param msg the message to show
	 * @param title the title of the dialog
	 */
	public ConfirmationDialog(Window owner, DialogMessage msg, String title)
	{
		super( owner, msg, title);
		// Field initializers run once super returns, so both buttons exist here.
		addListeners();
	}

	/**
	 * Creates the listeners needed
	 */
	private void addListeners() {
		// One listener instance is shared by both buttons.
		ActionListener l	= new ConfirmationDialogListener( this);
		okButton.addActionListener( l);
		cancelButton.addActionListener( l);
	}

	/**
	 * builds the gui
	 */
	
	@Override
	protected JComponent buildContent()
	{
		TagButton[]	opts				= new TagButton[] { okButton, cancelButton };
		// p is never shown. It is used only as the argument to OptionPaneIcons.iconFor.
		JOptionPane p		= new JOptionPane( getMessage(), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION, null, opts, okButton);
	
		JPanel	pane			= Panels.boxPanel( BoxLayout.LINE_AXIS);	// the main pane
		JPanel	iconPane		= Panels.boxPanel( BoxLayout.PAGE_AXIS);	// the icon panel
		iconPane.add( Box.createVerticalGlue() );
		// Glue above and below centers the icon vertically against the message column.
		iconPane.add( new JLabel( OptionPaneIcons.iconFor(p) ) );
		iconPane.add( Box.createVerticalGlue() );
	
		JPanel sp				= Panels.boxPanel( BoxLayout.PAGE_AXIS);	// the message/button panel
		sp.add( Box.createVerticalStrut( 10) );				// spacer above msg
		sp.add( MessageViews.createMessageView( getMessage(), null, MessageViews.defaultStyle() ) );
		sp.add( Box.createVerticalStrut( 10) );				// spacer below msg
	
		ButtonRowLayout buttonLayout	= new ButtonRowLayout();
		buttonLayout.setCentered( true);
		JPanel bp			= new JPanel( buttonLayout);			// the line of buttons center aligned
		bp.setOpaque( false);
		JPanel bp2			= Panels.boxPanel( BoxLayout.LINE_AXIS);		// a row of buttons
		bp2.add( okButton);
		bp2.add( Box.createHorizontalStrut( 5) );
		bp2.add( cancelButton);
		bp2.add( Box.createHorizontalStrut( 5) );
		bp2.add( Box.createHorizontalGlue() );
	
		bp.add( bp2, BorderLayout.CENTER);
	
		sp.add( bp );						// add button panel to the message pane
		sp.add( Box.createVerticalStrut( 5) );		// spacer under bottom line of buttons
	
		// add spacer between icon and message/button pane
		pane.add( iconPane);
		pane.add( Box.createHorizontalStrut( 5) );
		pane.add( sp);
		// Insets are 5 top, 0 bottom and 10 on each side. The 5 pixel strut under the buttons
		// supplies the bottom spacing.
		pane.setBorder( BorderFactory.createEmptyBorder( 5, 10, 0, 10) );

		return pane;
	}

	/**
	 * nothing to do here
	 */
	@Override
	protected JPanel buildButtonPanel()
	{
		// Empty, because the buttons are built into the content.
		return new JPanel();
	}

	// accessors used by the button listener
	static TagButton okButtonOf(ConfirmationDialog dialog) {
		return dialog.okButton;
	}

	/**
	 * Returns the stored value so callers can use it inline.
	 */
	static boolean setConfirmed(ConfirmationDialog dialog, boolean confirmed) {
		dialog.confirmed = confirmed;
		return confirmed;
	}

	static void fireOk(ConfirmationDialog dialog) {
		dialog.onOk();
	}

	static TagButton cancelButtonOf(ConfirmationDialog dialog) {
		return dialog.cancelButton;
	}

	static void fireCancel(ConfirmationDialog dialog) {
		dialog.onCancel();
	}

}

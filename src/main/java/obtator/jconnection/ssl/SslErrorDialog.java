/*
 * Shows a modal dialog explaining why an SSL certificate was rejected for a host. It offers
 * buttons to accept the risk or cancel, and a link that opens the certificate details. The message
 * is built from the CertificateMismatchException found in the error's cause chain and lists a
 * bullet for each detected problem, or a general bullet. Subclasses decide what acceptance does
 * through onSecurityExceptionAccepted. Showing the dialog starts a one-shot timeout timer, which a
 * window listener holds.
 */
package obtator.jconnection.ssl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

import obtator.veldaren.html.LinkFactory;
import obtator.jutils.ExceptionCauses;
import obtator.trader.common.tag.LocalizedTag;
import obtator.trader.common.tag.StandardTags;

public abstract class SslErrorDialog extends JDialog {
   /**
    * 180000 ms is three minutes, after which the timer fires TimeoutAction on this dialog.
    */
   private static int TIMEOUT_MS = 180000;
   private final JPanel contentPanel = new JPanel(new BorderLayout());


   /**
    * Content is packed before the dialog is centered on its parent, so the computed size is used
    * for placement. Modality is set here, so setVisible(true) blocks. buildMessagePanel accepts a
    * null failure and then shows an Unknown host.
    */
   public SslErrorDialog(Window owner, Exception error) {
      super(owner);
      int state = CertificateMismatchException.state;
      this.contentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
      Box messagePanel = this.buildMessagePanel(ExceptionCauses.findCause(error, CertificateMismatchException.class));
      this.contentPanel.add(messagePanel, "Center");
      this.contentPanel.add(this.buildButtonPanel(), "South");
      this.setTitle((new LocalizedTag("Untrusted_Connection")).getText());
      this.setContentPane(this.contentPanel);
      this.pack();
      this.setLocationRelativeTo(this.getParent());
      this.setResizable(false);
      this.setModal(true);
      if(state != 0) {
         ExceptionCauses.flowCounter++;
      }
   }

   /**
    * Hook through which each subclass applies the user's acceptance of the certificate.
    */
   protected abstract void onSecurityExceptionAccepted();

   @Override
   public void setVisible(boolean visible) {
      // The timer starts before super.setVisible because a modal dialog blocks there until it
      // closes. Only showing the dialog starts a timer.
      if(visible) {
         this.startDelayTimer(TIMEOUT_MS);
      }
      super.setVisible(visible);
   }

   /**
    * Continue and Cancel each get an action that holds this dialog, and the continue button
    * carries a localized tooltip.
    */
   private JPanel buildButtonPanel() {
      JPanel panel = new JPanel(new FlowLayout());
      JButton continueButton = new JButton((new LocalizedTag("I_understand_the_risks_continue_login")).getText());
      JButton cancelButton = new JButton(StandardTags.CANCEL.getText());
      panel.add(continueButton);
      panel.add(cancelButton);
      cancelButton.addActionListener(new RejectAction(this));
      continueButton.addActionListener(new AcceptAction(this));
      continueButton.setToolTipText((new LocalizedTag("Security_exception_will_be_remembered_while_open")).getText());
      return panel;
   }

   /**
    * The title is a format string whose single argument is the host, or Unknown when there is no
    * failure. While state is 0, each problem check adds its own bullet, so an expired certificate
    * for another host yields two bullets. When no check applies, as with a null failure, the
    * general-problem bullet is shown.
    */
   private Box buildMessagePanel(CertificateMismatchException failure) {
      int state = CertificateMismatchException.state;
      BulletBox box = new BulletBox();
      String title = (new LocalizedTag("This_Connection_is_Untrusted")).getText();
      Object[] args = new Object[1];

      String host;
      if(state == 0 && failure == null) {
         host = "Unknown";
      } else {
         host = failure.getHost();
      }

      args[0] = host;
      box.createLabel(3, String.format(title, args));
      box.addDivider();
      if(state == 0) {
         box.addVerticalSpace(3);
         if(failure != null) {
            if(failure instanceof UntrustedIssuerException) {
               box.addBullet((new LocalizedTag("The_certificate_issuer_is_missing_or_invalid")).getText());
            }

            // The switch adds no bullet for OK, so a certificate within its dates adds nothing
            // here.
            switch(SslCertificateValidity.evaluateValidity(failure.getCertificate())) {
            case EXPIRED:
               box.addBullet((new LocalizedTag("The_certificate_has_expired")).getText());
               break;
            case NOT_YET_VALID:
               box.addBullet((new LocalizedTag("The_certificate_is_not_yet_valid")).getText());
               break;
            default:
               break;
            }

            if(!SslCertificateParserUtility.hostMatches(failure.getCertificate(), failure.getHost())) {
               box.addBullet((new LocalizedTag("Hostname_does_not_match")).getText());
            }
         }

         // No specific reason was found
         if(box.getBulletCount() == 0) {
            box.addBullet((new LocalizedTag("General_problem_verifying_certificate")).getText());
         }
      }

      box.addVerticalSpace(10);
      if(state == 0) {
         if(failure != null) {
            // The link's action receives this dialog and the failure, so the details dialog can be
            // built from them.
            JComponent link = LinkFactory.getInstance().createLink((new LocalizedTag("View_Certificate")).getText(), new ViewCertificateAction(this, failure));
            link.setAlignmentX(Component.LEFT_ALIGNMENT);
            // Pinning the maximum size to the preferred size keeps the box layout from stretching
            // the link across the full width.
            link.setMaximumSize(link.getPreferredSize());
            box.add(link);
         }

         box.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
      }

      return box;
   }

   /**
    * The timer fires once after delay ms. The window listener gets a reference to the timer, and
    * each showing adds a new timer and listener.
    */
   private Timer startDelayTimer(int delay) {
      Timer timer = new Timer(delay, new TimeoutAction(this));
      this.addWindowListener(new TimerStopListener(this, timer));
      timer.setRepeats(false);
      timer.start();
      return timer;
   }

   /**
    * Builds a separate modal dialog with the detail panel in a scroll pane and a Close button. Its
    * minimum size is fixed at the packed preferred size, so it cannot shrink below its content. A
    * null failure gives a null certificate, so the detail panel catches the exception and shows
    * its parse-failure heading, and the title has no host.
    */
   private static JDialog buildCertificateDialog(Window owner, CertificateMismatchException failure) {
      JPanel buttonPanel = new JPanel(new FlowLayout());
      JButton closeButton = new JButton(StandardTags.CLOSE.getText());
      buttonPanel.add(closeButton);
      JPanel panel = new JPanel(new BorderLayout());
      CertificateDetailPanel detailPanel = new CertificateDetailPanel(failure != null?failure.getCertificate():null);
      JScrollPane scrollPane = new JScrollPane(detailPanel);
      panel.add(scrollPane, "Center");
      panel.add(buttonPanel, "South");
      closeButton.addActionListener(new CloseDialogAction());
      JDialog dialog = new JDialog(owner, UiFactory.buildTitle(failure != null?failure.getHost():null));
      dialog.setContentPane(panel);
      dialog.pack();
      dialog.setMinimumSize(dialog.getPreferredSize());
      dialog.setLocationRelativeTo(owner);
      dialog.setModal(true);
      return dialog;
   }

   /**
    * Walks up the parent chain from an event source to the first Window and disposes it, returning
    * true when one is found. While state is 0, a non-component, or a component with no Window
    * ancestor, returns false.
    */
   private static boolean disposeAncestorWindow(Object source) {
      int state = CertificateMismatchException.state;
      boolean result = source instanceof Component;
      if(state == 0) {
         if(result) {
            Component component = (Component)source;

            while(component != null) {
               if(component instanceof Window) {
                  ((Window)component).dispose();
                  return true;
               }

               component = component.getParent();
            }
         }

         result = false;
      }

      return result;
   }


	static boolean closeAncestorWindow(Object context) {
		return disposeAncestorWindow(context);
	}


	static JDialog createCertificateDialog(Window owningWindow, CertificateMismatchException failure) {
		return buildCertificateDialog(owningWindow, failure);

	}

}

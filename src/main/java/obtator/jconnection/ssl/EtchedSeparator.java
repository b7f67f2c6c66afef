package obtator.jconnection.ssl;

import javax.swing.JComponent;

/**
 * A line between parts of the certificate view; its border draws it.
 */
class EtchedSeparator extends JComponent {
}

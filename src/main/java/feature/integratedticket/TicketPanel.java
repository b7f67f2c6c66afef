package feature.integratedticket;

import javax.swing.JPanel;

/**
 * The content of an integrated order ticket; error messages of the ticket do not look for a
 * place to show above it.
 */
public class TicketPanel extends JPanel
{
}

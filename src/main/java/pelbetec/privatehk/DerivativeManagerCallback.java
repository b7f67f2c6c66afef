package pelbetec.privatehk;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import feature.derivatives.DerivativeCallback;
import feature.derivatives.DerivativesService;

/**
 * Shows the loaded derivatives of the request in its frame; closing the frame ends the request. A
 * failed load is shown in a message. Both run on the event thread, after the request has been made.
 */
class DerivativeManagerCallback implements DerivativeCallback {
    final DerivativeRequester requester;

    DerivativeManagerCallback(DerivativeRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onReady(final DerivativesService service) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = DerivativeRequester.getFrame(requester);
            DerivativesPanel panel = new DerivativesPanel(service, DerivativeRequester.getManager(requester));
            frame.getContentPane().add(panel);
            frame.addWindowListener(new DestroyOnCloseAdapter(panel));
            frame.pack();
            frame.setVisible(true);
        });
    }

    @Override
    public void onError(final String message) {
        SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(DerivativeRequester.getFrame(requester), message,
                "Derivatives", JOptionPane.ERROR_MESSAGE));
    }
}

/*
 * When a TLS handshake completes, records the first certificate of the peer's chain on the owning
 * Connection. An unverified peer leaves nothing recorded.
 */
package obtator.jconnection;

import java.security.cert.X509Certificate;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLPeerUnverifiedException;

class HandshakeListener implements HandshakeCompletedListener {
    final Connection connection;

    HandshakeListener(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void handshakeCompleted(HandshakeCompletedEvent event) {
        try {
            Connection.setPeerCertificate(this.connection, (X509Certificate) event.getPeerCertificates()[0]);
        } catch (SSLPeerUnverifiedException e) {
            // no peer certificate to record
        }
    }
}

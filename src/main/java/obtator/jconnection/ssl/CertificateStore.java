/*
 * Holds certificate memory shared through SslTrustFactory. It keeps a host-keyed map of leaf
 * certificates that passed every check, and a set of accepted certificates that later handshakes
 * let through without checks. setHost must be called first, because rememberCertificate and
 * matchesHostCertificate both key on the current host.
 */
package obtator.jconnection.ssl;

import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.HashSet;

public class CertificateStore {
   private final HashMap<String, X509Certificate> certsByHost = new HashMap<>();
   private final HashSet<X509Certificate> acceptedCerts = new HashSet<>();
   private String host = null;

   public void setHost(String host) {
      this.host = host;
   }

   /**
    * With state at zero, true only when a host is set, a certificate is stored for it, and that
    * certificate equals the argument; Certificate.equals compares encoded forms.
    */
   public boolean matchesHostCertificate(X509Certificate certificate) {
      int state = CertificateMismatchException.state;
      Object current = this.host;
      if (state == 0) {
         if (current == null) {
            return false;
         }

         current = this.certsByHost.get(this.host);
      }

      X509Certificate hostCertificate = (X509Certificate)current;
      if (state == 0 && hostCertificate == null) {
         return false;
      }

      return hostCertificate.equals(certificate);
   }

   public void rememberCertificate(X509Certificate certificate) {
      if (CertificateMismatchException.state == 0 && certificate != null) {
         // Replaces any earlier certificate for the same host; a null host is still a valid
         // HashMap key.
         this.certsByHost.put(this.host, certificate);
      }

   }

   public boolean isPreviouslyAccepted(X509Certificate certificate) {
      return this.acceptedCerts.contains(certificate);
   }

   public void acceptCertificate(X509Certificate certificate) {
      if (certificate != null) {
         this.acceptedCerts.add(certificate);
      }

   }
}

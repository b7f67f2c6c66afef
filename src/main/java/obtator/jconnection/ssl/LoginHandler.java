package obtator.jconnection.ssl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The decision about one failed certificate: the failure, and whether the user accepted it.
 */
abstract class LoginHandler {
   final CertificateMismatchException failure;
   final AtomicBoolean accepted;

   LoginHandler(CertificateMismatchException failure, AtomicBoolean accepted) {
      this.failure = failure;
      this.accepted = accepted;
   }
}

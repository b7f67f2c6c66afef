package obtator.jconnection.ssl;

// SKELETON
public class UntrustedCertificateException {
}

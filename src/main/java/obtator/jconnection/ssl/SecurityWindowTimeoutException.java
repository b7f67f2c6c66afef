package obtator.jconnection.ssl;

// SKELETON
public class SecurityWindowTimeoutException {
}

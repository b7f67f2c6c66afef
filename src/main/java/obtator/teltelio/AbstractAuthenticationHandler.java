package obtator.teltelio;

// SKELETON
public class AbstractAuthenticationHandler {
}

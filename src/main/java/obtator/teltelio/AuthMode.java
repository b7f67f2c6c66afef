package obtator.teltelio;

// SKELETON
public class AuthMode {
}

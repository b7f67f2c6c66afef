package obtator.teltelio;

// SKELETON
public class AuthDialog {
}

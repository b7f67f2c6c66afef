package obtator.jconnection;

// SKELETON
public class ExitEscapeListener {
}

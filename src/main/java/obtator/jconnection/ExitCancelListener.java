package obtator.jconnection;

// SKELETON
public class ExitCancelListener {
}

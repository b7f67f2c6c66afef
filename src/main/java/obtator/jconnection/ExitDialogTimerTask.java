package obtator.jconnection;

// SKELETON
public class ExitDialogTimerTask {
}

package obtator.jconnection;

// SKELETON
public class ConnectionDialog {
}

package obtator.jconnection;

// SKELETON
public class ConnectionControls {
}

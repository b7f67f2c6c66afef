package obtator.jconnection;

// SKELETON
public class ConnectionControl {
}

package obtator.jconnection;

// SKELETON
public class ConnectionOwner {
}

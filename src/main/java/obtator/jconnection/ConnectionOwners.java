package obtator.jconnection;

// SKELETON
public class ConnectionOwners {
}

package obtator.jconnection;

// SKELETON
public class ConnectionContext {
}

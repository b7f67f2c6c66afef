package obtator.jconnection.validate;

// SKELETON
public class ConnectivityProbeImpl {
}

package obtator.jconnection.validate;

// SKELETON
public interface INetworkConnectivityAcceptor {
}

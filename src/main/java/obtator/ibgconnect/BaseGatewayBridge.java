package obtator.ibgconnect;

// SKELETON
public class BaseGatewayBridge {
}

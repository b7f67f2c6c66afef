package obtator.jclient;

// SKELETON
public class NetworkSetupLauncher {
}

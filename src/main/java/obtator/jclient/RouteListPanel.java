package obtator.jclient;

// SKELETON
public class RouteListPanel {
}

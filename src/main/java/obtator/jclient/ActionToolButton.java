package obtator.jclient;

// SKELETON
public class ActionToolButton {
}

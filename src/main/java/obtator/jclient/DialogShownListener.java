package obtator.jclient;

// SKELETON
public class DialogShownListener {
}

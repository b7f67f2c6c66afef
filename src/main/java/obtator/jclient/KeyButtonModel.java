package obtator.jclient;

// SKELETON
public class KeyButtonModel {
}

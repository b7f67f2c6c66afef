package obtator.jclient;

// SKELETON
public class SecondFactorAdSettings {
}

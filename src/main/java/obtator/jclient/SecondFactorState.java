package obtator.jclient;

// SKELETON
public class SecondFactorState {
}

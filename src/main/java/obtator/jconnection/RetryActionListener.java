package obtator.jconnection;

// SKELETON
public class RetryActionListener {
}

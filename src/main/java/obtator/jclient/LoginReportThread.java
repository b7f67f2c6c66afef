package obtator.jclient;

// SKELETON
public class LoginReportThread {
}

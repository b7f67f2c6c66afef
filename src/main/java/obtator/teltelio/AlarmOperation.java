package obtator.teltelio;

// SKELETON
public class AlarmOperation {
}

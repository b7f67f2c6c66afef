package obtator.teltelio;

// SKELETON
public class HelpAction {
}

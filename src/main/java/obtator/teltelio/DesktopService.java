package obtator.teltelio;

// SKELETON
public class DesktopService {
}

package obtator.teltelio;

// SKELETON
public class SellAlternative {
}

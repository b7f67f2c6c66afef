package obtator.i18n;

// SKELETON
public class Messages {
}

package obtator.i18n;

// SKELETON
public class I18n {
}

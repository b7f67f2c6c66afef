package obtator.feature.configure.language;

// SKELETON
public class LanguageSupport {
}

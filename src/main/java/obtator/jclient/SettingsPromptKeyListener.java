package obtator.jclient;

// SKELETON
public class SettingsPromptKeyListener {
}

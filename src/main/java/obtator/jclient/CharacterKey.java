package obtator.jclient;

// SKELETON
public class CharacterKey {
}

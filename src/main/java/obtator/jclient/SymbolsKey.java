package obtator.jclient;

// SKELETON
public class SymbolsKey {
}

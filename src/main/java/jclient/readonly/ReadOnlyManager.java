package jclient.readonly;

public class ReadOnlyManager {
}

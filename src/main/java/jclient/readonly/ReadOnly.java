package jclient.readonly;

public class ReadOnly {
}

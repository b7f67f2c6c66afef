package jclient.readonly;

public interface ReadOnlyCheck {
}

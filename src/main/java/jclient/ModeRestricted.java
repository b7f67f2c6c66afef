package jclient;

public interface ModeRestricted {
}

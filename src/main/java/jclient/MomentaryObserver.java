package jclient;

public class MomentaryObserver {
}

package jclient;

public class FixedToolbarHost {
}

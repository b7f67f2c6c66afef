package jclient;

public class SlotWindowFactory {
}

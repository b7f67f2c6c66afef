package jclient;

public class FrameDecorator {
}

package jclient;

public class FrameStyler {
}

package jutils;

public class DesktopFrame {
}

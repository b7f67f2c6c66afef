package jutils;

public class SplashScreen {
}

package jutils;

public class BackgroundExecutor {
}

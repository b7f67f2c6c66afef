package jutils;

public class ProgressUpdater {
}

package jutils;

public class TaskHandle {
}

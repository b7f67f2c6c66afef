package jutils.health;

public class NamedTask {
}

package jutils.collection;

public class BuildFlags2 {
}

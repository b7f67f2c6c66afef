package jclient;

public interface TabContent {
}

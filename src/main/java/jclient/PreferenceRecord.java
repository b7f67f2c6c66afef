package jclient;

public class PreferenceRecord {
}

package jutils;

public class DownloadFinishedTask {
}

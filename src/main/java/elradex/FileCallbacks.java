package elradex;

/**
 * The owner of the files that a {@link PluginFileFilter} picks out of a folder.
 */
interface FileCallbacks {
}

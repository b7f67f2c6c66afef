package jalrorio.data;

/**
 * Told when the data of a request is there.
 */
public interface DataListener {

    void onData(DataRequest request);
}

package ia.jalvatra;

/**
 * The risk engine service that a risk navigator analysis runs its portfolio through; the
 * analysis holds it for the requests it makes.
 */
public interface JalvaTraService {
}

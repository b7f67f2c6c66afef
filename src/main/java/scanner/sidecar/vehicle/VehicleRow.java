package scanner.sidecar.vehicle;

/**
 * A row of a sidecar list: the vehicle that it shows.
 */
public class VehicleRow {
    private final Vehicle m_vehicle;

    public VehicleRow(Vehicle vehicle) {
        m_vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return m_vehicle;
    }
}

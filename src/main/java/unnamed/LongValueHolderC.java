package unnamed;

/**
 * A route point from a watch workout, stored fixed-point: degrees times 10^7, altitude and
 * accuracy in tenths of a metre (either may be null).
 */
public final class LongValueHolderC {
    public final long timeMillis;
    public final int latitudeE7;
    public final int longitudeE7;
    public final Integer altitudeTenths;
    public final Integer accuracyTenths;

    public LongValueHolderC(long timeMillis, int latitudeE7, int longitudeE7, Integer altitudeTenths, Integer accuracyTenths) {
        this.timeMillis = timeMillis;
        this.latitudeE7 = latitudeE7;
        this.longitudeE7 = longitudeE7;
        this.altitudeTenths = altitudeTenths;
        this.accuracyTenths = accuracyTenths;
    }
}

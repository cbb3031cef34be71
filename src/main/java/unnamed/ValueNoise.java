/*
 * noiseAt hashes the three coordinates with hashCoordinates, then hands that hash and the same
 * coordinates to interpolate. Implementers supply both, along with lookupValue.
 */
package unnamed;

public interface ValueNoise extends ye {

    @Override
    default p54 a(k24 input) {
        return new b80(this);
    }

    default float noiseAt(float coordX, float coordY, float coordZ) {
        return interpolate(hashCoordinates(coordX, coordY, coordZ), coordX, coordY, coordZ);
    }

    float lookupValue(long seed, float coordX, float coordY, float coordZ);

    float interpolate(long seed, float coordX, float coordY, float coordZ);

    long hashCoordinates(float coordX, float coordY, float coordZ);
}

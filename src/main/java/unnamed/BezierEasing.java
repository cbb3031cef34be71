/*
 * Precomputes a 101-entry lookup table for a cubic Bezier easing curve and answers position and
 * slope queries by linear interpolation between neighbouring entries. The static block solves the
 * curve once at class load, and easingFor only reads the table.
 */
package unnamed;

public abstract class BezierEasing {
    /**
     * Entry i holds the curve's y at the parameter where its x is within 1e-5 of i/100; entry 100
     * is pinned to 1.
     */
    public static final float[] easingTable = new float[101];

    // Fills the table by bisecting the curve parameter for each sample; the lower bounds carry over between samples.
    static {
        float[] inverseTable = new float[101];
        float lowerT = 0.0f;
        float inverseLowerT = 0.0f;
        for (int index = 0; index < 100; index++) {
            float target = index / 100.0f;
            float upperT = 1.0f;
            float t;
            float oneMinusT;
            float innerWeight;
            float cube;
            while (true) {
                t = ((upperT - lowerT) / 2.0f) + lowerT;
                oneMinusT = 1.0f - t;
                innerWeight = t * 3.0f * oneMinusT;
                cube = t * t * t;
                // x(t) of a cubic Bezier running from 0 to 1 with x control coordinates 0.175 and
                // 0.35; the y formula uses 0.5 and 1.
                float x = ((t * 0.35000002f) + (oneMinusT * 0.175f)) * innerWeight + cube;
                if (Math.abs(x - target) < 1.0E-5d) {
                    break;
                }
                if (x > target) {
                    upperT = t;
                } else {
                    lowerT = t;
                }
            }
            easingTable[index] = ((oneMinusT * 0.5f) + t) * innerWeight + cube;
            float inverseUpperT = 1.0f;
            float u;
            float oneMinusU;
            float innerWeightU;
            float cubeU;
            while (true) {
                u = ((inverseUpperT - inverseLowerT) / 2.0f) + inverseLowerT;
                oneMinusU = 1.0f - u;
                innerWeightU = u * 3.0f * oneMinusU;
                cubeU = u * u * u;
                float y = ((oneMinusU * 0.5f) + u) * innerWeightU + cubeU;
                if (Math.abs(y - target) < 1.0E-5d) {
                    break;
                }
                if (y > target) {
                    inverseUpperT = u;
                } else {
                    inverseLowerT = u;
                }
            }
            // The mirrored search stores x at the parameter where y matches the target, in a table
            // local to this block.
            inverseTable[index] = ((u * 0.35000002f) + (oneMinusU * 0.175f)) * innerWeightU + cubeU;
        }
        inverseTable[100] = 1.0f;
        easingTable[100] = 1.0f;
    }

    public static SplineResult easingFor(float time) {
        float distance = 1.0f;
        float velocity = 0.0f;
        float clamped = Buffer.coerceIn(time, 0.0f, 1.0f);
        // The sample index is the floor of 100 times the clamped time, so each segment spans 0.01.
        int index = (int) (100.0f * clamped);
        if (index < 100) {
            float startTime = index / 100.0f;
            int nextIndex = index + 1;
            float[] table = easingTable;
            float startValue = table[index];
            // For example, time 0.255 gives index 25, velocity (table[26] - table[25]) / 0.01 and
            // distance table[25] + 0.005 * velocity; at time 1 or more the result stays at
            // distance 1, velocity 0.
            velocity = (table[nextIndex] - startValue) / ((nextIndex / 100.0f) - startTime);
            distance = ((clamped - startTime) * velocity) + startValue;
        }
        return new SplineResult(distance, velocity);
    }
}

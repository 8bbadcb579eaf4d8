/*
 * Looks up a string's reference frequency in hertz by its index.
 */
package app.tuner;

public interface Tuning {
    double getFrequency(int index);
}

/*
 * Declares an abstract base class with no fields and only a no-argument constructor.
 */
package decoding;

public abstract class DecoderBase {
    public DecoderBase()
    {
    }

}

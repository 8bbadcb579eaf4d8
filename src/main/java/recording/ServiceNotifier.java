/*
 * ensureChannels has an empty body, so calling it has no effect.
 */
package recording;

public abstract class ServiceNotifier {

    public static void ensureChannels() {}

}

/*
 * Declares an empty interface with no methods or constants.
 */
package credentials;

public interface CredentialsHandler {

}

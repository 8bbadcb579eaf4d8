/*
 * Returns the text command view model's fully qualified class name as a constant.
 */
package app.viewmodels.names;

public abstract class G1TextCommandViewModelName {

    public static java.lang.String textCommandViewModelName() {
        return "com.garlavio.g1.viewmodels.G1TextCommandViewModel";
    }

}

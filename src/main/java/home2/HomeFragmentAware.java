/*
 * Lets an implementer receive a HomeFragment reference through attach.
 */
package home2;

public interface HomeFragmentAware {
    void attach(HomeFragment homeFragment);
}

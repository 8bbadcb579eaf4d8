package app.injection2;

/**
 * Callback receiving a HomeFragment instance.
 */
public interface HomeFragmentVisitor {
  void visitHome(HomeFragment frag);
}

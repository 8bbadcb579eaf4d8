/*
 * Contract for a component that supplies dependencies to a FlowKeyFragment.
 */
package app.devicepage;

public interface FlowKeyFragmentInjector {
  void injectFlowKeyFragment(FlowKeyFragment flowKeyFragment);
}

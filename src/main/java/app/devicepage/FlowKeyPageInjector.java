/*
 * HiltFlowKeyFragmentB casts its generated component to this callback and passes itself as a
 * PickChordStyleFragment.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.PickChordStyleFragment;

public interface FlowKeyPageInjector {
    void injectFlowKeyPage(PickChordStyleFragment pickChordStyleFragment);
}

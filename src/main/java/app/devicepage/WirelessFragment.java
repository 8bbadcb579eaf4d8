/*
 * InjectableFragment page that reports "FLOWKEY" as its entrance name and, once its view exists,
 * sets the inherited title bar's text to the wireless string resource.
 */
package app.devicepage;

import android.os.Bundle;
import android.view.View;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.pages.InjectableFragment;

public final class WirelessFragment extends InjectableFragment {
    @Override
    public String getEntranceName() {
        return "FLOWKEY";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calls super first so the inherited setup runs before the title text is set.
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().title.titleText.setText(this.getString(R.string.wireless));
    }
}

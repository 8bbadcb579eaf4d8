/*
 * InjectableKdFragment variant whose only change is reporting the device type string SMART_DRUM_3.
 */
package com.garlavio.home;

import com.garlavio.ded260.pages.InjectableKdFragment;

public final class SmartDrum3Page extends InjectableKdFragment {
    @Override // com.garlavio.ded260.pages.InjectableKdFragment
    public String getDeviceType() {
        return "SMART_DRUM_3";
    }
}

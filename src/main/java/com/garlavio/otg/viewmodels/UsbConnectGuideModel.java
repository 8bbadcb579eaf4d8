/*
 * Declares an empty ViewModel that holds no state and has no behaviour of its own.
 */
package com.garlavio.otg.viewmodels;

import androidx.lifecycle.ViewModel;

public final class UsbConnectGuideModel extends ViewModel {
}

/*
 * Settings view model that hands both repositories straight to DeviceViewModel and adds no state
 * of its own.
 */
package com.garlavio.ded260.viewmodels;

import app.account.UserRepository;

import com.garlavio.smartguitar.viewmodel.DeviceViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.obnelio.remote.DeviceRepository;

public final class DED260SettingsViewModel extends DeviceViewModel {
  public DED260SettingsViewModel(DeviceRepository deviceRepository,
                                 UserRepository userRepository) {
    super(deviceRepository, userRepository);
    // The check runs after super, so the base constructor receives the arguments first; a null
    // deviceRepository is reported under the name "repository".
    Intrinsics.checkNotNullParameter(deviceRepository, "repository");
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
  }
}

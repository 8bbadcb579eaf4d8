/*
 * Device view model that adds no behaviour of its own and passes both repositories straight to the
 * DeviceViewModel constructor.
 */
package com.garlavio.drum.viewmodels;

import com.garlavio.smartguitar.viewmodel.DeviceViewModel;

import app.obnelio.remote.DeviceRepository;

import app.account.UserRepository;

public final class DrumViewModel extends DeviceViewModel {
    public DrumViewModel(DeviceRepository repository, UserRepository userRepository) {
        super(repository, userRepository);
    }
}

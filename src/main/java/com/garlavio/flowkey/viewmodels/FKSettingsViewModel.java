/*
 * Extends the device view model with fixed option lists for keyboard settings. Light modes and
 * velocity levels are pairs of a label string resource id and a numeric device value, and there
 * are four keyboard color themes. The lists are built once in the constructor, and the getters
 * return those same lists.
 */
package com.garlavio.flowkey.viewmodels;

import app.account.UserRepository;
import app.device3.ConnectedDevice;
import app.obnelio.remote.DeviceRepository;

import kotlin.collections.CollectionsKt;

import com.garlavio.doriff.R;
import com.garlavio.smartguitar.viewmodel.DeviceViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FKSettingsViewModel extends DeviceViewModel {
    /**
     * In each pair, first is the label resource id and second is the mode value, with trigger 1,
     * ripple 2 and off 0.
     */
    public final List<Pair<Integer, Integer>> lightModes;
    /**
     * Velocity values run from light 1 through medium 2 to heavy 3, and off is 0 but is listed
     * last.
     */
    public final List<Pair<Integer, Integer>> velocityLevels;

    public final List<ConnectedDevice.KeyBoardColorEnum> colorThemes;

    public FKSettingsViewModel(DeviceRepository repository,
            UserRepository userRepository) {
        super(repository, userRepository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.lightModes = CollectionsKt.listOf(new Pair[]{new Pair(Integer.valueOf(R.string.light_trigger), Integer.valueOf(1)), new Pair(Integer.valueOf(R.string.light_ripple), Integer.valueOf(2)), new Pair(Integer.valueOf(R.string.off), 0)});
        this.velocityLevels = CollectionsKt.listOf(new Pair[]{new Pair(Integer.valueOf(R.string.velocity_light), Integer.valueOf(1)), new Pair(Integer.valueOf(R.string.velocity_medium), Integer.valueOf(2)), new Pair(Integer.valueOf(R.string.velocity_heavy), 3), new Pair(Integer.valueOf(R.string.fk_velocity_off), 0)});
        // The themes keep this array order, so an index picked from the list maps to the theme at
        // that position here.
        this.colorThemes = CollectionsKt.listOf(new ConnectedDevice.KeyBoardColorEnum[]{ConnectedDevice.KeyBoardColorEnum.ICE_BLUE, ConnectedDevice.KeyBoardColorEnum.GlacierNight, ConnectedDevice.KeyBoardColorEnum.Neon, ConnectedDevice.KeyBoardColorEnum.Rainbow});
    }

    public final List<ConnectedDevice.KeyBoardColorEnum> getColorThemes() {
        return this.colorThemes;
    }

    public final List<Pair<Integer, Integer>> getLightModes() {
        return this.lightModes;
    }

    public final List<Pair<Integer, Integer>> getVelocityLevels() {
        return this.velocityLevels;
    }
}

package com.garlavio.effector.pages;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garlavio.doriff.R;

/**
 * The actions that lead away from EffectorMainFragment in the effector page's graph
 * (res/xml/nav_effector.xml): to the cloud page and to the pedal page. Neither takes arguments.
 */
public final class EffectorMainDirections {
    public static final EffectorMainDirections directions = new EffectorMainDirections();

    private EffectorMainDirections() {
    }

    public final NavDirections actionToCloud() {
        return new ActionOnlyNavDirections(R.id.action_to_cloud);
    }

    public final NavDirections actionToPedal() {
        return new ActionOnlyNavDirections(R.id.action_to_pedal);
    }
}

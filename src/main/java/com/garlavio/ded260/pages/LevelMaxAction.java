/*
 * When invoked, fetches the fragment's device and calls setMidiChannel with 255 on it. When there
 * is no device, it does nothing. invoke wraps this and returns Unit.
 */
package com.garlavio.ded260.pages;

import app.ded260.bridge.DrumController;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LevelMaxAction extends Lambda<Unit> implements Function0<Unit> {

    public final JaltaRexPageFragment fragment;

    public final void applyMaxLevel() {
        DrumController controller = fragment.getDevice();
        // getDevice can return null; the call is skipped in that case.
        if (controller != null) {
            controller.setMidiChannel(255);
        }

    }

    @Override
    public Unit invoke() {
        applyMaxLevel();
        return Unit.INSTANCE;
    }

    public LevelMaxAction(JaltaRexPageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

/*
 * View model that only holds the UserRepository given at construction, rejecting a null one; it
 * adds no behaviour of its own.
 */
package com.garlavio.smartguitar.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.account.UserRepository;

public final class ConnectingModel extends ViewModel {
    public final UserRepository repository;

    public ConnectingModel(UserRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}

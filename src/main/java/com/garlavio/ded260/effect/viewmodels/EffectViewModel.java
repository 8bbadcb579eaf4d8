/*
 * Adds nothing to PagingViewModel; every behaviour is inherited from it.
 */
package com.garlavio.ded260.effect.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

public final class EffectViewModel extends PagingViewModel {
}

/*
 * Empty subclass of PagingViewModel with no added state or behaviour.
 */
package com.garlavio.lanrino.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

public final class LTMainViewModel extends PagingViewModel {
}

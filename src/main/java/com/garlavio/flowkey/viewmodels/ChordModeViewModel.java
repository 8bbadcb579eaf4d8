/*
 * Adds no members to PagingViewModel, so it behaves exactly like its parent.
 */
package com.garlavio.flowkey.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

public class ChordModeViewModel extends PagingViewModel {
}

/*
 * Adds no members, so it behaves exactly like PagingViewModel.
 */
package com.garlavio.flowkey.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

public class MusicSheetViewModel extends PagingViewModel {
}

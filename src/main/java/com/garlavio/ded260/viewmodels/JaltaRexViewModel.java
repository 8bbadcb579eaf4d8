/*
 * A PagingViewModel subtype with nothing added; all behavior is inherited.
 */
package com.garlavio.ded260.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

public final class JaltaRexViewModel extends PagingViewModel {}

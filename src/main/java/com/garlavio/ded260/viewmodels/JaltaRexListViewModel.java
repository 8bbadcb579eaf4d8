/*
 * Inherits all state and behavior from PagingViewModel without adding any.
 */
package com.garlavio.ded260.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

public final class JaltaRexListViewModel extends PagingViewModel {}

package com.garlavio.home;

import com.garlavio.ded260.pages.DED260JaltaRexListActivity;

/**
 * Callback that receives a DED260JaltaRexListActivity instance.
 */
public abstract interface DED260JaltaRexListListener {
   public abstract void visitJaltaRexList(DED260JaltaRexListActivity activity);
}

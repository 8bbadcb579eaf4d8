/*
 * Callback interface with one method that receives a DemoRecordFragment.
 */
package com.garlavio.medo.studio.pages;

public interface ChoiceListener {
    void onItemChosen(DemoRecordFragment demoRecordFragment);
}

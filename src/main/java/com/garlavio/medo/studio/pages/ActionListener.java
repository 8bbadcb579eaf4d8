/*
 * Single-method callback that hands a SampleRecordFragment to its implementer.
 */
package com.garlavio.medo.studio.pages;

public interface ActionListener{
	void onResult(SampleRecordFragment fragment);
}

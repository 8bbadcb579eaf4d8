/*
 * Single-method callback type that receives a DemoRecordHostFragment, so it can be written as a
 * lambda.
 */
package com.garlavio.medo.pages;

public interface DemoRecordHostFragmentVisitor {
	void visit(DemoRecordHostFragment fragment);
}

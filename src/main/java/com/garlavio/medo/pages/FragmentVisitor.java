/*
 * Single-method callback type that receives a LibraryTabFragment, so it can be written as a
 * lambda.
 */
package com.garlavio.medo.pages;

public interface FragmentVisitor {
	void visit(LibraryTabFragment fragment);
}

/*
 * Single-method callback type that receives a SongFileCreateActivity, so it can be written as a
 * lambda.
 */
package com.garlavio.medo.pages;

public interface SongFileCreateActivityVisitor {
	void visit(SongFileCreateActivity activity);
}

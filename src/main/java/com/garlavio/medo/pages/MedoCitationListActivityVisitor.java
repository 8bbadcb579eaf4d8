/*
 * Single-method callback type that receives a MedoCitationListActivity, so it can be written as a
 * lambda.
 */
package com.garlavio.medo.pages;

public interface MedoCitationListActivityVisitor {
	void visit(MedoCitationListActivity activity);
}

/*
 * Declares one visit method that takes a FollowListFragment to act on.
 */
package com.garlavio.medo.pages;

public interface FollowListFragmentVisitor {
    void visit(FollowListFragment followListFragment);
}

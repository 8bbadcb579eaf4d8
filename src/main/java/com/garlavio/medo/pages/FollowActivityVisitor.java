package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a FollowActivity to act on.
 */
public interface FollowActivityVisitor {
    void visit(FollowActivity followActivity);
}

package com.garlavio.medo.pages;

public interface UserProfileVisitor {
    /**
     * Declares one visit method that takes a UserProfileActivity to act on.
     */
    void visit(UserProfileActivity userProfileActivity);
}

/*
 * Declares one callback that receives a CommentActivity and returns nothing.
 */
package com.garlavio.medo.pages;

public interface CommentActivityInjector {
    void injectCommentActivity(CommentActivity activity);
}

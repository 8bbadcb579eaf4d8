package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a CourseRecommendFragment to act on.
 */
public interface PresetItemVisitor {
    void visit(CourseRecommendFragment courseRecommendFragment);
}

/*
 * Screen that shows a guides course list: it inflates its layout, sets the title bar text and
 * hosts GuideCoursesFragment in the container.
 */
package com.garlavio.course.pages;

import android.os.Bundle;

import com.garlavio.doriff.R;

import app.binding.CourseGuidesActivityBinding;

import app.course.GuideCoursesFragment;

public final class CourseGuidesActivity extends Hilt_CourseGuidesActivity {
    public CourseGuidesActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CourseGuidesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.titleView.setText(getString(R.string.guides_course));
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new GuideCoursesFragment()).commitAllowingStateLoss();
        }
    }

    public CourseGuidesActivity() {
        super();
    }
}

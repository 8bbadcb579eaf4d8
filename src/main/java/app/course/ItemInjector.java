package app.course;

/**
 * Injection entry point for the drum practice tab (DrumCoursesFragment2).
 */
public interface ItemInjector {
    void inject(DrumCoursesFragment2 instance);
}

package app.course;

/**
 * Injection entry point for an item holder.
 */
public interface ItemInjector {
    void inject(ItemHolder instance);
}

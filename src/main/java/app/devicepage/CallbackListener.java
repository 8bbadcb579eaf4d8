package app.devicepage;

/**
 * Injection entry point for FeaturedSongsFragment members.
 */
public interface CallbackListener {
    void accept(FeaturedSongsFragment featuredSongsFragment);
}

/*
 * Kotlin zero-argument function that builds a new ExoPlayer on the player view's context each time
 * it is invoked.
 */
package player.ui;

import com.garlavio.dmplayer.DMPlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerProvider extends Lambda implements Function0 {

    public final DMPlayerView playerView;

    public PlayerProvider(DMPlayerView playerView) {
        super(0);
        this.playerView = playerView;
    }

    @Override
    public final com.google.android.exoplayer2.ExoPlayer invoke() {
        // Decoder fallback lets a renderer try another decoder when the preferred one fails to
        // initialize.
        return new com.google.android.exoplayer2.ExoPlayer.Builder(playerView.getContext()).setRenderersFactory(new com.google.android.exoplayer2.DefaultRenderersFactory(playerView.getContext()).setEnableDecoderFallback(true)).build();
    }
}

package player;

import player.ui.DED260Repository;

/**
 * A player view whose controls listeners are told about; it also exposes its track information.
 */
public interface DMPlayerControl extends DED260Repository {
}

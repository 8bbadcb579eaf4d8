/*
 * Turns song-list codes into display text and options: difficulty labels, genre names, play-mode
 * names and section titles. Each lookup matches on string or int keys and resolves a string
 * resource through a Context. The one exception is getSongTypeTitle, which uses the application
 * context. The genre options depend on the restricted-environment flag.
 */
package config.songs;

import android.content.Context;

import com.garlavio.DonnerApplication;
import com.garlavio.data.EasyPlay;
import com.garlavio.doriff.R;

import config.EnvironmentConfig;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SongListConfig {
  public static final SongListConfig INSTANCE = new SongListConfig();

  public static final int MAX_COUNT = 8;
  /**
   * The four tab keys; each is also a key that getSongTypeTitle maps to its own title.
   */
  public static final List<String> tabTypes = CollectionsKt.mutableListOf("SELECTED", "HOT_TOP", "NEW", "USER_CREATED");

  /**
   * "BEGINNER" maps to beginner_friendly and "ENTRY" to beginner_free_play; any other string,
   * "ADVANCED" included, falls through to advanced_band_mode.
   */
  public final String getDifficultyLabel(Context context, String type) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(type, "type");
    return context.getString(Intrinsics.areEqual(type, "BEGINNER") ? R.string.beginner_friendly : Intrinsics.areEqual(type, "ENTRY") ? R.string.beginner_free_play : R.string.advanced_band_mode);
  }

  public final List<EasyPlay> getEasyPlays(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Offers only ENTRY and ADVANCED, with labels taken from getDifficultyLabel; BEGINNER has no
    // entry here.
    return CollectionsKt.mutableListOf(new EasyPlay("ENTRY", getDifficultyLabel(context, "ENTRY"), R.drawable.ic_g1_easy_play_intermediate), new EasyPlay("ADVANCED", getDifficultyLabel(context, "ADVANCED"), R.drawable.ic_g1_easy_play_advanced));
  }

  public final String getGenreName(Context context, String str) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The check is needed because a switch on a null String throws NullPointerException.
    if (str != null) {
      switch (str) {
        case "ACG":
          return context.getString(R.string.anime);
        case "COUNTRY":
          return context.getString(R.string.country2);
        case "FOLK":
          return context.getString(R.string.folk);
        case "POP":
          return context.getString(R.string.pop);
        case "ROCK":
          return context.getString(R.string.rock);
      }
    }
    // Null becomes an empty string, and an unknown code is returned unchanged, so "JAZZ" comes
    // back as "JAZZ".
    return str == null ? "" : str;
  }

  public final List<Pair<String, Integer>> getGenreOptions() {
    List<Pair<String, Integer>> genres = CollectionsKt.mutableListOf(new Pair<>("POP", Integer.valueOf(R.string.pop)), new Pair<>("ROCK", Integer.valueOf(R.string.rock)), new Pair<>("FOLK", Integer.valueOf(R.string.folk)));
    // COUNTRY is added only when the environment is not restricted. The order is then POP, ROCK,
    // FOLK, COUNTRY, ACG, and without it the list holds four entries.
    if (!EnvironmentConfig.INSTANCE.isRestricted()) {
      genres.add(new Pair<>("COUNTRY", Integer.valueOf(R.string.country2)));
    }
    genres.add(new Pair<>("ACG", Integer.valueOf(R.string.anime)));
    return genres;
  }

  public final String getModeName(Context context, int i) {
    Intrinsics.checkNotNullParameter(context, "context");
    // 1 gives beginner and 2 gives free_play; every other value, 0 included, gives band_mode.
    return context.getString(i == 1 ? R.string.beginner : i != 2 ? R.string.band_mode : R.string.free_play);
  }

  public final String getSongTypeTitle(String type) {
    int i;
    Intrinsics.checkNotNullParameter(type, "type");
    // The application context is used, so callers need not pass one, but the title follows the
    // application's configuration rather than an activity's.
    Context context = DonnerApplication.Companion.getAppContext();
    switch (type) {
      case "HOT_TOP":
        i = R.string.hot_top;
        break;
      case "MY_CREATION":
        i = R.string.creations;
        break;
      case "MY_FAVOR":
        i = R.string.my_favorites;
        break;
      case "MY_HISTORY":
        i = R.string.play_history;
        break;
      case "MY_SONG":
        i = R.string.my_songs;
        break;
      case "NEW":
        i = R.string.new_songs;
        break;
      case "SELECTED":
        i = R.string.selected_song;
        break;
      case "TOP_NEW":
        i = R.string.top_new_songs;
        break;
      case "USER_CREATED":
        i = R.string.user_created;
        break;
      // Any unmatched type gets user_creations, which is a different resource from the
      // user_created title for "USER_CREATED".
      default:
        i = R.string.user_creations;
        break;
    }
    String string = context.getString(i);
    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
    return string;
  }
}

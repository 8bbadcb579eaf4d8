package qw;

/**
 * Marker annotation that some views and screens carry; it holds no members and nothing reads it
 * at run time.
 */
public @interface a_2 {
}

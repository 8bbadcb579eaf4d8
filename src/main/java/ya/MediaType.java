package ya;

/** The kinds of media the album lists. */
public enum MediaType {
    IMAGE,
    VIDEO
}

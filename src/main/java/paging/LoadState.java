package paging;

/** Why a page load did not start. */
public enum LoadState {
    ALREADY_LOADING,
    NO_MORE_DATA
}

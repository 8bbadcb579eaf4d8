package common

/**
 * Why a paged load did not run: a load is already under way, the last page was reached, or the
 * request parameters were missing.
 */
enum class ErrorCode {
    ALREADY_LOADING,
    NO_MORE_DATA,
    PARAMETER_ERROR
}

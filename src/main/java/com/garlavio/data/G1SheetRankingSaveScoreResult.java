package com.garlavio.data;

/**
 * Answer to saving a score on a sheet's ranking: the envelope only.
 */
public final class G1SheetRankingSaveScoreResult extends BaseResult {
    public static final int $stable = 0;
}

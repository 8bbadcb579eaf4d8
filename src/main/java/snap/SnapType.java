package snap;

/**
 * How a snapping list settles after a scroll: FLOOR stays on the partly hidden item, CEIL moves
 * to the next one, ROUND moves on only when more than half of the item has scrolled away.
 */
public enum SnapType {
    FLOOR,
    CEIL,
    ROUND
}

package ui;

/**
 * The model a spaced adapter (app.adapter3.SpacedAdapter) reports for one of its positions: the
 * chord adapters give ROUND for items with more than three cells and FLOOR for the others.
 */
public enum ItemModel {
    ROUND,
    FLOOR
}

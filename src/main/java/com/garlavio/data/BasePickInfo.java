/*
 * Contract for pickable items that requires only that each can report a file name.
 */
package com.garlavio.data;

public interface BasePickInfo {
    String getFileName();
}

/*
 * Callback interface that receives a FreeGuitarPage through its single method.
 */
package app.injection2;

public interface FreeGuitarListener {
    void onFreeGuitarAttached(FreeGuitarPage freeGuitarPage);
}

/*
 * Callback contract for handling a FreeGuitarFragment instance passed to visitFreeGuitar.
 */
package app.injection2;

public interface FreeGuitarVisitor {
  void visitFreeGuitar(FreeGuitarFragment frag);
}

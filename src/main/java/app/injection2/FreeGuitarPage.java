/*
 * Page fragment whose only behaviour of its own is reporting FREE_GUITAR as its entrance name.
 */
package app.injection2;

import com.garlavio.g1.pages.HiltFragmentBase;

public final class FreeGuitarPage extends HiltFragmentBase {
    @Override // com.garlavio.g1.pages.HiltFragmentBase
    public String getEntranceName() {
        return "FREE_GUITAR";
    }
}

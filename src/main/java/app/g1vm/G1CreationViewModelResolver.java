package app.g1vm;

import app.registry.ClassRegistry;

import app.provider.ClassNameProvider;

public abstract class G1CreationViewModelResolver implements ClassNameProvider {
    public static String resolveClassName() {
        // Resolves through the registry; the cast fails if the stored value is not a String.
        return (String)ClassRegistry.lookup(G1CreationViewModelName.getClassName());
    }
}

package provider;

/**
 * Marks the generated holders that name a view model class by a static getClassName().
 */
public interface ClassNameProvider {
}

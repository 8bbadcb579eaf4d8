/*
 * Declares one generic step that produces a T from a list of transformations.
 */
package decoding;

import java.util.List;

public interface Transformation<T> {
    T transform(List<Transformation> list);
}

/*
 * Wraps a ParsingLoadable parser: the delegate parses the stream first, then its result goes
 * through transform with the configured list.
 */
package decoding;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class TransformingDecoder implements ParsingLoadable.Parser {
    public final ParsingLoadable.Parser delegate;
    public final List<Transformation> transformations;

    public TransformingDecoder(ParsingLoadable.Parser delegate, List<Transformation> transformations) {
        this.delegate = delegate;
        this.transformations = transformations;
    }

    @Override
    public Transformation parse(Uri uri, InputStream inputStream) throws IOException {
        Transformation transformation = (Transformation) this.delegate.parse(uri, inputStream);
        List<Transformation> list = this.transformations;
        if (list != null) {
            if (!list.isEmpty()) {
                transformation = (Transformation) transformation.transform(this.transformations);
            }
        }
        return transformation;
    }
}

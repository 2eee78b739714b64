/*
 * A fallback object encoder that accepts nothing: every call throws an EncodingException naming
 * the canonical class of the object it was given.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

public final class UnknownTypeEncoder implements ObjectEncoder {
    @Override // app.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}

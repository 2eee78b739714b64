/*
 * Writes a single value for the current field descriptor to the protobuf context, passing the
 * inlined flag through. Set fieldDescriptor and inlined before encoding. After one value is
 * encoded, valueEncoded stays true and any later string or boolean call throws. Nothing here
 * resets it, so reusing the context means setting it back to false.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;

import app.encoders.FieldDescriptor;
import app.encoders.ValueEncoderContext;

public final class ProtoValueContext implements ValueEncoderContext {
    public FieldDescriptor fieldDescriptor;
    public boolean inlined = false;
    public final ProtobufDataEncoderContext protoContext;
    public boolean valueEncoded = false;

    public ProtoValueContext(ProtobufDataEncoderContext protobufDataEncoderContext) {
        this.protoContext = protobufDataEncoderContext;
    }

    @Override // app.encoders.ValueEncoderContext
    public final ValueEncoderContext encodeString(String str) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            // The flag is set before the write, so a write that fails still leaves the context
            // marked as used.
            this.protoContext.e(this.fieldDescriptor, str, this.inlined);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override // app.encoders.ValueEncoderContext
    public final ValueEncoderContext encodeBoolean(boolean z) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            // Booleans go through the integer path: true is written as 1 and false as 0.
            this.protoContext.h(this.fieldDescriptor, z ? 1 : 0, this.inlined);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}

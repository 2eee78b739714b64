/*
 * Encodes an object into a byte stream. It looks up an object encoder keyed by the object's exact
 * runtime class and runs it against a new protobuf context that gets the same encoder maps and
 * fallback. A null object writes nothing and throws nothing. The nested config class holds one
 * shared fallback instance that rejects unknown types.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.encoderconfig.Configurator;
import app.encoders.Encoder;
import app.encoders.ObjectEncoder;
import app.encoders.ValueEncoder;

public final class ProtoEncoderEngine {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

    public ProtoEncoderEngine(HashMap hashMap, HashMap hashMap2, UnknownTypeEncoder unknownTypeEncoder) {
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = unknownTypeEncoder;
    }

    public final void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // Each call builds a new context around the caller's stream, handing it both encoder maps
        // and the fallback encoder.
        ProtobufDataEncoderContext context = new ProtobufDataEncoderContext(byteArrayOutputStream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        if (obj != null) {
            // The lookup uses the exact class, so a subclass of a registered type finds no encoder
            // and the call throws.
            Encoder encoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
            }
            encoder.encode(obj, context);
        }
    }

    public static final class EncoderConfig implements Configurator<EncoderConfig> {
        public static final UnknownTypeEncoder fallbackEncoder = new UnknownTypeEncoder();
    }
}

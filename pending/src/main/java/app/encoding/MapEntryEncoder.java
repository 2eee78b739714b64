/*
 * Encodes one map entry as a nested message. The entry's key is added under the context's field
 * descriptor g and its value under h, through the context's add call.
 */
package app.encoding;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    @Override // app.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The key is added before the value. The casts above throw ClassCastException if the
        // arguments are not an entry and an encoder context.
        objectEncoderContext.add(ProtobufDataEncoderContext.g, entry.getKey());
        objectEncoderContext.add(ProtobufDataEncoderContext.h, entry.getValue());
    }
}

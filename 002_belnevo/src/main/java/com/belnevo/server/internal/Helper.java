package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.sfxnet.System.Type;

/**
 * Reads and writes one property of any type through the version-8 persistence, for callers that
 * handle a few properties themselves and leave the rest to the reader and writer.
 */
public class Helper {

    private Helper() {
    }

    /** Reads args.propertyName as args.valueType; args.found tells whether the data holds it. */
    public static com.belnevo.sfxnet.System.Object readValue(ReadArgs args) {
        IPersistReader.PropertyRequest request = new IPersistReader.PropertyRequest(args.propertyName, args.value, args.valueType, args.found);
        com.belnevo.sfxnet.System.Object result = args.reader.readProperty(request);
        args.found = request.found;
        return result;
    }

    public static void writeValue(IPersistWriter writer, String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType) {
        writer.write(propertyName, value, valueType);
    }

    public static class ReadArgs {
        public IPersistReader reader;
        public String propertyName;
        public Type valueType;
        public com.belnevo.sfxnet.System.Object value;
        public boolean found;

        public ReadArgs(IPersistReader reader, String propertyName, Type valueType, com.belnevo.sfxnet.System.Object value, boolean found) {
            this.reader = reader;
            this.propertyName = propertyName;
            this.valueType = valueType;
            this.value = value;
            this.found = found;
        }
    }
}

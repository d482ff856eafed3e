package com.belnevo.server.internal.Internal;

/**
 * An object that reads its properties from an IPersistReader and writes them to an IPersistWriter.
 */
public interface IPersistable {

    void read(IPersistReader reader);

    void write(IPersistWriter writer);

    default void loadFrom(IPersistReader reader) {
        read(reader);
    }

    default void saveTo(IPersistWriter writer) {
        write(writer);
    }
}

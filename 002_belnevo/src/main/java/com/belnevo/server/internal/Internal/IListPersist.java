package com.belnevo.server.internal.Internal;

/**
 * A collection whose items are saved and loaded by index keys: for each item it gives the item to
 * save and its index values, names the index keys, and gets or sets the item at given indices.
 */
public interface IListPersist {

    /** Fills args.value with what to save for args.item and args.indices with its index values. */
    void saveState(PersistGetArgs args);

    /** Fills args.names with the names of the index keys and returns how many there are. */
    int getPersistProperties(PersistNamesArgs args);

    /** The item at the given index values (created when the collection does so while loading). */
    com.belnevo.sfxnet.System.Object getItem(int[] indices);

    void setItem(int[] indices, com.belnevo.sfxnet.System.Object value);

    class PersistGetArgs {
        public com.belnevo.sfxnet.System.Object item;
        public com.belnevo.sfxnet.System.Object value;
        public int[] indices;

        public PersistGetArgs(com.belnevo.sfxnet.System.Object item) {
            this.item = item;
        }
    }

    class PersistNamesArgs {
        public String[] names;
    }
}

package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

/**
 * An object whose properties a PropertyManager keeps (which are set, their saved states). The
 * arguments carry a visit of the property-state tree: the stream node the states go to, the level
 * and index of the object in the tree, whether children are visited, and what the visit found.
 */
public interface IPropertyManagerContainer {

    /** Brings back the stored baseline of which properties are set (its own and its parts'). */
    void onLoad();

    /** Keeps which properties are set as the baseline (its own and its parts'). */
    void onSave();

    /** Called when the owner lets go of it; nothing to do unless the part holds something. */
    default void onDetach() { }

    /** Writes its set properties (and its parts') to args.node; ORs what it finds into args. */
    void applyProperties(PropertyManagerArgs args);

    /** Reads back what applyProperties wrote at this level and index. */
    void loadData(ChartItem node, int level, int index, boolean recursive);

    class PropertyManagerArgs {
        public DataItem node;
        public int level;
        public int index;
        public boolean recursive;
        public boolean modified;
        public boolean complete;

        public PropertyManagerArgs(DataItem node, int level, int index, boolean recursive, boolean modified, boolean complete) {
            this.node = node;
            this.level = level;
            this.index = index;
            this.recursive = recursive;
            this.modified = modified;
            this.complete = complete;
        }
    }
}

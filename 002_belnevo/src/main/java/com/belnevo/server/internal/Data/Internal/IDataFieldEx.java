package com.belnevo.server.internal.Data.Internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;

/**
 * The parts of a data field that the chart's data code reaches: the container that owns it, the
 * property descriptors its values are read through, its tags and the user's choices as one state.
 */
public interface IDataFieldEx {

    IDataFieldContainer getOwner();

    default IDataFieldContainer getContainer() { return getOwner(); }

    default IDataFieldContainer getFieldContainer() { return getOwner(); }

    PropertyDescriptor[] getDescriptors();

    boolean hasDescriptors();

    int getFieldCount();

    com.belnevo.sfxnet.System.Object getTag(String key);

    void setTag(String key, com.belnevo.sfxnet.System.Object value);

    java.util.HashMap<String, com.belnevo.sfxnet.System.Object> getTags();

    void setTags(java.util.HashMap<String, com.belnevo.sfxnet.System.Object> value);

    com.belnevo.sfxnet.System.Object getFieldState();

    void setFieldState(com.belnevo.sfxnet.System.Object value);

    /** A new, empty store for the values this field reads. */
    default com.belnevo.server.internal.Data.DataValues createDataValues() { return new com.belnevo.server.internal.Data.DataValues(); }

    /** The filtering form's editor of one of this field's filter conditions. */
    default ConditionEditorContainer createConditionEditor(TreeFieldFilteringConditionContainer condition) { return new ConditionEditorContainer(condition); }

    /** An editor of a new condition on this field ("equal", no value yet). */
    default ConditionEditorContainer createNewConditionEditor() { return new ConditionEditorContainer(new TreeFieldFilteringConditionContainer(this instanceof com.belnevo.server.internal.Data.DataField ? (com.belnevo.server.internal.Data.DataField) this : null, 0, null)); }
}

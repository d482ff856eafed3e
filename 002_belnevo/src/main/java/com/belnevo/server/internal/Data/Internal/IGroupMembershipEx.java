package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.internal.Control;

/**
 * A group membership that brings its own editor to the grouping and pivoting forms (e.g. the range
 * of a by-range grouping) and applies the states that editor's controls post back.
 */
public interface IGroupMembershipEx extends DataField.IGroupMembership {

    /** The control the forms put under the membership list. */
    Control getEditorControl();

    /** Applies the posted control states; true when the membership changed. */
    boolean applyControlStates(Dictionary<String, ContextMenuControlState> states);

    /** The pivoting form's names of getEditorControl and applyControlStates. */
    default Control getEditor() { return getEditorControl(); }

    default boolean applyState(Dictionary<String, ContextMenuControlState> states) { return applyControlStates(states); }
}

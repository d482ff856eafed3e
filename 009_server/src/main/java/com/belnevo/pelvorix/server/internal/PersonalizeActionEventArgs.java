/*
 * Event data that pairs a personalize action value with the DataStream it targets. The action is
 * copied into this instance's own holder, while the target is a shared reference that setTarget
 * can replace.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;

public final class PersonalizeActionEventArgs extends EventArgs {
    private PersonalizeAction.Underlying personalizeAction = new PersonalizeAction.Underlying();
    
    /**
     * The target component for the action.
     */
    private DataStream target = null;
    
    /**
     * Construct event describing the command.
     */
    public PersonalizeActionEventArgs(final PersonalizeAction.Underlying personalizeAction, final DataStream target) {
        super();
        // copyFrom stores the value in this instance's own holder instead of keeping the caller's
        // object.
        this.personalizeAction.copyFrom(personalizeAction);
        this.target = target;
    }
    
    public PersonalizeAction.Underlying getPersonalizeAction() {
        return this.personalizeAction;
    }
    
    /**
     * The target component for the action.
     */
    public DataStream getTarget() {
        return this.target;
    }
    
    /**
     * The target component for the action.
     */
    public void setTarget(final DataStream value) {
        this.target = value;
    }
    
    /**
     * Set an existing instance to be equal to another instance.
     */
    @Override
    public Object assign(final Object r) {
        super.assign((com.belnevo.pelvorix.server.internal.PersonalizeActionEventArgs)r);
        this.personalizeAction.copyFrom(((com.belnevo.pelvorix.server.internal.PersonalizeActionEventArgs)r).personalizeAction);
        // The target is shared with r, not copied.
        this.target = ((com.belnevo.pelvorix.server.internal.PersonalizeActionEventArgs)r).target;
        return this;
    }
    
    @Override
    public void reset() {
        super.reset();
        // Only the action is replaced with a default; the target reference is kept.
        this.personalizeAction = new PersonalizeAction.Underlying();
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}

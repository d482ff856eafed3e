/*
 * Carries internal study event arguments as a java.util.EventObject whose source is the sender.
 * Listeners reach the affected study through getStudy, which wraps the internal study with
 * Study.Resolver on each call. The nested Resolver converts in both directions and registers the
 * type pairing when the class is initialized.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.statistical.internal.StudyEventArgs;

public final class StudyChangedEvent extends java.util.EventObject
{
    protected StudyEventArgs underlying = (StudyEventArgs)null;
    public static class Resolver
    {
        public static void init()
        {
                com.belnevo.sfxnet.internal.TypeRegistry.register(StudyChangedEvent.class, StudyEventArgs.class);
        }

        public static Object getNETObject(Object obj)
        {
            if (obj == null) return null;
            if ((obj instanceof StudyChangedEvent)) return ((StudyChangedEvent)obj).underlying;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object sender, Object e)
        {
            // A null argument object yields null even when a sender is given; otherwise the sender
            // becomes the event source.
            if (e == null) return null;
            if ((e instanceof StudyEventArgs)) return new StudyChangedEvent(sender, (StudyEventArgs)e);
            throw new IllegalArgumentException();
        }
    }

    public StudyChangedEvent(Object source, StudyEventArgs e)
    {
        // EventObject rejects a null source with IllegalArgumentException, so a sender is required
        // whenever e is non-null.
        super(source);
        this.underlying = e;
    }

    static {
        Resolver.init();
    }

    public Study getStudy()
    {
        return (Study)Study.Resolver.getAPIObject(this.underlying.getStudy());
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.netToString());
    }

    @Override
    public boolean equals(Object abstract_other)
    {
        StudyChangedEvent other = (abstract_other instanceof StudyChangedEvent) ? (StudyChangedEvent)abstract_other : (StudyChangedEvent)null;
        if (other == null) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(other.underlying));
    }

    
}

package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.TextWriter;
import com.belnevo.sfxnet.internal.TraceListenerEntry;

/**
 * A named trace listener that writes to a text writer. Listeners are found by name among those
 * added in this run (.NET's Trace.Listeners[name]).
 */
public class TraceOutput extends TraceListenerEntry
{
    private static final long serialVersionUID = 1L;

    private static final java.util.List<TraceOutput> listeners = new java.util.concurrent.CopyOnWriteArrayList<TraceOutput>();

    private final com.belnevo.sfxnet.System.String name;
    private final TextWriter writer;

    public TraceOutput(com.belnevo.sfxnet.System.String name, TextWriter writer)
    {
        this.name = name;
        this.writer = writer;
    }

    public TextWriter getWriter()
    {
        return writer;
    }

    public static void add(TraceOutput listener)
    {
        listeners.add(listener);
    }

    /** The first listener added under the name; null when there is none. */
    public static TraceOutput find(com.belnevo.sfxnet.System.String name)
    {
        for (TraceOutput listener : listeners)
        {
            if (com.belnevo.sfxnet.System.String.toJava(listener.name).equals(com.belnevo.sfxnet.System.String.toJava(name)))
            {
                return listener;
            }
        }
        return null;
    }
}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Writes the desktop chart's trace messages (.NET Trace.Write under a category) to the trace
 * logger, LogManager's sink: "category: message", with the render mode when it is not 0. Nothing
 * is written while the sink is inactive.
 */
public final class Tracer
{
    private Tracer()
    {
    }

    public static void write(String category, String message, TraceLevel.Underlying level, TraceCategory.Underlying area, TraceOutput.Underlying output, RenderMode.Underlying mode)
    {
        LogManager.Sink sink = LogManager.getCurrent().getSink();
        if (!sink.isActive())
        {
            return;
        }
        java.lang.String text = message == null ? "" : message.mValue;
        if (mode != null && mode.mValue != 0)
        {
            text = text + " (render mode " + mode.mValue + ")";
        }
        sink.writeMessage(category == null ? "" : category.mValue, text);
    }
}

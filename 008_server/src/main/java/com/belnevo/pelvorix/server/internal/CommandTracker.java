package com.belnevo.pelvorix.server.internal;

/**
 * The undo steps the chart's extensions name. The version-7 core keeps no undo history of chart
 * states, so this records the steps themselves: a command opened by beginCommand and closed by
 * endCommand is one step under the name endCommand gives (nested commands make one step with the
 * outermost name), and commit records a step at once unless a command is open, in which case the
 * change belongs to that command's step.
 */
public final class CommandTracker extends com.belnevo.sfxnet.System.Object
{
    private int depth = 0;
    private final java.util.ArrayList<String> steps = new java.util.ArrayList<String>();

    public void beginCommand()
    {
        depth++;
    }

    public void endCommand(String name)
    {
        if (depth == 0)
            return;
        depth--;
        if (depth == 0)
            steps.add(name);
    }

    public void commit(String name)
    {
        if (depth == 0)
            steps.add(name);
    }

    /** The names of the steps recorded so far, oldest first. */
    public java.util.List<String> getSteps()
    {
        return steps;
    }
}

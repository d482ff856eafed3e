/*
 * Passes a render request's argument to handlers and brings back their answer: a result string,
 * and whether only the plot area should be rendered. The argument is fixed at construction. result
 * starts null and renderPlotAreaOnly starts false until a handler sets them.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class RenderRequestEventArgs extends EventArgs {

    private String argument;
    public final String getArgument()
    {
        return this.argument;
    }
    private void setArgument(String value)
    {
        this.argument = value;
    }

    private boolean renderPlotAreaOnly;
    public final boolean isRenderPlotAreaOnly()
    {
        return this.renderPlotAreaOnly;
    }
    public final void setRenderPlotAreaOnly(boolean value)
    {
        this.renderPlotAreaOnly = value;
    }

    private String result;
    public final String getResult()
    {
        return this.result;
    }
    /**
     * The value is stored as given, with no check, and it stays null unless a handler sets it.
     */
    public final void setResult(String value)
    {
        this.result = value;
    }

    public RenderRequestEventArgs(String argument)
    {
        this.argument = null;
        this.renderPlotAreaOnly = false;
        this.result = null;

        this.setArgument(argument);
    }

    /**
     * Copies the fields of the given object into this instance.
     *
     * @return This instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((RenderRequestEventArgs) source);

        // The copy carries any result and plot-area choice a handler has already set, not only the
        // argument.
        this.argument = ((RenderRequestEventArgs) source).argument;
        this.renderPlotAreaOnly = ((RenderRequestEventArgs) source).renderPlotAreaOnly;
        this.result = ((RenderRequestEventArgs) source).result;

        return this;
    }

    /**
     * Returns the assembly this type is declared in.
     *
     * @return The assembly this type is declared in.
     */
    public static Assembly GetAssembly()
    {
        return (new PelvoRix_WebForms_8());
    }
}

package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * Base of the chart's own web controls (pickers, panels) used on the command forms. A control
 * placed on a form's markup has a template control, and the form builds its parts (createControls)
 * before rendering; a control with none is standalone and builds them itself when it loads.
 */
public class WebControlBase extends ClientPanel
{
    public WebControlBase()
    {
        super();
    }

    /** A control written as the given element (a drop-down button is a div). */
    public WebControlBase(String tagName)
    {
        super(tagName);
    }

    /** True when no page or user control markup made this control. */
    public boolean isStandalone()
    {
        return getTemplateControl() == null;
    }

    private int renderId = 0;

    /** The render pass the form asked this control for (the drop-down forms set 1 when they bind). */
    public int getRenderId() { return renderId; }

    public void setRenderId(int value) { renderId = value; }

    /** Binds this control and, as .NET's Control.DataBind does, the chart's controls it holds. */
    public void dataBind()
    {
        com.belnevo.sfxnet.internal.Enumerator children = getControls().getEnumerator();
        while (children.moveNext().mValue)
            if (children.getCurrent() instanceof WebControlBase)
                ((WebControlBase) children.getCurrent()).dataBind();
    }
}

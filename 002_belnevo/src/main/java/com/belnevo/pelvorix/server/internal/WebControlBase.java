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

    /** True when no page or user control markup made this control. */
    public boolean isStandalone()
    {
        return getTemplateControl() == null;
    }
}

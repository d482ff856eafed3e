package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A web control of the command forms that runs client script: it writes the script that sets it
 * up on the page, and has a layout mode the script reads.
 */
public interface IClientScriptControl {

    /** Writes the script that creates the client object of the control with the given id. */
    void writeInitScript(HtmlTextWriter writer, String id, String path);

    int getLayoutMode();

    void setLayoutMode(int mode);

    default void setClientMode(int mode) { setLayoutMode(mode); }
}

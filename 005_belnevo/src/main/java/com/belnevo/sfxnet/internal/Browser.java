package com.belnevo.sfxnet.internal;

/**
 * Opens a web address in the user's browser. Where no browser can be started (a headless host,
 * a malformed address) it throws RenderException, which callers turn into a log message.
 */
public final class Browser
{
    private Browser()
    {
    }

    public static void open(com.belnevo.sfxnet.System.String url)
    {
        try
        {
            if (java.awt.GraphicsEnvironment.isHeadless() || !java.awt.Desktop.isDesktopSupported()
                    || !java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.BROWSE))
            {
                throw new RenderException("No browser to open " + url.mValue);
            }
            java.awt.Desktop.getDesktop().browse(new java.net.URI(url.mValue));
        }
        catch (java.io.IOException | java.net.URISyntaxException e)
        {
            throw new RenderException(e.getMessage(), e);
        }
    }
}

package com.belnevo.server.internal.Internal.Ajax;

/**
 * The commands a page's script receives in one list (property names as the client reads them):
 * the command items and the URL of the handler that serves their images.
 */
public class CommandList extends com.belnevo.sfxnet.System.Object {
    private CommandItem[] commands;
    private String imageHandler;

    public CommandItem[] getcommands() { return commands; }

    public void setcommands(CommandItem[] value) { commands = value; }

    public String getimageHandler() { return imageHandler; }

    public void setimageHandler(String value) { imageHandler = value; }
}

package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Drawing.Size;

/**
 * A command of the chart's toolbars and menus as the page renders it: its id, text, image, style
 * and state bits, its sub commands and the collection it belongs to.
 */
public interface ICommand {

    int getID();

    String getText();

    /** Style bits (0x10 hides the text, 0x100 a single sub command, 0x2000 runs on the client). */
    int getStyle();

    /** State bits (4 marks a title). */
    int getState();

    boolean getChecked();

    void setChecked(boolean value);

    boolean isEnabled();

    boolean isVisible();

    void setVisible(boolean value);

    /** The index of the image in the command images, -1 for none. */
    int getImageIndex();

    /** The URL of the command's image. */
    String getImage();

    /** Client script run by the command, null or empty for none. */
    String getScript();

    /** True when the command is handled by a post back to the server. */
    boolean isServerSide();

    boolean hasMenuSubItems();

    /** The type name of the control a drop-down command shows, null or empty for none. */
    String getControlTypeName();

    Size getFixedMenuSize();

    ISubCommandList getSubCommands();

    ICommandCollection getCommands();
}

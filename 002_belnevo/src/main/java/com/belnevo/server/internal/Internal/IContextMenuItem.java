package com.belnevo.server.internal.Internal;

/**
 * An item of the chart's browser context menu (a command, a data field, a data-analysis view):
 * its id, text, image and selection state as the menu shows them.
 */
public interface IContextMenuItem {

    int getID();

    String getText();

    String getImageUrl();

    int getImageIndex();

    String getAlternateText();

    boolean getChecked();

    boolean getSelected();

    void setSelected(boolean selected);

    boolean isClickable();

    void setVisible(boolean visible);
}

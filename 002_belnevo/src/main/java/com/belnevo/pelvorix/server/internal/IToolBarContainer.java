/*
 * Declares the tool bar state an implementer must expose: font and visibility are read-only, while
 * item count, location, enabled flag and size also have setters. Bounds are written through
 * setToolBarBounds. layoutToolBar is the only operation that takes no value and returns nothing.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IToolBarContainer {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    Rectangle getToolBarBounds();

    Font getToolBarFont();

    int getToolBarItemCount();

    void setToolBarItemCount(int value);

    boolean isToolBarVisible();

    Point getToolBarLocation();

    void setToolBarLocation(Point value);
    
    boolean isToolBarEnabled();

    void setToolBarEnabled(boolean value);

    int getToolBarSize();

    void setToolBarSize(int value);

    void layoutToolBar();

    void setToolBarBounds(Rectangle bounds);
}

/*
 * Contract for a chart painter: it gives a default font and indexed colors, measures against a
 * goal size, draws a ChartElement3 at a point, and can be reset and disposed. AsObject reports
 * PelvoRix_WebForms_Base as its assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Point;

public interface ChartRenderer {
    Font getDefaultFont();

    Color getColor(int index);

    void reset();

    int measure(int goalSize);

    void draw(Point rect, ChartElement3 chartElement, boolean resetParms);

    void dispose();

    public static class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }
    }
}

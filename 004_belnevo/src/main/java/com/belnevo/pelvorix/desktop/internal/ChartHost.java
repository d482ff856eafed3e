/*
 * Declares what a chart host must offer: item and row counts, an enabled flag, names read and
 * written by Int32 index, a refresh call, and createView, which turns a HostSettings bundle into
 * StyleSettings. HostSettings carries the border owner, font and bold and italic flags into that
 * call, and AsObject exposes the assembly object.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StyleSettings;

public abstract interface ChartHost {
    public abstract Int32 getCount();

    public abstract Int32 getRowCount();

    public abstract com.belnevo.sfxnet.System.Boolean isEnabled();

    public abstract com.belnevo.sfxnet.System.String getName(Int32 index);

    public abstract void setName(Int32 index, com.belnevo.sfxnet.System.String name);

    public abstract StyleSettings createView(ChartHost.HostSettings settings);

    public abstract void refresh();

    public static class HostSettings {
        public BorderOwner owner = (BorderOwner)null;
        public Font font = (Font)null;
        public com.belnevo.sfxnet.System.Boolean bold = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.System.Boolean italic = new com.belnevo.sfxnet.System.Boolean(false);

        /**
         * bold is updated through assign on the field's own initial object, whereas owner, font
         * and italic simply take the passed references.
         */
        public HostSettings(BorderOwner owner, Font font, com.belnevo.sfxnet.System.Boolean bold, com.belnevo.sfxnet.System.Boolean italic) {
            this.owner = owner;
            this.font = font;
            this.bold.assign(bold);
            this.italic = italic;
        }
    }

    public static class AsObject {
        /**
         * Returns a new PelvoRix_WinForms on every call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms();
        }
    }
}

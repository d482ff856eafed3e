/*
 * Returns a label string for a license entry. The entry is a plain holder for a type, a name and a
 * LicFlag value, and it is passed to getLabel.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

public interface LicenseLookup
{
    String getLabel(final LicenseEntry entry);
    
    public static class LicenseEntry
    {
        public String name = null;
        /**
         * The default Underlying value set here is replaced by whatever the constructor receives.
         */
        public LicFlag.Underlying flag = new LicFlag.Underlying();
        public Type type = null;
        
        public LicenseEntry(final Type type, final String name, final LicFlag.Underlying flag) {
            this.type = type;
            this.name = name;
            this.flag = flag;
        }
    }
    
    public static class AsObject
    {
        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms();
        }
    }
}

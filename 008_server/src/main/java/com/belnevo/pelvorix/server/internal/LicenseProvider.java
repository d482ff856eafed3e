/*
 * Supplies the license for a licensed type and caches one License in a static field shared by all
 * instances. GetLicense reuses the cached license or calls LicenseValidator.validate under a
 * static lock, and then verifies the caller. lookup and readLicense look for license text first in
 * a local machine registry key and then in a .Lic file under the server config path, reporting
 * failures through flag codes. parseLicenseText reads the body of such a file.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.LicenseBase;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.Registry;
import com.belnevo.sfxnet.internal.RegistryKey;
import com.belnevo.sfxnet.internal.SecurityException;
import com.belnevo.sfxnet.internal.StreamReader;
import com.belnevo.sfxnet.internal.SystemException;
import com.belnevo.sfxnet.internal.TextBuilder;

public final class LicenseProvider extends com.belnevo.sfxnet.internal.LicenseProvider implements LicenseSource {
    /**
     * Guards the reads and writes of cached in GetLicense.
     */
    private static com.belnevo.sfxnet.System.Object lock;
    public static License cached = null;

    public static class LicenseLookup {
        public String folder = null;
        public String titlOrAssembly = null;
        public Type typekey = null;
        public int flags = 0;

        public LicenseLookup(String folder, String titlOrAssembly, Type typekey, int flags) {
            this.folder = folder;
            this.titlOrAssembly = titlOrAssembly;
            this.typekey = typekey;
            this.flags = flags;
        }
    }

    static {
        lock = null;
        lock = new com.belnevo.sfxnet.System.Object();
    }

    public LicenseBase GetLicense(LicenseContext context, Type licensee, java.lang.Object ins, com.belnevo.sfxnet.System.Boolean allowExceptions) {
        // The cached license is reused unless it has bit 0x8000000 set while the usage mode is 1.
        if (cached != null && ((cached.getFlags() & 0x8000000) == 0 || context.getUsageMode().mValue != 1)) {
            if (context != null && context.getUsageMode().mValue == 1) {
                // In usage mode 1, the cached key is saved in the context for the licensee.
                context.setSavedLicenseKey(licensee, com.belnevo.sfxnet.System.String.wrap(cached.getKey()));
            } else if (cached != null && cached.getState() != 0 && cached.getState() != 536870912) {
                Monitor.enter(lock);
                try {
                    // checked again once the lock is held
                    if (cached != null && cached.getState() != 0 && cached.getState() != 536870912) {
                        cached = LicenseValidator.validate(context, licensee, ins, allowExceptions, this);
                    }
                } finally {
                    Monitor.exit(lock);
                }
            }
        } else {
            Monitor.enter(lock);
            try {
                // checked again once the lock is held
                if (cached == null || (cached.getFlags() & 0x8000000) != 0 && context.getUsageMode().mValue == 1) {
                    cached = LicenseValidator.validate(context, licensee, ins, allowExceptions, this);
                }
            } finally {
                Monitor.exit(lock);
            }
        }
        // Every path ends by checking the caller against the cached license.
        cached.verifyCaller(licensee);
        return cached;
    }

    /**
     * Returns the lines after the first empty line, up to the next empty line or the end of the
     * file. Example: "Head", "", "AAA", "BBB", "", "CCC" gives "AAA\r\nBBB"; a missing file or an
     * empty body gives null.
     */
    private static String parseLicenseText(String filename) {
        if (!com.belnevo.sfxnet.internal.File.exists(filename).mValue) {
            return null;
        }
        StreamReader reader = null;
        String line = null;
        try {
            reader = com.belnevo.sfxnet.internal.File.openText(filename);
            // skip everything up to the first empty line
            do {
                line = reader.readLine().mValue;
            } while (com.belnevo.sfxnet.System.String.getLength(line) != 0);
            TextBuilder builder = new TextBuilder();
            builder.append(reader.readLine());
            while (true) {
                String line2 = reader.readLine().mValue;
                if (line2 == null || com.belnevo.sfxnet.System.String.getLength(line2) == 0) {
                    break;
                }
                builder.append("\r\n");
                builder.append(line2);
            }
            line = builder.toText().mValue;
        } catch (SystemException e) {
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        if (ChartRenderHelper.isNullOrEmpty(line)) {
            return null;
        }
        return line;
    }

    public String lookup(LicenseSource.TypeEntry entryInfo) {
        String folder = LicenseValidator.buildLicenseKey(entryInfo.type, "License.txt");
        LicenseLookup info = new LicenseLookup(folder, entryInfo.name, entryInfo.type, entryInfo.flags);
        String lic = readLicense(info);
        // The flags are copied back so the caller sees any failure code set by readLicense.
        entryInfo.flags = info.flags;
        return lic;
    }

    public static String readLicense(LicenseLookup info) {
        // For folder "X" and name "Y", the key path is "Licenses\X\Y".
        String folder = com.belnevo.sfxnet.System.String.concat("Licenses\\", info.folder);
        if (info.titlOrAssembly != null) {
            folder = folder + com.belnevo.sfxnet.System.String.concat("\\", info.titlOrAssembly);
        }
        RegistryKey key;
        try {
            key = Registry.localMachine.openSubKey(folder);
        } catch (SystemException e) {
            // A security exception gives flag 2097152 and any other failure 9437184; both return
            // null.
            if ((Object) e instanceof SecurityException) {
                info.flags = 2097152;
            } else {
                info.flags = 9437184;
            }
            return null;
        }
        if (key == null && info.typekey != null) {
            // fall back to a .Lic file
            String path = ServerConfig.getConfigPath();
            if (path != null) {
                String licenseText = parseLicenseText(PathUtil.combine(path,
                        com.belnevo.sfxnet.System.String.concat(info.typekey.getFullName(), ".Lic")));
                if (licenseText != null) {
                    return licenseText;
                }
            }
            // Finding neither a registry key nor file text gives flag 1048576.
            info.flags = 1048576;
            return null;
        }
        try {
            // Reads the value stored under a null name and closes the key; a missing value sets
            // flag 10485760 and returns null.
            String licenseText = com.belnevo.sfxnet.System.String.asString(key.getValue(null));
            key.close();
            if (licenseText == null) {
                info.flags = 10485760;
            }
            return licenseText;
        } catch (SystemException e) {
            // A failure while reading the value gives flag 11534336.
            info.flags = 11534336;
            return null;
        }
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}

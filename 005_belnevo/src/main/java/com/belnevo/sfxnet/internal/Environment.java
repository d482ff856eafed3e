package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Facts about the machine and process the program runs in.
 */
public final class Environment
{
    private Environment()
    {
    }

    /**
     * The line separator of this platform.
     */
    public static String getNewLine()
    {
        return new String(System.lineSeparator());
    }

    /** .NET's Environment.TickCount: milliseconds on a clock that wraps around; take differences only. */
    public static int getTickCount() { return (int) System.currentTimeMillis(); }

    /** The operating system the program runs on (OSVersion), its version read from os.version. */
    public static OperatingSystem getOSVersion() { return new OperatingSystem(System.getProperty("os.version", "0")); }

    public static final class OperatingSystem
    {
        private final Version version;

        OperatingSystem(java.lang.String text)
        {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d+)").matcher(text);
            version = new Version(m.find() ? Integer.parseInt(m.group(1)) : 0);
        }

        public Version getVersion() { return version; }
    }

    public static final class Version
    {
        private final int major;

        Version(int major) { this.major = major; }

        public int getMajor() { return major; }
    }

    /** The version of the runtime the program runs on (.NET's Environment.Version): the Java runtime's feature, interim, update and patch numbers. */
    public static AssemblyVersion getVersion() { Runtime.Version v = Runtime.version(); return new AssemblyVersion(v.feature(), v.interim(), v.update(), v.patch()); }

    /** The name of the user the program runs as. */
    public static java.lang.String getUserName() { return System.getProperty("user.name"); }

    /**
     * The DNS domain of this host: its full name after the first dot, empty when the name has none.
     */
    public static java.lang.String getDomainName()
    {
        try
        {
            java.lang.String host = java.net.InetAddress.getLocalHost().getCanonicalHostName();
            int dot = host.indexOf('.');
            return dot < 0 || Character.isDigit(host.charAt(host.length() - 1)) ? "" : host.substring(dot + 1);
        }
        catch (java.net.UnknownHostException e)
        {
            return "";
        }
    }
}

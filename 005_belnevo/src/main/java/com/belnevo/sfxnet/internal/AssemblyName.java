package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * An assembly's identity: its simple name and version, written "Name, Version=1.2.3.4".
 */
public class AssemblyName extends com.belnevo.sfxnet.System.Object
{
    private String name;
    private AssemblyVersion version;

    public AssemblyName()
    {
    }

    /**
     * Reads a display name; the parts after the simple name other than Version are dropped.
     */
    public AssemblyName(String assemblyName)
    {
        java.lang.String[] parts = assemblyName.mValue.split(",");
        name = new String(parts[0].trim());
        for (int i = 1; i < parts.length; i++)
        {
            java.lang.String part = parts[i].trim();
            if (part.startsWith("Version="))
            {
                version = new AssemblyVersion(new String(part.substring("Version=".length())));
            }
            else if (part.startsWith("PublicKeyToken=") && !part.endsWith("=null"))
            {
                publicKeyToken = com.belnevo.sfxnet.System.Byte.fromByteArray(java.util.HexFormat.of().parseHex(part.substring("PublicKeyToken=".length())));
            }
        }
    }

    private com.belnevo.sfxnet.System.Byte[] publicKeyToken;

    /** The public key token of the display name (null when it names none). */
    public com.belnevo.sfxnet.System.Byte[] getPublicKeyToken()
    {
        return publicKeyToken;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public AssemblyVersion getVersion()
    {
        return version;
    }

    public void setVersion(AssemblyVersion version)
    {
        this.version = version;
    }

    public String getFullName()
    {
        if (version == null)
        {
            return name;
        }
        return new String(name.mValue + ", Version=" + version);
    }

    @Override
    public java.lang.String toString()
    {
        return getFullName().mValue;
    }

    /**
     * The identity of an assembly file (.NET AssemblyName.GetAssemblyName): its file name and the
     * "Assembly Version" its version resource names. A file that can't be read, or that names no
     * version, throws AssemblyLoadException.
     */
    public static AssemblyName fromFile(String path)
    {
        byte[] data;
        try
        {
            data = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path.mValue));
        }
        catch (java.io.IOException | RuntimeException e)
        {
            throw new AssemblyLoadException(e);
        }
        java.lang.String text = new java.lang.String(data, java.nio.charset.StandardCharsets.UTF_16LE);
        int at = text.indexOf("Assembly Version\u0000");
        java.util.regex.Matcher m = at < 0 ? null : java.util.regex.Pattern.compile("\\G\\u0000*([0-9]+(\\.[0-9]+){0,3})\\u0000").matcher(text).region(at + 17, text.length());
        if (m == null || !m.lookingAt())
        {
            throw new AssemblyLoadException("The assembly file names no version: " + path.mValue);
        }
        AssemblyName name = new AssemblyName(new String(PathUtil.getFileNameWithoutExtension(path.mValue)));
        name.setVersion(new AssemblyVersion(new String(m.group(1))));
        return name;
    }
}

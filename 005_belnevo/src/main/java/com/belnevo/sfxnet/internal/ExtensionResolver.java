package com.belnevo.sfxnet.internal;

/**
 * ObjectResolver's by-name lookups under the name the desktop chart's extension resolver calls:
 * the class of an extension is named as a string, so it need not be present at compile time
 * (TypeLoadException when it is not there at run time).
 */
public final class ExtensionResolver
{
    private ExtensionResolver()
    {
    }

    public static Object getNETObject(String apiClassName, Object apiObject)
    {
        return ObjectResolver.getNETObject(apiClassName, apiObject);
    }

    public static Object getAPIObject(String apiClassName, String netClassName, Object netObject)
    {
        return ObjectResolver.getAPIObject(apiClassName, netClassName, netObject);
    }
}

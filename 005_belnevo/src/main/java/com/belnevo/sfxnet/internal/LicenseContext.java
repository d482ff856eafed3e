package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where a licence is asked for: at run time unless a designer says otherwise, and the licence
 * keys saved for types during this run (none are saved beforehand).
 */
public class LicenseContext extends com.belnevo.sfxnet.System.Object
{
    private final Map<Class<?>, String> savedKeys = new ConcurrentHashMap<Class<?>, String>();

    public LicenseUsageMode.Underlying getUsageMode()
    {
        return LicenseUsageMode.Runtime.mUnderlyingValue;
    }

    /**
     * The key saved for the type in this context, or null.
     */
    public String getSavedLicenseKey(Type type, Assembly resourceAssembly)
    {
        return savedKeys.get(type.getRuntimeClass());
    }

    public void setSavedLicenseKey(Type type, String key)
    {
        if (key == null)
        {
            savedKeys.remove(type.getRuntimeClass());
        }
        else
        {
            savedKeys.put(type.getRuntimeClass(), key);
        }
    }
}

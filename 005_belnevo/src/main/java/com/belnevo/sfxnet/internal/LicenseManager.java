package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * Checks licensed types: the provider named by the type's LicenseProviderType must grant a
 * licence, or validate throws LicenseException. A type that names no provider needs no licence.
 */
public final class LicenseManager
{
    private static final LicenseContext currentContext = new LicenseContext();

    private LicenseManager()
    {
    }

    public static LicenseContext getCurrentContext()
    {
        return currentContext;
    }

    /**
     * The licence the type's provider grants to the instance; null for a type without a provider.
     */
    public static License validate(Type type, java.lang.Object instance)
    {
        LicenseProviderType named = type.getRuntimeClass().getAnnotation(LicenseProviderType.class);
        if (named == null)
        {
            return null;
        }
        LicenseProvider provider;
        try
        {
            java.lang.reflect.Constructor<? extends LicenseProvider> constructor = named.value().getDeclaredConstructor();
            constructor.setAccessible(true);
            provider = constructor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new LicenseException(type, instance, new String("The license provider of " + type.getRuntimeClass().getName() + " cannot be created."));
        }
        License license = provider.GetLicense(currentContext, type, instance, new Boolean(true));
        if (license == null)
        {
            throw new LicenseException(type, instance, new String("A valid license cannot be granted for the type " + type.getRuntimeClass().getName() + "."));
        }
        return license;
    }
}

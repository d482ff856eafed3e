package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.BindingFlags.BindingFlagSet;

import java.lang.reflect.Constructor;

/**
 * .NET's ConstructorInfo under the name the annotation extension uses; all of it is
 * ConstructorInfo's. a(flags, binder, args, culture) makes a new instance.
 */
public class mi extends ConstructorInfo
{
    public mi(Constructor<?> constructor)
    {
        super(constructor);
    }

    public Object a(int flags, Binder binder, Object[] args, CultureInfo culture)
    {
        return invoke(new BindingFlagSet(flags), binder, args, culture);
    }
}

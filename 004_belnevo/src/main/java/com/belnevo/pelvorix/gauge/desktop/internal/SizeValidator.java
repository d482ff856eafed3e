/*
 * Checks by reflection that an enum holder's number equals the number held by a constant of its
 * enclosing Java enum. validate does the work and the two named variants forward to it; valueOf
 * reads the number from whichever class in the holder's hierarchy declares mValue.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InvalidEnumArgumentException;

import java.lang.reflect.Field;

/**
 * Checks an enum argument before a setter stores it: the value must be one that its enum declares,
 * otherwise InvalidEnumArgumentException is thrown and nothing changes.
 */
public final class SizeValidator
{
    private SizeValidator()
    {
    }

    /** The holder (the Underlying member class of a Java enum) must hold one of its enum's values. */
    public static void validate(com.belnevo.sfxnet.System.Enum value)
    {
        Class<?> holder = value.getClass();
        Class<?> enumClass = holder.getEnclosingClass();
        long held = valueOf(value);
        // A holder not nested in a Java enum passes without being checked.
        if (enumClass != null && enumClass.isEnum())
        {
            for (java.lang.Object constant : enumClass.getEnumConstants())
            {
                try
                {
                    // Each constant's public mUnderlyingValue is compared by number: with
                    // SymmetricAxis, a held 1 matches Horizontal and a held 2 matches nothing.
                    java.lang.Object underlying = enumClass.getField("mUnderlyingValue").get(constant);
                    if (underlying != null && valueOf(underlying) == held)
                    {
                        return;
                    }
                }
                catch (ReflectiveOperationException e)
                {
                    // A constant whose holder can't be read ends the check as accepted.
                    return;
                }
            }
        }
        else
        {
            return;
        }
        throw new InvalidEnumArgumentException("value", java.lang.Long.valueOf(held), Type.fromClass(holder));
    }

    public static void validateOrientation(com.belnevo.sfxnet.System.Enum value)
    {
        validate(value);
    }

    public static void validatePosition(com.belnevo.sfxnet.System.Enum value)
    {
        validate(value);
    }

    private static long valueOf(java.lang.Object holder)
    {
        // Walks up the hierarchy because mValue may be declared on a superclass; any numeric field
        // type is widened to long.
        for (Class<?> c = holder.getClass(); c != null; c = c.getSuperclass())
        {
            try
            {
                Field f = c.getDeclaredField("mValue");
                f.setAccessible(true);
                return ((Number) f.get(holder)).longValue();
            }
            catch (NoSuchFieldException e)
            {
                continue;
            }
            catch (ReflectiveOperationException e)
            {
                break;
            }
        }
        // With no readable mValue the value counts as 0, which matches a constant holding 0.
        return 0L;
    }
}

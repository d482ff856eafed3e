package com.belnevo.sfxnet.internal;

/**
 * .NET's IEquatable&lt;T&gt;: a value that can tell whether another value of its type is the same one.
 */
public interface Matchable<T>
{
    boolean matches(T other);
}

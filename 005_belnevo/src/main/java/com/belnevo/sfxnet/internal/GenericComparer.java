package com.belnevo.sfxnet.internal;

/**
 * .NET's generic IComparer&lt;T&gt;: orders two values of T (negative, zero or positive), as a Java Comparator does.
 */
public interface GenericComparer<T> extends java.util.Comparator<T>
{
}

/*
 * Provides two shared static instances of field-less types built on pr. Equality for each type
 * depends on type alone and its hash is always 0, so any two instances of the same type compare
 * equal. Copying and cloning go through the inherited _shallowCopyFrom and _memberwiseClone.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.pr;

/**
 * Holds shared instances of two empty value types.
 */
public class AnnotationDefaults extends com.belnevo.sfxnet.System.Object
{
  /**
   * Public, static and not final, so code elsewhere can replace these shared instances.
   */
  public static DefaultValueSetA defaultValueSetA = new DefaultValueSetA();
  public static DefaultValueSetB defaultValueSetB = new DefaultValueSetB();

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Annotation_8();
  }

  static final class DefaultValueSetA extends pr
  {

    public DefaultValueSetA()
    {
      initialize();
    }

    public DefaultValueSetA copyFrom(DefaultValueSetA source_)
    {
      return (DefaultValueSetA)_shallowCopyFrom(source_);
    }

    public DefaultValueSetA cloneValue()
    {
      return (DefaultValueSetA)_memberwiseClone();
    }

    /**
     * Every element is a separate new instance. A count of 0 gives an empty array, and a negative
     * count throws NegativeArraySizeException.
     */
    public static DefaultValueSetA[] createArray(int count_)
    {
      DefaultValueSetA[] array_ = new DefaultValueSetA[count_];
      for (int i = 0; i < count_; i++)
        array_[i] = new DefaultValueSetA();
      return array_;
    }

    /**
     * Returns true for any non-null DefaultValueSetA, because the type has no state to compare.
     * This is consistent with j always returning 0.
     */
    protected boolean b(com.belnevo.sfxnet.System.Object other_)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(other_, null))
        return false;
      if (other_ instanceof DefaultValueSetA) {} else
        return false;
      return true;
    }

    protected int j()
    {
      return 0;
    }

    public void initialize()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Annotation_8();
    }

    /**
     * Returns a fresh clone made through cloneValue.
     */
    public pr l()
    {
      return cloneValue();
    }

  }

  /**
   * Mirrors DefaultValueSetA member for member, except that equality here requires a
   * DefaultValueSetB.
   */
  static final class DefaultValueSetB extends pr
  {

    public DefaultValueSetB()
    {
      initialize();
    }

    public DefaultValueSetB copyFrom(DefaultValueSetB source_)
    {
      return (DefaultValueSetB)_shallowCopyFrom(source_);
    }

    public DefaultValueSetB cloneValue()
    {
      return (DefaultValueSetB)_memberwiseClone();
    }

    public static DefaultValueSetB[] createArray(int count_)
    {
      DefaultValueSetB[] array_ = new DefaultValueSetB[count_];
      for (int i = 0; i < count_; i++)
        array_[i] = new DefaultValueSetB();
      return array_;
    }

    /**
     * Returns true for any non-null DefaultValueSetB.
     */
    protected boolean b(com.belnevo.sfxnet.System.Object other_)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(other_, null))
        return false;
      if (other_ instanceof DefaultValueSetB) {} else
        return false;
      return true;
    }

    protected int j()
    {
      return 0;
    }

    public void initialize()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Annotation_8();
    }

    public pr l()
    {
      return cloneValue();
    }

  }

}

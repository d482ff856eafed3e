/*
 * Fills an array of sample values from a random source inside a range set by setDesignSize, as a
 * gallery design that reports no fixed size and no names (-1, -1 and null).
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDesign;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PseudoRandom;

public final class SampleGenerator extends com.belnevo.sfxnet.System.Object
  implements IGalleryDesign
{
  private double span = 0.0D;
  private double center = 0.0D;

  public int getDesignWidth()
  {
    return -1;
  }

  public int getDesignHeight()
  {
    return -1;
  }

  public String getDesignName(int index)
  {
    return null;
  }

  /**
   * index, count and increment are not read, and every slot of values is overwritten. Example:
   * after setDesignSize(0, 12), center is 6 and span 12, so a draw r gives 6 + 6r in odd slots and
   * 4 + 6r in even slots.
   */
  public void applyDesign(double[] values, PseudoRandom random, int index, int count, int increment)
  {
    // Odd slots are drawn around the center, even slots near the low end of the span
    int j = 0;
    while (j < values.length)
    {
      values[j] = (j % 2 != 0 ? center + random.nextDouble() * (span / 2.0D) : center - span / 2.0D + span / 3.0D + random.nextDouble() * (span / 2.0D));
      j++;
    }
  }

  public void setDesignSize(double x1, double x2)
  {
    // Call before applyDesign; until then center and span are 0 and every value comes out 0.
    center = (x1 + (x2 - x1) / 2.0D);
    span = (x2 - x1);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The casts throw ClassCastException when source is not a SampleGenerator.
    super._shallowCopyFrom((SampleGenerator)source);
    span = ((SampleGenerator)source).span;
    center = ((SampleGenerator)source).center;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}

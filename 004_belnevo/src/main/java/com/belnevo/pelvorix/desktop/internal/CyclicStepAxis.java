/*
 * Produces axis spacing by walking a list of step sizes in turn, wrapping back to the first;
 * stepIndex is the cursor that all the methods share. measureSample resets the cursor and steps up
 * from the base value until it reaches the sample. step moves the cursor on by one each time it is
 * called, and measureSegment goes through step. Without a step list, each override defers to
 * AxisScaleCalculator.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

// Axis scale whose step sizes cycle through a fixed list.
public class CyclicStepAxis extends AxisScaleCalculator implements Serializable
{
	/**
	 * Null selects the base-class behaviour in each override; the array is stored as given, not
	 * copied.
	 */
	private com.belnevo.sfxnet.System.Double[] steps = (com.belnevo.sfxnet.System.Double[]) (com.belnevo.sfxnet.System.Double[]) null;
  private Int32 stepIndex = new Int32(0);
  private static final long serialVersionUID = 1458849003L;

  public CyclicStepAxis(Axis inPlace, com.belnevo.sfxnet.System.Double[] stepSizes)
  {
    super(inPlace, (IDataGrid) null, new Int32(0));
    this.steps = stepSizes;
  }

  @Override
  public com.belnevo.sfxnet.System.Double measureSample(ValueMapper.Sample sample)
  {
    if (Array.notEqual(this.steps, (com.belnevo.sfxnet.System.Double[]) null).mValue)
    {
      com.belnevo.sfxnet.System.Double base_ = sample.baseValue.cloneDouble();
      this.stepIndex = new Int32(0);
      // advance through the cyclic steps starting from the base value
      do
      {
        // A base already at or above the value takes no step, and the result is base minus value.
        if (!com.belnevo.sfxnet.System.Double.lessThan(base_, sample.value).mValue)
          break;
      // Example with steps {1, 2}, base 0 and value 3.5: the base goes 0, 1, 3, 4, so the result
      // is the overshoot 0.5 and the cursor is left at index 1.
      base_ = com.belnevo.sfxnet.System.Double.opAddition(base_, this.steps[this.stepIndex.mValue]);
      this.stepIndex.assign(Int32.modulo(Int32.opAddition(this.stepIndex, new Int32(1)), new Int32(this.steps.length)));
      }
      while (true);
      return com.belnevo.sfxnet.System.Double.opSubtraction(base_, sample.value);
    }
    else
    {
      // Only the enabled flag from the base-class call is written back to the caller's sample.
      ValueMapper.Sample localSample = new ValueMapper.Sample(sample.value, sample.baseValue, sample.scale, sample.enabled);
      com.belnevo.sfxnet.System.Double result = super.measureSample(localSample).cloneDouble();
      sample.enabled.setBool(localSample.enabled);
      return result;
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Double measureSegment(ValueMapper.Segment segment)
  {
    // Both flags are set true before either branch; in the fallback the base method receives them,
    // and the values it leaves are copied back along with the length.
    segment.reversed = new com.belnevo.sfxnet.System.Boolean(true);
    segment.inverted = new com.belnevo.sfxnet.System.Boolean(true);
    // step returns start plus factor, so subtracting start leaves the factor that step just set,
    // and the cursor has moved on by one.
    if (Array.notEqual(this.steps, (com.belnevo.sfxnet.System.Double[]) null).mValue)
      return com.belnevo.sfxnet.System.Double.opSubtraction(step(segment.start.cloneDouble()), segment.start);
    else
    {
      ValueMapper.Segment localSeg = new ValueMapper.Segment(segment.start, segment.end, segment.inverted, segment.reversed, segment.length);
      com.belnevo.sfxnet.System.Double result = super.measureSegment(localSeg).cloneDouble();
      segment.inverted.setBool(localSeg.inverted);
      segment.reversed.setBool(localSeg.reversed);
      segment.length.set(localSeg.length);
      return result;
    }
  }

  @Override
  protected com.belnevo.sfxnet.System.Double step(com.belnevo.sfxnet.System.Double base_)
  {
    if (Array.notEqual(this.steps, (com.belnevo.sfxnet.System.Double[]) null).mValue)
    {
      // keep the sign of the current factor while taking the next step size
      this.factor.set(com.belnevo.sfxnet.System.Double.lessThan(this.factor, new com.belnevo.sfxnet.System.Double(0.0)).mValue ? com.belnevo.sfxnet.System.Double.K(this.steps[this.stepIndex.mValue]) : this.steps[this.stepIndex.mValue]);
      // The index wraps modulo the list length, so three steps give the order 0, 1, 2, 0.
      this.stepIndex.assign(Int32.modulo(Int32.opAddition(this.stepIndex, new Int32(1)), new Int32(this.steps.length)));
    }
    return com.belnevo.sfxnet.System.Double.opAddition(base_, this.factor);
  }

  @Override
  public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
  {
    super.a((CyclicStepAxis) source);
    this.steps = ((CyclicStepAxis)source).steps;
    // The step list is shared with the source, while the cursor's value is assigned into this
    // object's own Int32.
    this.stepIndex.assign(((CyclicStepAxis)source).stepIndex);
    return this;
  }

  @Override
  public void gk()
  {
    super.gk();
    initFields();
  }

  @Override
  public void initFields()
  {
    // A fresh Int32 puts the cursor at the first step; readObject calls this before replacing the
    // cursor with the stored one.
    stepIndex = new Int32();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.write(0);
    out.writeObject(steps);
    out.writeObject(stepIndex);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.readByte();
    initFields();
    steps = (com.belnevo.sfxnet.System.Double[])(com.belnevo.sfxnet.System.Double[]) in.readObject();
    stepIndex = (Int32) in.readObject();
  }
}

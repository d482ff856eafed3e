/*
 * A mutable value record that holds three Int32 values and a Bounds. It can be filled from another
 * instance, reset, cloned, compared and hashed field by field. The constructor zeroes every field
 * and then calls the empty initialize hook. assign writes values into the field objects that
 * already exist, while reset swaps in fresh field objects. The equality check and the hash both
 * walk the same four fields in the same order, so a change to the field list has to be made in
 * both places.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StructBase;

/**
 * Value struct of three Int32 fields and a Bounds, compared and hashed field by field.
 */
public final class DataPoint extends StructBase
{
    public Int32 firstValue;
    public Int32 secondValue;
    public Int32 thirdValue;
    public Bounds extraData;

    public DataPoint()
    {
        this.firstValue = new Int32(0);
        this.secondValue = new Int32(0);
        this.thirdValue = new Int32(0);
        this.extraData = new Bounds();
        // initialize has an empty body, so this call has no effect for now. It runs after every
        // field exists, so a body added later can read all four fields.
        this.initialize();
    }

    @Override
    public Object assign(Object objectSrc)
    {
        // The cast throws ClassCastException if objectSrc is not a DataPoint, before any field is
        // touched. The base-class state is copied first, then the four fields in declaration
        // order.
        super.assign((DataPoint)objectSrc);
        // Each value is set into this instance's existing field object, so the references held by
        // this instance stay the same.
        this.firstValue.setValue(((DataPoint)objectSrc).firstValue);
        this.secondValue.setValue(((DataPoint)objectSrc).secondValue);
        this.thirdValue.setValue(((DataPoint)objectSrc).thirdValue);
        this.extraData.assignFrom(((DataPoint)objectSrc).extraData);
        return this;
    }

    @Override
    public void reset()
    {
        super.reset();
        // Unlike the constructor, reset uses the no-argument Int32 constructor and does not call
        // initialize again.
        this.firstValue = new Int32();
        this.secondValue = new Int32();
        this.thirdValue = new Int32();
        this.extraData = new Bounds();
    }

    public DataPoint copyFrom(DataPoint objectSrc)
    {
        return (DataPoint)this.assign(objectSrc);
    }

    public DataPoint copy()
    {
        // This inherits whatever copy depth memberwiseClone gives. The extraData field in
        // particular is not duplicated here.
        return (DataPoint)this.memberwiseClone();
    }

    public static DataPoint[] createArray(Int32 iSize)
    {
        // A negative iSize makes Java throw NegativeArraySizeException, and zero returns an empty
        // array.
        DataPoint[] aObjectResult = new DataPoint[iSize.mValue];
        Int32 i = new Int32(0);

        // Every slot gets its own new instance, so no element is null. For example, iSize 3 fills
        // slots 0, 1 and 2 with three separate zeroed DataPoints.
        while (Int32.lessThan(i, iSize).mValue)
        {
            aObjectResult[i.mValue] = new DataPoint();
            Int32.increment(i);
        }

        return aObjectResult;
    }

    protected Boolean equalsCore(Object objectObj)
    {
        // Checks are made in order and the first failure returns false: null, then the wrong type,
        // then each Int32 field, then the Bounds.
        if (Object.areEqual(objectObj, (Object)null).mValue)
        {
            return new Boolean(false);
        }
        else
        {
            if (Boolean.not(new Boolean(objectObj instanceof DataPoint)).mValue)
            {
                return new Boolean(false);
            }
            else
            {
                if (Boolean.not(Int32.valueEquals(this.firstValue, ((DataPoint)objectObj).firstValue)).mValue)
                {
                    return new Boolean(false);
                }
                else
                {
                    if (Boolean.not(Int32.valueEquals(this.secondValue, ((DataPoint)objectObj).secondValue)).mValue)
                    {
                        return new Boolean(false);
                    }
                    else
                    {
                        if (Boolean.not(Int32.valueEquals(this.thirdValue, ((DataPoint)objectObj).thirdValue)).mValue)
                        {
                            return new Boolean(false);
                        }
                        else
                        {
                            // The other object's Bounds is duplicated before it is passed to
                            // rectEquals, so the comparison works on a copy of it.
                            if (Boolean.not(this.extraData.rectEquals(((DataPoint)objectObj).extraData.duplicate())).mValue)
                            {
                                return new Boolean(false);
                            }
                            else
                            {
                                return new Boolean(true);
                            }
                        }
                    }
                }
            }
        }
    }

    protected Int32 hashCodeCore()
    {
        // The hash starts from 0 and folds in the four field hashes in declaration order, the same
        // fields equalsCore compares.
        Int32 iResult = new Int32(0);
        Int32.accumulate(iResult, this.firstValue.getHashCode());
        Int32.accumulate(iResult, this.secondValue.getHashCode());
        Int32.accumulate(iResult, this.thirdValue.getHashCode());
        Int32.accumulate(iResult, this.extraData.getHashCode());
        return iResult;
    }

    public void initialize()
    {
    }

    public static Assembly GetAssembly()
    {
        // Each call returns a new assembly object.
        return new PelvoRix_WebForms();
    }

    public StructBase cloneValue()
    {
        // Delegates to copy, so cloneValue and copy produce the same kind of clone.
        return (StructBase)this.copy();
    }
}

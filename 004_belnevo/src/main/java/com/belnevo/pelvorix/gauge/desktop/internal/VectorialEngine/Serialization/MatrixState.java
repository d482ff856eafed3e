/*
 * Persists a six-element transform matrix through the property-based ObjectSerializer and,
 * separately, through Java serialization. serializeMatrix is the entry point: on save it builds a
 * holder from the caller's matrix and passes it to syncObject, which calls back into
 * syncProperties; on load it builds an empty holder, lets syncProperties fill the array, then
 * builds a TransformState from the six values and stores it in the args. A MatrixExists flag lets
 * a null matrix round-trip as absent instead of as six zeros.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class MatrixState extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable
{

    /**
     * Null means no matrix. Otherwise it holds six elements, which serializeMatrix passes to the
     * TransformState constructor in index order 0 to 5.
     */
    private Single[] matrixValues = (Single[])null;

    private static final long serialVersionUID = 1550148155L;

    /**
     * Save-side constructor that takes the matrix's element array through duplicate(). A null
     * matrix leaves the array null, and syncProperties then writes MatrixExists as false.
     */
    private MatrixState(com.belnevo.sfxnet.internal.TransformState matrix)
    {
        if(com.belnevo.sfxnet.internal.TransformState.areNotEqual(matrix, (com.belnevo.sfxnet.internal.TransformState)null).mValue)
            matrixValues = (Single[])(Single[])Array.unwrap((Array)Array.wrap(matrix.getElements()).duplicate());
    }

    /**
     * Load-side constructor; the array stays null unless syncProperties reads MatrixExists as
     * true.
     */
    private MatrixState()
    {
        matrixValues = (Single[])null;
    }




    public void syncProperties(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer)
    {
        // On save, exists reflects whether there is a matrix; on load, syncProperty replaces it
        // with the stored flag, whose default is false.
        com.belnevo.sfxnet.System.Boolean exists = Array.areNotEqual(matrixValues, (Single[])null).copy();
        ObjectSerializer.BooleanProperty existsProperty = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("MatrixExists"), exists, new com.belnevo.sfxnet.System.Boolean(false));
        serializer.syncProperty(existsProperty).copy();
        exists.assign(existsProperty.value);
        if(exists.mValue)
        {
            // On load the array is still null, so six slots are allocated before the loop reads
            // into them; on save the existing array is used.
            if(com.belnevo.sfxnet.System.Boolean.not(saving).mValue)
                matrixValues = Single.newArray(new Int32(6));
            // the matrix is stored as six separate elements
            Int32 index;
            for(index = new Int32(0); Int32.lessThan(index, new Int32(6)).mValue; Int32.increment(index))
            {
                // Each element is stored under Element followed by its index, for example Element0
                // to Element5, with default 0. On save the value assigned back is the one just
                // written; on load it replaces the slot.
                Single element = matrixValues[index.mValue].copy();
                ObjectSerializer.SingleProperty elementProperty = new ObjectSerializer.SingleProperty(com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("Element"), index.copy()), element, new Single(0.0F));
                serializer.syncProperty(elementProperty).copy();
                element.assign(elementProperty.value);
                matrixValues[index.mValue].assign(element);
            }

        }
    }

    public static void serializeMatrix(MatrixArgs args)
    {
        // Only the save side needs the caller's matrix; the load side starts empty.
        MatrixState state = args.saving.mValue ? new MatrixState(args.matrix) : new MatrixState();
        args.serializer.syncObject(args.name, state, (com.belnevo.sfxnet.System.String)null, ObjFlags.None.mUnderlyingValue.toFlags());
        // When MatrixExists was false, args.matrix is left as it was. The loaded result reaches
        // callers only through args.matrix, since the method returns nothing.
        if(com.belnevo.sfxnet.System.Boolean.not(args.saving).mValue && Array.areNotEqual(state.matrixValues, (Single[])null).mValue)
            args.matrix = new com.belnevo.sfxnet.internal.TransformState(state.matrixValues[0].copy(), state.matrixValues[1].copy(), state.matrixValues[2].copy(), state.matrixValues[3].copy(), state.matrixValues[4].copy(), state.matrixValues[5].copy());
    }





    /**
     * Shares the source's array reference rather than copying its elements, so writes to the array
     * through either object are seen by both.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom((MatrixState)source);
        matrixValues = ((MatrixState)source).matrixValues;
        return this;
    }

    /**
     * Returns a new Assembly object on every call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }


    /**
     * Inputs for serializeMatrix; matrix is also the slot that a load writes its result into.
     */
    public static class MatrixArgs
    {

        public MatrixArgs(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer, com.belnevo.sfxnet.internal.TransformState matrix, com.belnevo.sfxnet.System.String name)
        {
            this.saving.assign(saving);
            this.serializer = serializer;
            this.matrix = matrix;
            this.name = name;
        }


        public com.belnevo.sfxnet.System.Boolean saving = new com.belnevo.sfxnet.System.Boolean(false);

        public ObjectSerializer serializer = (ObjectSerializer)null;

        public com.belnevo.sfxnet.internal.TransformState matrix = (com.belnevo.sfxnet.internal.TransformState)null;

        public com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;
    }


    /**
     * Java serialization path, independent of syncProperties: a version byte of 1, then the
     * element array as it is, which may be null.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // format version
        stream.write(1);
        stream.writeObject(matrixValues);
    }

    /**
     * Reads and discards the version byte, then reads the array in the order writeObject wrote it.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int version = 0;
        stream.readByte();
        matrixValues = (Single[])(Single[])stream.readObject();
    }


}

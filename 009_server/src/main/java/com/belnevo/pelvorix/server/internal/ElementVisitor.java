/*
 * Callback contract over chart elements: accept receives a VisitArgs bundle and returns a Boolean
 * to its caller.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ElementVisitor
{
    public static class VisitArgs
    {
        /**
         * index, startX and endX are fresh Int32 objects given the arguments' values through
         * assign, so the caller's objects are not kept. owner and parent are stored as references
         * and may be null.
         */
        public VisitArgs(Int32 index, ChartBase owner, Int32 startX, Int32 endX, ChartElement3 parent)
        {
            this.index = new Int32(0);
            this.owner = (ChartBase)null;
            this.startX = new Int32(0);
            this.endX = new Int32(0);
            this.parent = (ChartElement3)null;
            this.index.assign(index);
            this.owner = owner;
            this.startX.assign(startX);
            this.endX.assign(endX);
            this.parent = parent;
        }

        public Int32 index;

        public ChartBase owner;

        public Int32 startX;

        public Int32 endX;

        public ChartElement3 parent;
    }

    public Boolean accept(ElementVisitor.VisitArgs args);

    public static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return (Assembly)new PelvoRix_WebForms();
        }
    }
}

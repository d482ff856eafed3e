/*
 * Holds one laid-out item as a mutable value: a bit mask of LogicalItemFlags, integer bounds
 * (left, width, top, bottom), several double measures and an optional PolygonState array. The
 * constructor runs reset, so a new instance and a reset one hold the same zero state.
 * _shallowCopyFrom, valueEquals and valueHashCode each walk the same thirteen instance fields, so
 * a field added to the class must be added to all four and to reset. Two static
 * LogicalItemFunction selectors are built once in the static initializer and point by name at
 * accessors that return bottom and top.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.LogicalItemFunction;
import com.belnevo.pelvorix.server.internal.PolygonState;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public final class LogicalItem extends CloneableValue {
    /**
     * May be null. getItem tolerates a null array, while getItemType and isItemValid dereference
     * it and throw NullPointerException when it is null.
     */
    public PolygonState[] items = null;
    private static LogicalItemFunction startKeySelector = null;
    private static LogicalItemFunction endKeySelector = null;
    /**
     * Bit mask read against the LogicalItemFlags.Underlying constants, and each is... accessor
     * tests one bit. For example, flags 0x18 makes both isForceBreak and isHidden true.
     */
    public int flags = 0;
    public int index = 0;
    public double weight = 0F;
    public int pointCount = 0;
    public int width = 0;
    public double offset = 0F;
    public int left = 0;
    public double scale = 0F;
    public int top = 0;
    public double ratio = 0F;
    public int bottom = 0;
    public int order = 0;
    /**
     * Bound in the static initializer to cctor_b__1, so applying it yields an item's top;
     * endXSelector is bound to cctor_b__0 and yields bottom.
     */
    public static LogicalItemFunction startXSelector = null;
    public static LogicalItemFunction endXSelector = null;
    
    /**
     * Every flag constant is below 0x10000, so the 0xffff mask leaves it unchanged and only that
     * one bit is tested.
     */
    public boolean isForceBreak(){
        return (flags & (LogicalItemFlags.Underlying.ForceBreak & 0xffff)) != 0;
    }
    
    public boolean isItemsEndMarker(){
        return (flags & (LogicalItemFlags.Underlying.ItemsEndMarker & 0xffff)) != 0;
    }
    
    public boolean isHidden(){
        return (flags & (LogicalItemFlags.Underlying.Hidden & 0xffff)) != 0;
    }
    
    public boolean isClippedXItemsInSegment(){
        return (flags & (LogicalItemFlags.Underlying.ClippedXItemsInSegment & 0xffff)) != 0;
    }
    
    public boolean isClippedYFromItemsInSegment(){
        return (flags & (LogicalItemFlags.Underlying.ClippedYFromItemsInSegment & 0xffff)) != 0;
    }
    
    public boolean isClippedYItemsInSegment(){
        return (flags & (LogicalItemFlags.Underlying.ClippedYItemsInSegment & 0xffff)) != 0;
    }
    
    public LogicalItem(){
        this.reset();
    }
    
    // Looked up by name through the selectors created in the static initializer.
    public static int cctor_b__0(LogicalItem li){
        return li.bottom;
    }
    
    public static int cctor_b__1(LogicalItem li){
        return li.top;
    }
    
    /**
     * Returns null instead of throwing when items is null, but an index out of range still throws
     * ArrayIndexOutOfBoundsException.
     */
    public PolygonState getItem(int index){
        return this.items != null ? this.items[index] : (PolygonState)null;
    }
    
    public short getItemType(int index){
        return this.items[index].flags;
    }
    
    /**
     * x is the horizontal middle, computed with integer division, and y is bottom: left 10, width
     * 7 and bottom 40 give (13, 40). With invert set, the pair goes through Utils.swapInts and x
     * and y are read back from it.
     */
    public Point getCenterPoint(boolean invert){
        int x = this.left + this.width / 2;
        int y = this.bottom;
        if(invert){
            Utils.IntPair intPair = new Utils.IntPair(x, y);
            Utils.swapInts(intPair);
            x = intPair.first;
            y = intPair.second;
        }
        return new Point(x, y);
    }
    
    public boolean isItemValid(int index){
        return this.items[index].hasAnyFlag();
    }
    
    static{
        // The class and method are named as strings, so these must match this class's package path
        // and the accessor names exactly.
        LogicalItem.endXSelector = new LogicalItemFunction("com.belnevo.pelvorix.server.internal.Internal.LogicalItem", "cctor_b__0");
        LogicalItem.startXSelector = new LogicalItemFunction("com.belnevo.pelvorix.server.internal.Internal.LogicalItem", "cctor_b__1");
    }
    
    
    /**
     * Copies every instance field, and items is assigned by reference, so both objects then share
     * one array. other must be a LogicalItem or the cast throws ClassCastException.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other){
        super._shallowCopyFrom((LogicalItem)other);
        this.items = ((LogicalItem)other).items;
        this.flags = ((LogicalItem)other).flags;
        this.index = ((LogicalItem)other).index;
        this.weight = ((LogicalItem)other).weight;
        this.pointCount = ((LogicalItem)other).pointCount;
        this.width = ((LogicalItem)other).width;
        this.offset = ((LogicalItem)other).offset;
        this.left = ((LogicalItem)other).left;
        this.scale = ((LogicalItem)other).scale;
        this.top = ((LogicalItem)other).top;
        this.ratio = ((LogicalItem)other).ratio;
        this.bottom = ((LogicalItem)other).bottom;
        this.order = ((LogicalItem)other).order;
        return this;
    }
    
    /**
     * Overwrites this item in place and returns this rather than a new instance.
     */
    public LogicalItem copyFrom(LogicalItem other){
        com.belnevo.sfxnet.System.Object copied = this._shallowCopyFrom(other);
        return (LogicalItem)copied;
    }
    
    public LogicalItem cloneItem(){
        return (LogicalItem)this._memberwiseClone();
    }
    
    /**
     * Fills every slot with its own reset item instead of leaving nulls. A count of 0 yields an
     * empty array, and a negative count throws NegativeArraySizeException.
     */
    public static LogicalItem[] createItems(int count){
    	LogicalItem[] items = new LogicalItem[count];
    	
        for(int i = 0; i < count; i++) {
        	items[i] = new LogicalItem();
        }
        
       return items;
    }
    
    /**
     * Compares field by field in declaration order and stops at the first difference. Doubles are
     * compared with !=, so -0.0 and 0.0 count as equal.
     */
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object o) {
        if(com.belnevo.sfxnet.System.Object.op_Equality(o, null)) {
            return false;
        } else if(!(o instanceof LogicalItem)) {
            return false;
        } else if(!((com.belnevo.sfxnet.System.Object) Array.wrap(this.items)).Equals(Array.wrap(((LogicalItem)o).items))) {
            return false;
        } else if(this.flags != ((LogicalItem)o).flags) {
            return false;
        } else if(this.index != ((LogicalItem)o).index) {
            return false;
        } else if(this.weight != ((LogicalItem)o).weight) {
            return false;
        } else if(this.pointCount != ((LogicalItem)o).pointCount) {
            return false;
        } else if(this.width != ((LogicalItem)o).width) {
            return false;
        } else if(this.offset != ((LogicalItem)o).offset) {
            return false;
        } else if(this.left != ((LogicalItem)o).left) {
            return false;
        } else if(this.scale != ((LogicalItem)o).scale) {
            return false;
        } else if(this.top != ((LogicalItem)o).top) {
            return false;
        } else if(this.ratio != ((LogicalItem)o).ratio) {
            return false;
        } else if(this.bottom != ((LogicalItem)o).bottom) {
            return false;
        } else if(this.order != ((LogicalItem)o).order) {
            return false;
        } else {
            return true;
        }
    }
    
    
    /**
     * Adds each field's hash with wrapping int arithmetic, so the result does not depend on the
     * order in which the fields are summed.
     */
    protected int valueHashCode() {
        int hash = 0;
        hash += ((com.belnevo.sfxnet.System.Object)Array.wrap(this.items)).GetHashCode();
        hash += LogicalItemFlags.Underlying.of(this.flags).GetHashCode();
        hash += Int32.box(this.index).GetHashCode();
        hash += com.belnevo.sfxnet.System.Double.box(this.weight).GetHashCode();
        hash += Int32.box(this.pointCount).GetHashCode();
        hash += Int32.box(this.width).GetHashCode();
        hash += com.belnevo.sfxnet.System.Double.box(this.offset).GetHashCode();
        hash += Int32.box(this.left).GetHashCode();
        hash += com.belnevo.sfxnet.System.Double.box(this.scale).GetHashCode();
        hash += Int32.box(this.top).GetHashCode();
        hash += com.belnevo.sfxnet.System.Double.box(this.ratio).GetHashCode();
        hash += Int32.box(this.bottom).GetHashCode();
        hash += Int32.box(this.order).GetHashCode();
        return hash;
    }
    
    
    /**
     * Called from the constructor. Only instance fields are cleared; the static selectors keep
     * their bindings.
     */
    public void reset() {
        this.items = null;
        this.flags = 0;
        this.index = 0;
        this.weight = 0.0D;
        this.pointCount = 0;
        this.width = 0;
        this.offset = 0.0D;
        this.left = 0;
        this.scale = 0.0D;
        this.top = 0;
        this.ratio = 0.0D;
        this.bottom = 0;
        this.order = 0;
    }
    
    /**
     * Builds a new PelvoRix_WebForms_8 on every call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

	@Override
	public CloneableValue clone() {
		return cloneItem();
	}
}

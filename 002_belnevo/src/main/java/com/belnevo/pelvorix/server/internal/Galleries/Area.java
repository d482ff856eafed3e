/*
 * Draws an area chart series as filled polygons between each item's top and bottom coordinates,
 * either flat on the graphics surface or through the paint context's 3D engine. buildLogicalItems
 * picks static painter methods, named by class and method strings, and hands them to the paint
 * context's drawItemsWith; every painter receives the item array and an inclusive index range. The
 * 3D painters get one side's outline from buildSegments, which drives the SegmentEnumerable
 * iterator, then fill side strips, end caps and baseline strips before projecting the outline to
 * screen points. One persisted property, Template, can route painting through a data template
 * whose named nodes receive the polygon's point sets; its parsed form is cached in templateData
 * and cleared whenever the property changes.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.ResultInvoker;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.IEngine3D;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils;
import com.belnevo.pelvorix.server.internal.PolygonState;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.VoidInvoker;
import com.belnevo.pelvorix.server.internal.PaintMark;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.pelvorix.server.internal.RenderStyles;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.KeyLookup;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.RectangleF;

/**
 * Holds one property, Template, registered with the property manager and always addressed as id 0;
 * construction, reading, writing, buffering and property visits all go through that single id.
 */
final public class Area extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryDefaults, IGalleryType, IPersistable, IPropertyManagerContainer
{
    /**
     * Carries one property-visit call's node, level, index and three flags; applyState overwrites
     * flagB and flagC with the batch visitor's results so applyProperties can copy them back into
     * its arguments.
     */
    static class PropertyState
    {
        public DataItem owner;
        public int level;
        public int index;
        public boolean flagA;
        public boolean flagB;
        public boolean flagC;


        private PropertyState(DataItem owner, int level, int index, boolean flagA, boolean flagB, boolean flagC)
        {
            this.owner = null;
            this.level = 0;
            this.index = 0;
            this.flagA = false;
            this.flagB = false;
            this.flagC = false;

            this.owner = owner;
            this.level = level;
            this.index = index;
            this.flagA = flagA;
            this.flagB = flagB;
            this.flagC = flagC;
        }


        public boolean isFlagB()
        {
            return this.flagB;
        }

        public boolean isFlagC()
        {
            return this.flagC;
        }
    }

    static final class Defaults extends com.belnevo.sfxnet.System.Object
    {
        public static final int DEFAULT_VALUE = 0;


        private Defaults()
        {
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Walks the items from fromIndex to toIndex on one side and yields SegmentPoints at a fixed
     * depth. While it runs it writes the extent of the skipped items into bounds and the last
     * qualifying index into lastIndex, so getBounds and getStartIndex only hold a finished result
     * after an enumeration has returned false.
     */
    static final class SegmentEnumerable extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<Area.SegmentPoint>
    {
        /**
         * The state field records where to resume: 0 before the first call, -1 while running and
         * after the end, 1 after yielding an entry of the item's points array, 2 after yielding
         * the item's own point. owner must be set before moveNext, as getTypedEnumerator does.
         */
        static final class SegmentEnumerator extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<Area.SegmentPoint>, Disposable
        {
            private int state;
            /**
             * Reused for every yield and overwritten in place by the next moveNext, so a caller
             * that keeps a point must copy it first, as buildSegments does.
             */
            private Area.SegmentPoint current;
            public Area.SegmentEnumerable owner;
            public Area.SegmentPoint top;
            public Area.SegmentPoint bottom;
            public boolean isUpward;
            /**
             * Point array of the current item's side; null means the item offers only its own
             * point.
             */
            public Point[] points;
            public PolygonState side;
            public int index;
            public int pointIndex;
            /**
             * Extent of the items whose side carries a flag and which were therefore not yielded;
             * written to owner.bounds only when the walk passes toIndex.
             */
            public int maxX;
            public int maxY;
            public int minX;
            public int minY;
            /**
             * Current item's left and, chosen once per item through isUpward, its top or its
             * bottom.
             */
            public int x;
            public int y;


            public SegmentEnumerator(int state)
            {
                this.state = 0;
                this.current = new Area.SegmentPoint();
                this.owner = null;
                this.top = new Area.SegmentPoint();
                this.bottom = new Area.SegmentPoint();
                this.isUpward = false;
                this.points = null;
                this.side = null;
                this.index = 0;
                this.pointIndex = 0;
                this.maxX = 0;
                this.maxY = 0;
                this.minX = 0;
                this.minY = 0;
                this.x = 0;
                this.y = 0;

                this.state = state;
            }


            public Area.SegmentPoint getCurrentPoint()
            {
                return this.current;
            }


            public Area.SegmentPoint getCurrent()
            {
                return this.current;
            }

            // Resumable iterator: state 1 continues with the next point of the current item,
            // state 2 moves on to the next item.
            public boolean moveNext()
            {
                // step drives the loop below: 0 yields the next entry of points, 1 moves to the
                // next item, any other value loads the item at index.
                int step;
                switch (this.state)
                {
                    case 0:
                        this.state = -1;
                        // This placeholder stays in owner.bounds unless the walk reaches the end,
                        // so a caller that stops early never sees a computed extent.
                        this.owner.bounds.set(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
                        // Direction 1 makes every item contribute its top coordinate; any other
                        // direction uses its bottom.
                        this.isUpward = this.owner.direction == 1;
                        // firstNonNullIndex moves away from fromIndex only at the first later item
                        // whose side lacks the high flags; lastIndex follows every such item.
                        this.owner.lastIndex = this.owner.fromIndex;
                        this.owner.firstNonNullIndex = this.owner.lastIndex;
                        this.minX = Integer.MAX_VALUE;
                        this.minY = Integer.MAX_VALUE;
                        this.maxX = Integer.MIN_VALUE;
                        this.maxY = Integer.MIN_VALUE;
                        this.index = this.owner.fromIndex;
                        step = 2;
                        break;
                    case 1:
                        this.state = -1;
                        // Resuming after a points entry: advance within the same item's array
                        // instead of reloading the item.
                        this.pointIndex++;
                        step = 0;
                        break;
                    case 2:
                        this.state = -1;
                        // Resuming after an item's own point: go straight to the next item.
                        step = 1;
                        break;
                    default:
                        return false;
                }

                while (true)
                {
                    switch (step)
                    {
                        case 0:
                            // Each entry of points is yielded as a valid point at the owner's
                            // depth, tagged with the current index. Example: an item whose points
                            // array has three entries makes three calls return true before its own
                            // point is considered.
                            if (this.pointIndex < this.points.length)
                            {
                                this.top.reset();
                                this.top.point.set(this.points[this.pointIndex].getX(), this.points[this.pointIndex].getY(), this.owner.depth);
                                this.top.isValid = true;
                                this.top.itemIndex = this.index;
                                this.current.copyFrom(this.top);
                                this.state = 1;
                                return true;
                            }
                            // Array used up: fall through to the item's own point below without
                            // reloading the item.
                            break;
                        case 1:
                            this.index++;
                            step = 2;
                            continue;
                        default:
                            // Past toIndex the extent is stored with inclusive width and height; x
                            // from 10 to 40 and y from 5 to 5 give width 31 and height 1.
                            if (this.index > this.owner.toIndex)
                            {
                                this.owner.bounds.set(this.minX, this.minY, this.maxX - this.minX + 1, this.maxY - this.minY + 1);
                                return false;
                            }

                            this.side = this.owner.items[this.index].getItem(this.owner.direction);
                            this.points = this.side.points;
                            this.x = this.owner.items[this.index].left;
                            this.y = this.isUpward ? this.owner.items[this.index].top : this.owner.items[this.index].bottom;
                            if (!this.side.hasFlagsHigh())
                            {
                                this.owner.lastIndex = this.index;
                                if (this.owner.firstNonNullIndex == this.owner.fromIndex)
                                {
                                    this.owner.firstNonNullIndex = this.index;
                                }
                            }

                            // The first item's points array is never walked, only its own point;
                            // later items yield their array entries first.
                            if (this.index != this.owner.fromIndex && this.points != null)
                            {
                                this.pointIndex = 0;
                                step = 0;
                                continue;
                            }
                            break;
                    }

                    // A side with no flag yields the item's own point, marked not valid so
                    // paintSideFaces never pairs it; a flagged side yields nothing and only widens
                    // the extent.
                    if (!this.side.hasAnyFlag())
                    {
                        this.bottom.reset();
                        this.bottom.point.set(this.x, this.y, this.owner.depth);
                        this.bottom.isValid = false;
                        this.bottom.itemIndex = this.index;
                        this.current.copyFrom(this.bottom);
                        this.state = 2;
                        return true;
                    }

                    if (this.x < this.minX)
                    {
                        this.minX = this.x;
                    }

                    if (this.x > this.maxX)
                    {
                        this.maxX = this.x;
                    }

                    if (this.y < this.minY)
                    {
                        this.minY = this.y;
                    }

                    if (this.y > this.maxY)
                    {
                        this.maxY = this.y;
                    }

                    // After a flagged item the walk moves straight on to the next index.
                    step = 1;
                }
            }

            /**
             * Rewinding is not supported; a fresh walk needs a new enumerator from
             * getTypedEnumerator, which restarts at state 0 and resets the owner's bounds and
             * indexes.
             */
            public void reset()
            {
                throw new NotSupportedException();
            }


            public void dispose()
            {
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
            {
                // A copy resumes from the same state and position; the three SegmentPoint fields
                // are copied into this enumerator's own instances, while owner, points and side
                // stay shared references.
                super._shallowCopyFrom((SegmentEnumerator) object);
                this.state = ((SegmentEnumerator) object).state;
                this.current.copyFrom(((SegmentEnumerator) object).current);
                this.owner = ((SegmentEnumerator) object).owner;
                this.top.copyFrom(((SegmentEnumerator) object).top);
                this.bottom.copyFrom(((SegmentEnumerator) object).bottom);
                this.isUpward = ((SegmentEnumerator) object).isUpward;
                this.points = ((SegmentEnumerator) object).points;
                this.side = ((SegmentEnumerator) object).side;
                this.index = ((SegmentEnumerator) object).index;
                this.pointIndex = ((SegmentEnumerator) object).pointIndex;
                this.maxX = ((SegmentEnumerator) object).maxX;
                this.maxY = ((SegmentEnumerator) object).maxY;
                this.minX = ((SegmentEnumerator) object).minX;
                this.minY = ((SegmentEnumerator) object).minY;
                this.x = ((SegmentEnumerator) object).x;
                this.y = ((SegmentEnumerator) object).y;
                return this;
            }

            @Override
            public void _initializeValueTypeFields()
            {
                super._initializeValueTypeFields();
                this.resetState();
            }

            /**
             * Replaces current, top and bottom with new instances instead of clearing them, so any
             * object still holding the old ones keeps their values.
             */
            public void resetState()
            {
                this.current = new Area.SegmentPoint();
                this.top = new Area.SegmentPoint();
                this.bottom = new Area.SegmentPoint();
            }

            public static Assembly GetAssembly()
            {
                return new PelvoRix_WebForms_8();
            }

            public Object getTypedCurrent()
            {
                return this.getCurrentPoint();
            }
        }


        /**
         * Extent of the flagged, skipped items from the last completed walk, or the starting
         * placeholder if none has completed.
         */
        private Rectangle bounds;
        private int direction;
        /**
         * Tracked during the walk but not returned by any getter here.
         */
        private int firstNonNullIndex;
        private int fromIndex;
        private int lastIndex;
        private LogicalItem[] items;
        private int toIndex;
        /**
         * Z coordinate given to every yielded point; buildSegments passes the span's top depth.
         */
        private int depth;


        /**
         * direction is the side index handed to LogicalItem.getItem; the value 1 also makes the
         * walk read item tops.
         */
        public SegmentEnumerable(LogicalItem[] items, int fromIndex, int toIndex, int direction, int depth)
        {
            this.bounds = new Rectangle();
            this.direction = 0;
            this.firstNonNullIndex = 0;
            this.fromIndex = 0;
            this.lastIndex = 0;
            this.items = null;
            this.toIndex = 0;
            this.depth = 0;
            this.items = items;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
            this.direction = direction;
            this.depth = depth;
        }


        public Rectangle getBounds()
        {
            return this.bounds;
        }

        /**
         * Both this and getEndIndex return lastIndex: the last walked item whose side lacked the
         * high flags, or fromIndex when none did.
         */
        public int getStartIndex()
        {
            return this.lastIndex;
        }

        public int getEndIndex()
        {
            return this.lastIndex;
        }


        /**
         * Each call returns a new enumerator at state 0 that writes into this same owner, so two
         * enumerations running at once interleave their writes to bounds and the indexes.
         */
        public com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<Area.SegmentPoint> getTypedEnumerator()
        {
            Area.SegmentEnumerable.SegmentEnumerator e = new Area.SegmentEnumerable.SegmentEnumerator(0);
            e.owner = this;
            return e;
        }

        public com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<Area.SegmentPoint> getEnumerator()
        {
            return ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this).getTypedEnumerator();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((SegmentEnumerable) object);
            // Bounds are copied into this object's rectangle; the items array is shared with the
            // source.
            this.bounds.assign(((SegmentEnumerable) object).bounds);
            this.direction = ((SegmentEnumerable) object).direction;
            this.firstNonNullIndex = ((SegmentEnumerable) object).firstNonNullIndex;
            this.fromIndex = ((SegmentEnumerable) object).fromIndex;
            this.lastIndex = ((SegmentEnumerable) object).lastIndex;
            this.items = ((SegmentEnumerable) object).items;
            this.toIndex = ((SegmentEnumerable) object).toIndex;
            this.depth = ((SegmentEnumerable) object).depth;
            return this;
        }

        @Override
        public void _initializeValueTypeFields()
        {
            super._initializeValueTypeFields();
            this.resetBounds();
        }

        public void resetBounds()
        {
            this.bounds = new Rectangle();
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Argument bundle for appendSegment: a side state, the limit x, an item x, the point to copy,
     * the target array and the write position, which appendSegment advances by at most one.
     */
    static class SegmentRun
    {
        public PolygonState side;
        public int limit;
        public int x;
        public Area.SegmentPoint point;
        public Area.SegmentPoint[] segments;
        public int count;


        private SegmentRun(PolygonState side, int limit, int x, Area.SegmentPoint point,
                Area.SegmentPoint[] segments, int count)
        {
            this.side = null;
            this.limit = 0;
            this.x = 0;
            this.point = new Area.SegmentPoint();
            this.segments = null;
            this.count = 0;

            this.side = side;
            this.limit = limit;
            this.x = x;
            this.point = point;
            this.segments = segments;
            this.count = count;
        }

        public int getCount()
        {
            return this.count;
        }

    }

    /**
     * Input to buildSegments; count is the only field it writes, holding how many entries of the
     * returned array are in use.
     */
    static class SegmentSpan
    {
        public Rectangle bounds;
        public LogicalItem[] items;
        public int fromIndex;
        public int toIndex;
        public int side;
        public int top;
        public int bottom;
        public int direction;
        public int count;


        private SegmentSpan(Rectangle bounds, LogicalItem[] items, int fromIndex, int toIndex, int side,
                int top, int bottom, int direction, int count)
        {
            this.bounds = new Rectangle();
            this.items = null;
            this.fromIndex = 0;
            this.toIndex = 0;
            this.side = 0;
            this.top = 0;
            this.bottom = 0;
            this.direction = 0;
            this.count = 0;

            this.bounds.assign(bounds);
            this.items = items;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
            this.side = side;
            this.top = top;
            this.bottom = bottom;
            this.direction = direction;
            this.count = count;
        }

        public int getCount()
        {
            return this.count;
        }

    }

    /**
     * computeClip reads engine and item and writes top and bottom, so the top and bottom passed to
     * the constructor are always overwritten.
     */
    public static class SegmentClip
    {
        public IEngine3D engine;
        public LogicalItem item;
        public int top;
        public int bottom;


        public SegmentClip(IEngine3D engine, LogicalItem item, int top, int bottom)
        {
            this.engine = null;
            this.item = new LogicalItem();
            this.top = 0;
            this.bottom = 0;

            this.engine = engine;
            this.item = item;
            this.top = top;
            this.bottom = bottom;
        }


        public int getTop()
        {
            return this.top;
        }

        public int getBottom()
        {
            return this.bottom;
        }

    }

    /**
     * A value-style outline point: a 3D position, the item index it came from, whether
     * paintSideFaces may pair it (isValid), and whether it is an edge point added by appendSegment
     * or by the flat fallback in buildSegments.
     */
    public static final class SegmentPoint extends CloneableValue
    {
        public boolean isEdge;
        public boolean isValid;
        public int itemIndex;
        public Point3D point;


        public SegmentPoint()
        {
            this.isEdge = false;
            this.isValid = false;
            this.itemIndex = 0;
            this.point = new Point3D();

            this.reset();
        }


        /**
         * Writes count projected points starting at index and moving by step. Example: with three
         * top and two bottom segments, the top call fills slots 0, 1, 2 and the bottom call with
         * index 4 and step -1 fills slots 4 and 3, giving the outline t0 t1 t2 b1 b0.
         */
        public static void projectPoints(IEngine3D engine, Area.SegmentPoint[] segments,
                Point[] points, int count, int index, int step)
        {
            int j = index;
            for (int i = 0; i < count; i++)
            {
                points[j].assign(engine.toScreenPoint(segments[i].point));
                j += step;
            }

        }


        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((SegmentPoint) object);
            this.isEdge = ((SegmentPoint) object).isEdge;
            this.isValid = ((SegmentPoint) object).isValid;
            this.itemIndex = ((SegmentPoint) object).itemIndex;
            this.point.assign(((SegmentPoint) object).point);
            return this;
        }

        @Override
        public void _initializeValueTypeFields()
        {
            super._initializeValueTypeFields();
            this.resetPoint();
        }

        public void resetPoint()
        {
            this.point = new Point3D();
        }

        /**
         * Copies all four fields into this instance and returns it, so the point keeps its own
         * Point3D.
         */
        public Area.SegmentPoint copyFrom(Area.SegmentPoint other)
        {
            return (SegmentPoint) this._shallowCopyFrom(other);
        }

        public Area.SegmentPoint copy()
        {
            return (SegmentPoint) this._memberwiseClone();
        }

        /**
         * Every slot is filled, so callers can copyFrom into any index without a null check.
         */
        public static Area.SegmentPoint[] createArray(int size)
        {
            Area.SegmentPoint[] array = new Area.SegmentPoint[size];
            for (int i = 0; i < size; i++)
            {
                array[i] = new Area.SegmentPoint();
            }

            return array;
        }

        /**
         * Equal only when both flags, the item index and the point match; the point is compared
         * against a clone of the other's point.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object value)
        {
            if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
            {
                return false;
            }
            if (!(value instanceof Area.SegmentPoint))
            {
                return false;
            }
            if (this.isEdge != ((SegmentPoint) value).isEdge)
            {
                return false;
            }
            if (this.isValid != ((SegmentPoint) value).isValid)
            {
                return false;
            }
            if (this.itemIndex != ((SegmentPoint) value).itemIndex)
            {
                return false;
            }
            if (!this.point.Equals(((SegmentPoint) value).point.cloneValue()))
            {
                return false;
            }
            return true;
        }

        /**
         * Sums the hashes of the same four fields valueEquals compares.
         */
        protected int valueHashCode()
        {
            return 0 + com.belnevo.sfxnet.System.Boolean.box(this.isEdge).GetHashCode()
                    + com.belnevo.sfxnet.System.Boolean.box(this.isValid).GetHashCode()
                    + Int32.box(this.itemIndex).GetHashCode()
                    + this.point.GetHashCode();
        }

        public void reset()
        {
            this.isEdge = false;
            this.isValid = false;
            this.itemIndex = 0;
            // A copy runs reset on its field-by-field clone, so the point is remade, not cleared
            // in place: clearing would zero the original's point, which the clone still shares.
            this.point = new Point3D();
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        public CloneableValue duplicate()
        {
            return this.copy();
        }

    }

    /**
     * Parsed form of the template, built on first need by getTemplateData; every path in this
     * class that changes template sets it back to null.
     */
    private DataTemplate templateData;
    private VectorAreaValue template;
    private PropertyManager propertyManager;


    public Area()
    {
        this.templateData = null;
        this.template = null;
        this.propertyManager = new PropertyManager();
        // The single name is registered here; the template starts at preset 1, the same preset
        // readProperties falls back to.
        this.propertyManager.registerProperties(Area.PROPERTY_NAMES, new int[0]);
        this.template = VectorAreaValue.ofPreset(1);
    }


    /**
     * Returns null when there is no template, its preset value is 0 or its template string is null
     * or empty; otherwise parses once and reuses the cached result until a template change clears
     * it.
     */
    private DataTemplate getTemplateData()
    {
        DataTemplate result = null;
        if (this.template == null || VectorAreaValue.getPresetValue(this.template) == 0 || com.belnevo.sfxnet.System.String.isNullOrEmpty(this.template.getTemplate()))
        {
            result = null;
        }
        else
        {
            if (this.templateData == null)
            {
                // The locator names a LogicalItemUtils method by class and method strings, so that
                // method's name must stay as written.
                this.templateData = new DataTemplate(this.template.getTemplate(), new ResourceDictionary.TemplateLocator("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"));
            }

            result = this.templateData;
        }

        return result;
    }

    public VectorAreaValue getTemplate()
    {
        return this.template;
    }

    public void setTemplate(VectorAreaValue value)
    {
        // The value passes through the property manager as id 0, and the stored result is what
        // setProperty returns; the cache is dropped so the next getTemplateData reparses.
        this.template = (VectorAreaValue) this.propertyManager.setProperty(value, 0);
        this.templateData = null;
    }

    /**
     * Adds at most one edge point at run.count, and only when the side has a flag. A side without
     * the high flags gets the point moved to run.x; a side with them gets it moved to run.limit,
     * skipped when the point already sits there.
     */
    private static void appendSegment(Area.SegmentRun segments)
    {
        if (segments.side.hasAnyFlag())
        {
            if (!segments.side.hasFlagsHigh())
            {
                segments.segments[segments.count].copyFrom(segments.point);
                segments.segments[segments.count].point.x = segments.x;
                segments.segments[segments.count].isEdge = true;
                // The leading edge point is attributed to the item before the one it was copied
                // from, e.g. a point from item 4 becomes an edge of item 3.
                if (segments.count == 0)
                {
                    Area.SegmentPoint first = segments.segments[segments.count];
                    first.itemIndex--;
                }

                ++segments.count;
            }
            else if (segments.point.point.x != segments.limit)
            {
                segments.segments[segments.count].copyFrom(segments.point);
                segments.segments[segments.count].point.x = segments.limit;
                segments.segments[segments.count].isEdge = true;
                if (segments.count == 0)
                {
                    Area.SegmentPoint first = segments.segments[segments.count];
                    first.itemIndex--;
                }

                ++segments.count;
            }
        }

    }

    /**
     * Looks the property id up as an attribute of the parsed template; with no template data there
     * is no default and null is returned.
     */
    public com.belnevo.sfxnet.System.Object getDefaultValue(int propertyId)
    {
        return this.getTemplateData() == null ? null : this.getTemplateData().getAttribute(AttributeCode.Underlying.fromValue(propertyId));
    }

    public Enumerator getDefaultEnumerator()
    {
        return (Enumerator) (this.getTemplateData() == null ? null : (com.belnevo.sfxnet.System.Object) this.getTemplateData().getAttributeEnumerator());
    }

    /**
     * Only id 5 produces a value; every other id, whatever the type, context or paint context,
     * gives null.
     */
    public com.belnevo.sfxnet.System.Object createGalleryValue(int type, int id, com.belnevo.sfxnet.System.Object context, PaintContext paintContext)
    {
        Gallery.Underlying result = null;
        if (id != 5)
        {
            result = null;
        }
        else
        {
            result = Gallery.Underlying.fromInt(2);
        }

        return result;
    }

    public int getItemCount(int type)
    {
        return 1;
    }

    /**
     * Returns the same fixed identifier for every type, alongside getItemCount's single item.
     */
    public long getItemId(int type)
    {
        return 267804L;
    }


    /**
     * Chooses painters for the first paint state's items; only index 0 of paintStates and
     * logicalItems is used. Painters and comparers are named by class and method strings, so the
     * static methods they name must keep their names and parameter lists.
     */
    public void buildLogicalItems(PaintContext gc, ElementAttributes[] paintStates, LogicalItem[][] logicalItems)
    {
        VoidInvoker painter = null;
        int sortIndex = paintStates[0].sortIndex;
        // fullShape selects painters that use both top and bottom coordinates; otherwise the
        // flat-bottom painters close the shape on the first item's top.
        boolean fullShape = gc.plotContext.skipBottom(sortIndex) || gc.plotContext.dataSource.getValues().hasDataRange();
        // Item flag 256 selects the painters that go through gc.engine3D; without it the 2D
        // painters are used.
        if (gc.hasItemFlag(256))
        {
            if (!fullShape)
            {
                gc.drawItemsWith(logicalItems[0], paintStates[0], new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegmentTopAndFlatBottom3D"), new ResultInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "CompareTopSegments3D"));
            }
            else
            {
                Point3D camera = new Point3D();
                // The engine hit test compared with the axis inversion decides the pass order, so
                // whichever of top and bottom is drawn second paints over the first; each pass is
                // left out when the plot context skips it.
                if (gc.engine3D.hitTestPoint(0, 100, 0, camera) == paintStates[0].axisY.getInverted())
                {
                    if (!gc.plotContext.skipTop(sortIndex))
                    {
                        gc.drawItemsWith(logicalItems[0], paintStates[0], new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegmentTop3D"), new ResultInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "CompareTopSegments3D"));
                    }

                    if (!gc.plotContext.skipBottom(sortIndex))
                    {
                        gc.drawItemsWith(logicalItems[0], paintStates[0], new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegmentBottom3D"), new ResultInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "CompareBottomSegments3D"));
                    }
                }
                else
                {
                    if (!gc.plotContext.skipBottom(sortIndex))
                    {
                        gc.drawItemsWith(logicalItems[0], paintStates[0], new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegmentBottom3D"), new ResultInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "CompareBottomSegments3D"));
                    }

                    if (!gc.plotContext.skipTop(sortIndex))
                    {
                        gc.drawItemsWith(logicalItems[0], paintStates[0], new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegmentTop3D"), new ResultInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "CompareTopSegments3D"));
                    }
                }
            }

            // The body painter is handed over after the top and bottom passes, at the final
            // drawItemsWith.
            if (fullShape)
            {
                painter = new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegment3D");
            }
            else
            {
                painter = new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegmentWithFlatBottom3D");
            }
        }
        else
        {
            // A template string that is present but has preset 0 still sets dataTemplate to null
            // here, because getTemplateData returns null in that case.
            if (this.template != null && !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.template.getTemplate()))
            {
                paintStates[0].dataTemplate = this.getTemplateData();
            }

            if (fullShape)
            {
                painter = new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegment2D");
            }
            else
            {
                painter = new VoidInvoker("com.belnevo.pelvorix.server.internal.Galleries.Area", "PaintSegmentWithFlatBottom2D");
            }
        }

        // Runs are split where PaintMark.BreakIfDifferentBorderOrFill reports a change, so one
        // painter call covers items sharing border and fill.
        gc.drawItemsWith(logicalItems[0], paintStates[0], painter, new ResultInvoker("com.belnevo.pelvorix.server.internal.PaintMark", "BreakIfDifferentBorderOrFill"));
    }


    /**
     * Both comparers delegate to Line.CompareSegments3D, this one with side 1 and
     * CompareTopSegments3D with side 0.
     */
    public static boolean CompareBottomSegments3D(PaintContext gc, ElementAttributes paintState1, ElementAttributes paintState2, LogicalItem[] logicalItems, int index1, int index2)
    {
        return Line.CompareSegments3D(gc, paintState1, paintState2, logicalItems, index1, index2, 1);
    }

    public static boolean CompareTopSegments3D(PaintContext gc, ElementAttributes paintState1, ElementAttributes paintState2, LogicalItem[] logicalItems, int index1, int index2)
    {
        return Line.CompareSegments3D(gc, paintState1, paintState2, logicalItems, index1, index2, 0);
    }

    /**
     * Binds the outline to the template's nodes: points1 is the whole polygon, points2 and points3
     * are the two point sets each painter passes, and every other node is filled from the first
     * item.
     */
    public static void paintTemplatePolygon(PaintContext gc, ElementAttributes paintState, LogicalItem[] items, Point[] points1, Point[] points2, Point[] points3)
    {
        DataTemplate template = paintState.dataTemplate;
        // The template renders into an empty rectangle at scale 1.0 with mode 2.
        RectangleF itemRect = RectangleF.Empty.copy();
        Enumerator nodes = ((Enumerable) template.getNodes()).getEnumerator();
        while (nodes.moveNext().mValue)
        {
            LogicalNode node = (LogicalNode) (Object) nodes.getCurrent();
            String key = node.getName();
            if (key != null)
            {
                // Node names select which point set the node receives
                if (RenderStyles.codeIndex == null)
                {
                    Dictionary dictionary = new Dictionary();
                    dictionary.add("P", 0);
                    dictionary.add("PointsPolygon", 1);
                    dictionary.add("PT", 2);
                    dictionary.add("PointsTop", 3);
                    dictionary.add("PB", 4);
                    dictionary.add("PointsBottom", 5);
                    RenderStyles.codeIndex = dictionary;
                }
                KeyLookup.Entry lookup = new KeyLookup.Entry(key, 0);
                boolean found = RenderStyles.codeIndex.tryGetValue(lookup);
                // The lookup entry starts at 0, so code is 0 for an unknown name; found, not code,
                // decides whether a point set is bound.
                int code = (Integer) lookup.value;
                // Matched nodes receive a point array and skip fillProperty. Only unmatched or unnamed
                // nodes are bound, each to a copy of the first item.
                if (found)
                {
                    switch (code)
                    {
                        case 0:
                        case 1:
                            node.setValue(Array.wrap(points1));
                            continue;
                        case 2:
                        case 3:
                            node.setValue(Array.wrap(points2));
                            continue;
                        case 4:
                        case 5:
                            node.setValue(Array.wrap(points3));
                            continue;
                        default:
                            break;
                    }
                }
            }

            // Each bound node receives its own clone of the first item.
            LogicalItemUtils.fillProperty(template, node, gc, paintState, items[0].cloneItem());
        }

        template.render(gc.graphics, itemRect.copy(), 1.0F, 2);
    }

    // Collects the 3D outline points of one side of a segment; span.count receives the number of points used.
    private static SegmentPoint[] buildSegments(SegmentSpan span)
    {
        // Side 1 checks isClippedYFromItemsInSegment and any other side checks
        // isClippedYItemsInSegment when sizing the result.
        boolean isMainSide = span.side == 1;
        int firstCount = 0;
        PolygonState item1 = span.items[span.fromIndex].getItem(span.side);
        PolygonState item2 = span.items[span.toIndex].getItem(span.side);
        int topLimit;
        int bottomLimit;
        // topLimit is the x where the run starts in the drawing direction and bottomLimit where it
        // ends: left then right for a positive direction, right then left otherwise.
        if (span.direction > 0)
        {
            topLimit = span.bounds.getLeft();
            bottomLimit = span.bounds.getRight();
        }
        else
        {
            topLimit = span.bounds.getRight();
            bottomLimit = span.bounds.getLeft();
        }

        Area.SegmentEnumerable sideRect = new Area.SegmentEnumerable(span.items, span.fromIndex, span.toIndex, span.side, span.top);
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<Area.SegmentPoint> enumerator = sideRect.getTypedEnumerator();
        Area.SegmentPoint[] result;

        // No point was yielded, so every item on this side was flagged and only the extent stored
        // by the enumerator is available.
        if (!enumerator.moveNext())
        {
            Rectangle bounds = sideRect.getBounds().copy();
            boolean intersects = span.bounds.intersectsWith(bounds.copy());
            // Returns null with count 0 only when the extent does not intersect span.bounds, ends
            // left of its left edge and also starts right of its right edge; every other case
            // builds a two-point flat run.
            if (!intersects && (intersects || bounds.getRight() < span.bounds.getLeft() && bounds.getLeft() > span.bounds.getRight()))
            {
                span.count = 0;
                result = null;
            }
            else
            {
                Area.SegmentPoint[] segments = Area.SegmentPoint.createArray(2);
                // Bit value 2 in the start item's type on this side places the flat run on
                // span.bounds' top edge, otherwise on its bottom edge.
                int y = (span.items[sideRect.getStartIndex()].getItemType(span.side) & 2) != 0 ? span.bounds.getTop() : span.bounds.getBottom();
                Area.SegmentPoint segment1 = new Area.SegmentPoint().copy();
                segment1.isValid = true;
                segment1.isEdge = true;
                segment1.itemIndex = sideRect.getStartIndex();
                // An end whose side has the high flags snaps to the limit; otherwise it sits at
                // that end item's left.
                segment1.point.set(item1.hasFlagsHigh() ? topLimit : span.items[span.fromIndex].left, y, span.top);
                segments[0].copyFrom(segment1);
                Area.SegmentPoint segment2 = new Area.SegmentPoint().copy();
                segment2.isValid = true;
                segment2.isEdge = true;
                segment2.itemIndex = sideRect.getEndIndex();
                segment2.point.set(item2.hasFlagsHigh() ? bottomLimit : span.items[span.toIndex].left, y, span.top);
                segments[1].copyFrom(segment2);
                span.count = 2;
                result = segments;
            }
        }
        else
        {
            boolean notClipped = isMainSide ? !span.items[span.fromIndex].isClippedYFromItemsInSegment() : !span.items[span.fromIndex].isClippedYItemsInSegment();
            // The array holds one slot per item when nothing is clipped, else twice that plus two.
            // Example: fromIndex 3 and toIndex 7 give 5 slots, or 12 when clipped.
            Area.SegmentPoint[] segments = Area.SegmentPoint.createArray(notClipped && !span.items[span.fromIndex].isClippedXItemsInSegment()
                    ? span.toIndex - span.fromIndex + 1 : (span.toIndex - span.fromIndex + 1) * 2 + 2);
            Area.SegmentPoint segment1 = ((Area.SegmentPoint) enumerator.getCurrent()).copy();
            new List();
            // Leading edge: with the first item's side state, it may prepend a copy of the first
            // yielded point moved to topLimit or to the first item's left.
            Area.SegmentRun run = new Area.SegmentRun(item1, topLimit, span.items[span.fromIndex].left, segment1, segments, firstCount);
            Area.appendSegment(run);
            int count = run.count;
            // count is where appendSegment left off, 0 or 1, so the first yielded point follows
            // any leading edge point.
            segments[count++].copyFrom(segment1);
            Area.SegmentPoint segment2 = segment1.copy();
            // segment2 ends holding the last yielded point, which seeds the trailing edge point.
            while (enumerator.moveNext())
            {
                segment1.copyFrom(segment2);
                segment2.copyFrom((Area.SegmentPoint) enumerator.getCurrent());
                segments[count++].copyFrom(segment2);
            }

            // Trailing edge: built from the last item's side state and bottomLimit; its final
            // count becomes span.count.
            Area.SegmentRun run2 = new Area.SegmentRun(item2, bottomLimit, span.items[span.toIndex].left, segment2, segments, count);
            Area.appendSegment(run2);
            span.count = run2.count;
            result = segments;
        }

        return result;
    }


    /**
     * A one-entry buffer holding the template when it is a property manager container, or null
     * otherwise; loading, saving, visiting and inserting each build a new one.
     */
    private PropertyManager.PropertyState createTemplateBuffer()
    {
        PropertyManager.PropertyState buffer = new PropertyManager.PropertyState(1);
        buffer.add(this.template instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) this.template : null, 0);
        return buffer;
    }

    // Fills clip.top and clip.bottom with the item's depth range, swapped when the hit test fails.
    public static Point3D computeClip(SegmentClip clip)
    {
        // Example: order 4 and pointCount 10 give top 4 and bottom 14; when the hit test fails
        // they become top 14 and bottom 4.
        clip.top = clip.item.order;
        clip.bottom = clip.top + clip.item.pointCount;
        Point3D camera = new Point3D();
        if (!clip.engine.hitTestPoint(0, 0, -100, camera))
        {
            Utils.IntPair bounds = new Utils.IntPair(clip.top, clip.bottom);
            Utils.swapInts(bounds);
            clip.top = bounds.first;
            clip.bottom = bounds.second;
        }

        return camera;
    }

    /**
     * True when the two sides' low two flag bits differ and reverse matches either side 0 having
     * type 2 or side 1 having type 1. Example: types 2 and 1 give true for reverse true and false
     * for reverse false; the side argument is not read.
     */
    private static boolean isSegmentBoundary(LogicalItem item, PolygonState side, boolean reverse)
    {
        short type1 = (short) (item.getItem(0).flags & 3);
        short type2 = (short) (item.getItem(1).flags & 3);
        return (type1 ^ type2) != 0 && (reverse == (type1 == 2) || reverse == (type2 == 1));
    }

    /**
     * True only when the item's position relative to the baseline, camera and reverse all agree;
     * direction -1 flips the comparison, so ratio 5 against baseline 3 counts as below.
     */
    private static boolean isCrossingBaseline(LogicalItem item, double baseline, int direction, boolean reverse, boolean camera)
    {
        boolean below = item.ratio * direction < baseline * direction;
        return below == camera && below == reverse;
    }


    /**
     * A template is taken only when the reader reports it loaded; otherwise, unless style bit
     * value 1 is set, the template is reset to preset 1. Both paths clear the cache.
     */
    private void readProperties(IPersistReader reader)
    {
        this.propertyManager.beginRead(reader);
        int baseKey = (reader.getStyle() & 2) != 0 ? 1 : 0;
        // With bit value 1 clear, a template that is absent or not read falls back to preset 1
        // below.
        boolean setDefaults = (reader.getStyle() & 1) == 0;
        boolean found = false;
        if (this.propertyManager.shouldRead(reader, 0))
        {
            IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("Template", this.template, Type.fromClass(VectorAreaValue.class), found);
            com.belnevo.sfxnet.System.Object value = reader.readObject(p);
            found = p.loaded;
            VectorAreaValue readTemplate = (VectorAreaValue) value;
            if (found)
            {
                this.template = (VectorAreaValue) this.propertyManager.setProperty(readTemplate, 0);
                this.templateData = null;
            }
        }

        if (setDefaults && !found)
        {
            this.template = (VectorAreaValue) this.propertyManager.resetValue(0, VectorAreaValue.ofPreset(1));
            this.templateData = null;
        }
    }

    /**
     * Restores the template's own properties from the property manager after loading; saveBuffer
     * stores them before saving.
     */
    private void loadBuffer()
    {
        this.createTemplateBuffer().restore(this.propertyManager);
    }

    /**
     * In 3D, fills horizontal strips at the first item's top across the clip depth where items
     * cross the baseline while the baseline lies outside the visible or scaled range. x1 and x2
     * bound every strip.
     */
    public static void paintBaselineCrossing(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex, int x1, int x2)
    {
        double baseline = paintState.axisY.getBaseline();
        int direction = paintState.axisY.getInverted() ? -1 : 1;
        Axis.Range range = new Axis.Range(0.0, 0.0);
        paintState.axisY.getDisplayRange(range);
        double min = range.min;
        double max = range.max;
        // crossesHigh means the baseline sits below the display minimum or the scale minimum,
        // crossesLow above either maximum; when neither holds nothing is drawn.
        boolean crossesHigh = baseline < min || baseline < ChartDateValue.toDouble(paintState.axisScale.getMinimum());
        boolean crossesLow = baseline > max || baseline > ChartDateValue.toDouble(paintState.axisScale.getMaximum());
        if (crossesHigh || crossesLow)
        {
            SegmentClip clip = new SegmentClip(gc.engine3D, logicalItems[fromIndex], 0, 0);
            computeClip(clip).cloneValue();
            int top = clip.top;
            int bottom = clip.bottom;
            Point3D camera = new Point3D();
            boolean isFrontSurface = gc.engine3D.hitTestPoint(0, 100, 0, camera);
            int y = logicalItems[fromIndex].top;
            int x = 0;
            boolean checkCrossing = false;
            // A strip is already open at x1 when the first item crosses the baseline.
            if (isCrossingBaseline(logicalItems[fromIndex], baseline, direction, crossesLow, isFrontSurface))
            {
                x = x1;
                checkCrossing = true;
            }

            IEngine3D.SurfaceStyle style = new IEngine3D.SurfaceStyle(null, null, null, null);
            gc.engine3D.applyStyle(style);
            Brush brush = style.frontBrush;
            Brush bottomBrush = style.backBrush;
            Pen topPen = style.frontPen;
            Pen bottomPen = style.backPen;
            for (int i = fromIndex; i < toIndex; i++)
            {
                // A strip edge falls between neighbours whose bottom lies on different sides of
                // their top.
                if ((logicalItems[i].bottom < logicalItems[i].top) != (logicalItems[i + 1].bottom < logicalItems[i + 1].top))
                {
                    // Linear interpolation of where the bottom reaches y: with y 100, bottoms 80
                    // and 120 and lefts 10 and 30, the fraction is 0.5 and dl is 20. The int cast
                    // truncates.
                    int dl = (int) (((double) y - logicalItems[i].bottom) / (logicalItems[i + 1].bottom - logicalItems[i].bottom)
                            * (logicalItems[i + 1].left - logicalItems[i].left)) + logicalItems[i].left;
                    int cut;
                    // dl is clamped into the x1..x2 range for either order: x1 0 and x2 50 turn dl
                    // 70 into 50, and x1 50 and x2 0 keep dl 20 as 20.
                    if (x1 < x2)
                    {
                        cut = MathHelper.max(MathHelper.min(dl, x2), x1);
                    }
                    else
                    {
                        cut = MathHelper.min(MathHelper.max(dl, x2), x1);
                    }

                    // Edges alternate: an open strip is filled up to cut when item i crosses and
                    // has nonzero width, then closed; otherwise cut opens a new strip.
                    if (checkCrossing)
                    {
                        if (isCrossingBaseline(logicalItems[i], baseline, direction, crossesLow, isFrontSurface) && x != cut)
                        {
                            int endX = cut;
                            Point3D[] points = new Point3D[] { new Point3D(x, y, top), new Point3D(endX, y, top), new Point3D(endX, y, bottom), new Point3D(x, y, bottom) };
                            gc.engine3D.fillPolygon(gc.graphics, points, 4, gc.fillBrush, null);
                        }

                        checkCrossing = false;
                    }
                    else
                    {
                        x = cut;
                        checkCrossing = true;
                    }
                }
            }

            // A strip still open at the end runs to x2 when the last item crosses.
            if (checkCrossing && isCrossingBaseline(logicalItems[toIndex], baseline, direction, crossesLow, isFrontSurface))
            {
                Point3D[] points = new Point3D[] { new Point3D(x, y, top), new Point3D(x2, y, top), new Point3D(x2, y, bottom), new Point3D(x, y, bottom) };
                gc.engine3D.fillPolygon(gc.graphics, points, 4, gc.fillBrush, null);
            }
        }
    }

    /**
     * For each pair of neighbouring valid points that change item or include an edge point, fills
     * a flat strip at the earlier point's y between both x values, spanning depth bottomLimit to
     * topLimit, when isSegmentBoundary accepts the earlier point's item.
     */
    private static void paintSideFaces(PaintContext gc, SegmentPoint[] segments, int count, LogicalItem[] logicalItems, int side, int topLimit, int bottomLimit)
    {
        Point3D camera = new Point3D();
        boolean isFrontFace = gc.engine3D.hitTestPoint(0, 100, 0, camera);
        for (int i = 1; i < count; i++)
        {
            if (segments[i - 1].isValid && segments[i].isValid && (segments[i - 1].itemIndex != segments[i].itemIndex || segments[i - 1].isEdge || segments[i].isEdge))
            {
                int itemIndex = segments[i - 1].itemIndex;
                if (isSegmentBoundary(logicalItems[itemIndex], logicalItems[itemIndex].getItem(side), isFrontFace))
                {
                    // Both points must share this y; the strip uses only the earlier point's
                    // height.
                    int segmentEndY = segments[i - 1].point.y;
                    Point3D[] lateralFace = Point3D.createArray(4);
                    lateralFace[0].set(segments[i - 1].point.x, segmentEndY, bottomLimit);
                    lateralFace[1].set(segments[i].point.x, segmentEndY, bottomLimit);
                    lateralFace[2].set(lateralFace[1].x, lateralFace[0].y, topLimit);
                    lateralFace[3].set(lateralFace[0].x, lateralFace[0].y, topLimit);
                    gc.engine3D.fillPolygon(gc.graphics, lateralFace, 4, gc.fillBrush, null);
                }
            }
        }
    }

    /**
     * When paintState has flag 33554432, draws a vertical line at each item's left from its top to
     * its bottom, for every item from from to to inclusive.
     */
    public static void paintSegmentLines(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int from, int to, Pen pen)
    {
        if (paintState.hasFlag(33554432))
        {
            for (int i = from; i <= to; i++)
            {
                gc.graphics.drawLine(pen, logicalItems[i].left, logicalItems[i].top, logicalItems[i].left, logicalItems[i].bottom);
            }

        }
    }

    /**
     * The same per-item lines in 3D at the given depth; items whose left lies outside
     * paintState.bounds are skipped, and both ends are clamped into the bounds' vertical range
     * before projection.
     */
    public static void paintSegmentLines3D(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex, Pen pen, int depth)
    {
        if (paintState.hasFlag(33554432))
        {
            for (int i = fromIndex; i <= toIndex; i++)
            {
                Point3D source = new Point3D(logicalItems[i].left, logicalItems[i].top, depth);
                Point3D dest = new Point3D(logicalItems[i].left, logicalItems[i].bottom, depth);
                if (source.x <= paintState.bounds.getRight() && source.x >= paintState.bounds.getLeft())
                {
                    source.y = MathHelper.max(MathHelper.min(source.y, paintState.bounds.getBottom()), paintState.bounds.getTop());
                    dest.y = MathHelper.max(MathHelper.min(dest.y, paintState.bounds.getBottom()), paintState.bounds.getTop());
                    Point p1 = gc.engine3D.toScreenPoint(source).copy();
                    Point p2 = gc.engine3D.toScreenPoint(dest).copy();
                    gc.graphics.drawLine(pen, p1.getX(), p1.getY(), p2.getX(), p2.getY());
                }
            }

        }
    }

    /**
     * Fills baseline strips when the first item's top lies within the bounds vertically and the
     * baseline lies within both the scale range and the display range, so exactly when
     * paintBaselineCrossing does not draw.
     */
    public static void paintBaselineFill(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex, int x1, int x2)
    {
        if (logicalItems[fromIndex].top <= paintState.bounds.getBottom() && logicalItems[fromIndex].top >= paintState.bounds.getTop())
        {
            double baseline = paintState.axisY.getBaseline();
            int direction = paintState.axisY.getInverted() ? -1 : 1;
            Axis.Range range = new Axis.Range(0.0, 0.0);
            paintState.axisY.getDisplayRange(range);
            double min = range.min;
            double max = range.max;
            if (baseline >= ChartDateValue.toDouble(paintState.axisScale.getMinimum()) && baseline <= ChartDateValue.toDouble(paintState.axisScale.getMaximum()) && baseline >= min && baseline <= max)
            {
                SegmentClip clip = new SegmentClip(gc.engine3D, logicalItems[fromIndex], 0, 0);
                computeClip(clip).cloneValue();
                int top = clip.top;
                int bottom = clip.bottom;
                Point3D camera = new Point3D();
                boolean isFrontSurface = gc.engine3D.hitTestPoint(0, 100, 0, camera);
                int y = logicalItems[fromIndex].top;
                int x = 0;
                boolean checkCrossing = false;
                // Unlike paintBaselineCrossing, the opening test compares ratio with the item's
                // scale instead of the baseline.
                if ((logicalItems[fromIndex].ratio * direction < logicalItems[fromIndex].scale * direction) == isFrontSurface)
                {
                    x = x1;
                    checkCrossing = true;
                }

                IEngine3D.SurfaceStyle style = new IEngine3D.SurfaceStyle(null, null, null, null);
                gc.engine3D.applyStyle(style);
                Brush brush = style.frontBrush;
                Brush bottomBrush = style.backBrush;
                Pen topPen = style.frontPen;
                Pen bottomPen = style.backPen;
                for (int i = fromIndex; i < toIndex; i++)
                {
                    // Edges come from neighbours on different sides of the baseline, compared
                    // without the direction factor.
                    if ((logicalItems[i].ratio < baseline) != (logicalItems[i + 1].ratio < baseline))
                    {
                        int dl = (int) (((double) y - logicalItems[i].bottom) / (logicalItems[i + 1].bottom - logicalItems[i].bottom)
                                * (logicalItems[i + 1].left - logicalItems[i].left)) + logicalItems[i].left;
                        int cut;
                        if (x1 < x2)
                        {
                            cut = MathHelper.max(MathHelper.min(dl, x2), x1);
                        }
                        else
                        {
                            cut = MathHelper.min(MathHelper.max(dl, x2), x1);
                        }

                        if (checkCrossing)
                        {
                            // Strips here use the front brush and pen from the engine style, not
                            // gc.fillBrush.
                            if ((logicalItems[i].bottom > logicalItems[i].top) == isFrontSurface)
                            {
                                int endX = cut;
                                Point3D[] points = new Point3D[] { new Point3D(x, y, top), new Point3D(endX, y, top), new Point3D(endX, y, bottom), new Point3D(x, y, bottom) };
                                gc.engine3D.fillPolygon(gc.graphics, points, 4, brush, topPen);
                            }

                            checkCrossing = false;
                        }
                        else
                        {
                            x = cut;
                            checkCrossing = true;
                        }
                    }
                }

                if (checkCrossing && (logicalItems[toIndex].bottom > logicalItems[toIndex].top) == isFrontSurface)
                {
                    Point3D[] points = new Point3D[] { new Point3D(x, y, top), new Point3D(x2, y, top), new Point3D(x2, y, bottom), new Point3D(x, y, bottom) };
                    gc.engine3D.fillPolygon(gc.graphics, points, 4, brush, topPen);
                }
            }
        }
    }

    /**
     * Draws one run in 2D as a closed outline: the items' bottoms forward, then their tops
     * backward.
     */
    public static void PaintSegment2D(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex)
    {
        Point[] points;
        Point[] bottomPoints;
        Point[] topPoints;
        // Scrollable charts use step points from PaintMark.buildStepPoints. Example: first list a
        // b c and second list d e give the outline a b c e d; the first list is also passed as the
        // second point set and the second list as the third.
        if (gc.isScrollable())
        {
            List topList = PaintMark.buildStepPoints(logicalItems, fromIndex, toIndex, LogicalItem.endXSelector);
            List bottomList = PaintMark.buildStepPoints(logicalItems, fromIndex, toIndex, LogicalItem.startXSelector);
            points = Point.createArray(topList.getCount().mValue + bottomList.getCount().mValue);
            bottomPoints = Point.createArray(topList.getCount().mValue);
            topPoints = Point.createArray(bottomList.getCount().mValue);
            topList.copyTo(points, 0);
            topList.copyTo(bottomPoints, 0);
            bottomList.copyTo(topPoints, 0);
            int index = 0;
            int count = topList.getCount().mValue + bottomList.getCount().mValue - 1;
            while (index < bottomList.getCount().mValue)
            {
                points[count].assign((Point) bottomList.get(index));
                ++index;
                --count;
            }
        }
        else
        {
            // Example: fromIndex 2 and toIndex 4 give six points, the bottoms of items 2, 3, 4 and
            // then the tops of items 4, 3, 2; the three bottoms and three reversed tops are also
            // kept as separate sets.
            points = Point.createArray((toIndex - fromIndex + 1) * 2);
            bottomPoints = Point.createArray(toIndex - fromIndex + 1);
            topPoints = Point.createArray(toIndex - fromIndex + 1);
            int j = 0;
            for (int i = fromIndex; i <= toIndex; i++, j++)
            {
                points[j].set(logicalItems[i].left, logicalItems[i].bottom);
                bottomPoints[j].assign(points[j]);
            }

            int k = 0;
            for (int i = toIndex; i >= fromIndex; i--, j++, k++)
            {
                points[j].set(logicalItems[i].left, logicalItems[i].top);
                topPoints[k].assign(points[j]);
            }
        }

        // While gc.isDragging is set the plain polygon is drawn even when a data template is
        // present.
        if (!gc.isDragging && paintState.dataTemplate != null)
        {
            paintTemplatePolygon(gc, paintState, logicalItems, points, bottomPoints, topPoints);
        }
        else
        {
            Pen borderPen = gc.getItemPen(paintState);
            gc.graphics.drawPolygon(gc.getItemBrush(paintState), borderPen, points);
            paintSegmentLines(gc, paintState, logicalItems, fromIndex, toIndex, borderPen);
        }
    }

    /**
     * Draws one run in 3D: outlines for sides 0 and 1, their side strips, end caps, then the
     * projected outline with side 1 reversed and finally the per-item lines.
     */
    public static void PaintSegment3D(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex)
    {
        Pen pen = gc.getItemPen(paintState);
        Brush brush = gc.getItemBrush(paintState);
        // The engine's brush colour is set before any face is filled, so every face below uses it.
        gc.engine3D.drawBrushColor(gc.graphics, brush, paintState.fillColor.toColor(), paintState.borderEffect);
        SegmentClip topClip = new SegmentClip(gc.engine3D, logicalItems[fromIndex], 0, 0);
        Area.computeClip(topClip).cloneValue();
        int top = topClip.top;
        int bottom = topClip.bottom;
        // gc.selectedIndex serves as the span direction, so its sign decides which bounds edge is
        // topLimit.
        SegmentSpan topSpan = new SegmentSpan(paintState.bounds, logicalItems, fromIndex, toIndex, 0, top, bottom, gc.selectedIndex, 0);
        SegmentPoint[] topSegments = buildSegments(topSpan);
        int topCount = topSpan.count;
        // An empty side 0 outline, such as when buildSegments returns null, draws nothing at all
        // for the run.
        if (topCount != 0)
        {
            SegmentSpan bottomSpan = new SegmentSpan(paintState.bounds, logicalItems, fromIndex, toIndex, 1, top, bottom, gc.selectedIndex, 0);
            SegmentPoint[] bottomSegments = buildSegments(bottomSpan);
            int bottomCount = bottomSpan.count;
            Area.paintSideFaces(gc, topSegments, topCount, logicalItems, 0, top, bottom);
            Area.paintSideFaces(gc, bottomSegments, bottomCount, logicalItems, 0, top, bottom);
            // End caps span each outline's first and last points, vertically from side 0's y to
            // side 1's y.
            Area.paintBlockFaces(gc, logicalItems, fromIndex, toIndex, topSegments[0].point.x, topSegments[0].point.y, bottomSegments[0].point.y, topSegments[topCount - 1].point.x, topSegments[topCount - 1].point.y, bottomSegments[bottomCount - 1].point.y);
            Point[] polygonPoints = Point.createArray(topCount + bottomCount);
            Area.SegmentPoint.projectPoints(gc.engine3D, topSegments, polygonPoints, topCount, 0, 1);
            // Side 1 is written backward into the tail, so the outline runs forward along side 0
            // and back along side 1.
            Area.SegmentPoint.projectPoints(gc.engine3D, bottomSegments, polygonPoints, bottomCount, topCount + bottomCount - 1, -1);
            gc.graphics.drawPolygon(brush, pen, polygonPoints);
            Area.paintSegmentLines3D(gc, paintState, logicalItems, fromIndex, toIndex, pen, top);
        }
    }

    public static void PaintSegmentBottom3D(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex)
    {
        Line.PaintLineSegment3D(gc, paintState, logicalItems, fromIndex, toIndex, 1, false);
    }

    /**
     * Draws the vertical caps at the run's ends. It reads logicalItems[toIndex + 1], so the array
     * must hold an entry after toIndex; fromIndex - 1 is read only when fromIndex is not 0.
     */
    public static void paintBlockFaces(PaintContext gc, LogicalItem[] logicalItems, int fromIndex, int toIndex, int startX1, int startY1, int startY2, int endX1, int endY1, int endY2)
    {
        IEngine3D.SurfaceStyle style = new IEngine3D.SurfaceStyle(null, null, null, null);
        gc.engine3D.applyStyle(style);
        Brush brush = style.frontBrush;
        Brush bottomBrush = style.backBrush;
        Pen topPen = style.frontPen;
        Pen bottomPen = style.backPen;
        SegmentClip clip = new SegmentClip(gc.engine3D, logicalItems[fromIndex], 0, 0);
        Area.computeClip(clip).cloneValue();
        int top = clip.top;
        int bottom = clip.bottom;
        Point3D camera = new Point3D();
        // The start cap appears at the beginning of the array or after a forced break, when the
        // engine hit test at x 100, or -100 for a non-negative selectedIndex, passes.
        if ((fromIndex == 0 || logicalItems[fromIndex - 1].isForceBreak()) && gc.engine3D.hitTestPoint(gc.selectedIndex < 0 ? 100 : -100, 0, 0, camera))
        {
            Area.paintLateralFace(gc, startX1, startY1, startY2, top, bottom, bottomPen, bottomBrush);
        }

        // The end cap appears before an end marker or forced break, with the hit test at the
        // opposite x.
        if ((logicalItems[toIndex + 1].isItemsEndMarker() || logicalItems[toIndex + 1].isForceBreak()) && gc.engine3D.hitTestPoint(gc.selectedIndex < 0 ? -100 : 100, 0, 0, camera))
        {
            Area.paintLateralFace(gc, endX1, endY1, endY2, top, bottom, bottomPen, bottomBrush);
        }

    }

    public static void PaintSegmentTop3D(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex)
    {
        Line.PaintLineSegment3D(gc, paintState, logicalItems, fromIndex, toIndex, 0, false);
    }

    /**
     * Draws the side 0 line segment unless the plot context skips the top for this paint state's
     * sort index.
     */
    public static void PaintSegmentTopAndFlatBottom3D(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex)
    {
        int sortIndex = paintState.sortIndex;
        if (!gc.plotContext.skipTop(sortIndex))
        {
            Line.PaintLineSegment3D(gc, paintState, logicalItems, fromIndex, toIndex, 0, false);
        }
    }

    /**
     * Draws one run in 2D closed by a straight base: the items' bottoms, or their step points when
     * scrollable, then the last and first items' tops.
     */
    public static void PaintSegmentWithFlatBottom2D(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex)
    {
        Point[] points = null;
        if (gc.isScrollable())
        {
            List pointsL = PaintMark.buildStepPoints(logicalItems, fromIndex, toIndex, LogicalItem.endXSelector);
            points = Point.createArray(pointsL.getCount().mValue + 2);
            pointsL.copyTo(points, 0);
        }
        else
        {
            points = Point.createArray(toIndex - fromIndex + 1 + 2);
            for (int i = fromIndex; i <= toIndex; ++i)
            {
                points[i - fromIndex].set(logicalItems[i].left, logicalItems[i].bottom);
            }

        }

        // The two closing points use item tops, so the base is straight only when those tops
        // match.
        points[points.length - 2].set(logicalItems[toIndex].left, logicalItems[toIndex].top);
        points[points.length - 1].set(logicalItems[fromIndex].left, logicalItems[fromIndex].top);
        if (paintState.dataTemplate == null)
        {
            Pen borderPen = gc.getItemPen(paintState);
            gc.graphics.drawPolygon(gc.getItemBrush(paintState), borderPen, points);
            Area.paintSegmentLines(gc, paintState, logicalItems, fromIndex, toIndex, borderPen);
        }
        else
        {
            // The second point set is every point but the two closing ones.
            Point[] topPoints = Point.createArray(points.length - 2);
            for (int i = 0; i < topPoints.length; ++i)
            {
                topPoints[i].assign(points[i]);
            }

            // The third set holds the same two Point objects as the polygon's last slots, not
            // copies.
            Point[] bottomPoints = new Point[] { points[points.length - 2], points[points.length - 1] };
            Area.paintTemplatePolygon(gc, paintState, logicalItems, points, topPoints, bottomPoints);
        }
    }

    /**
     * Draws one run in 3D against a flat base at the first item's top: side strips, baseline
     * strips, end caps reaching down to the base, then the top outline closed by two base points
     * and drawn in pieces.
     */
    public static void PaintSegmentWithFlatBottom3D(PaintContext gc, ElementAttributes paintState, LogicalItem[] logicalItems, int fromIndex, int toIndex)
    {
        Pen pen = gc.getItemPen(paintState);
        Brush brush = gc.getItemBrush(paintState);
        SegmentClip topClip = new SegmentClip(gc.engine3D, logicalItems[fromIndex], 0, 0);
        Area.computeClip(topClip).cloneValue();
        int top = topClip.top;
        int bottom = topClip.bottom;
        SegmentSpan topSpan = new SegmentSpan(paintState.bounds, logicalItems, fromIndex, toIndex, 0, top, bottom, gc.selectedIndex, 0);
        SegmentPoint[] topSegments = buildSegments(topSpan);
        int topCount = topSpan.count;
        int baseY = logicalItems[fromIndex].top;
        gc.engine3D.drawBrushColor(gc.graphics, brush, paintState.fillColor.toColor(), paintState.borderEffect);
        Area.paintSideFaces(gc, topSegments, topCount, logicalItems, 0, top, bottom);
        Area.paintBaselineCrossing(gc, paintState, logicalItems, fromIndex, toIndex, topSegments[0].point.x, topSegments[topCount - 1].point.x);
        Area.paintBlockFaces(gc, logicalItems, fromIndex, toIndex, topSegments[0].point.x, topSegments[0].point.y, baseY, topSegments[topCount - 1].point.x, topSegments[topCount - 1].point.y, baseY);
        Area.paintBaselineFill(gc, paintState, logicalItems, fromIndex, toIndex, topSegments[0].point.x, topSegments[topCount - 1].point.x);
        // Two extra slots hold the base points below the last and the first outline points.
        Point[] polygonPoints = Point.createArray(topCount + 2);
        Area.SegmentPoint.projectPoints(gc.engine3D, topSegments, polygonPoints, topCount, 0, 1);
        Point3D basePoint = topSegments[topCount - 1].point.cloneValue();
        basePoint.y = baseY;
        polygonPoints[topCount].assign(gc.engine3D.toScreenPoint(basePoint));
        basePoint.x = topSegments[0].point.x;
        polygonPoints[topCount + 1].assign(gc.engine3D.toScreenPoint(basePoint));
        // slip is the screen y of the base, taken from the base point below the first outline
        // point.
        int slip = polygonPoints[topCount + 1].getY();
        int flatTop = 0;
        boolean isFlat = false;
        // Fills the polygon in pieces, skipping runs that lie flat on the base line
        for (int i = 1; i <= topCount; ++i)
        {
            // A step lies flat when both of its screen points sit exactly on the base line.
            boolean flatY = polygonPoints[i].getY() == polygonPoints[i - 1].getY() && polygonPoints[i].getY() == slip;
            if (!flatY && i != topCount)
            {
                if (isFlat)
                {
                    flatTop = i - 1;
                    isFlat = false;
                }

            }
            else if (!isFlat)
            {
                Point[] flatPoints = polygonPoints;
                // Example: with five outline points and only points 1 and 2 on the base, one piece
                // is points 0 and 1 closed at the base under point 0, and the next is points 2, 3
                // and 4 closed at the base under point 4. With no flat step the whole polygon is
                // drawn once.
                if (i - flatTop != topCount)
                {
                    if (flatTop == 0)
                    {
                        flatPoints = Point.createArray(i - flatTop + 1);
                        for (int j = 0; j < flatPoints.length - 1; ++j)
                        {
                            flatPoints[j].assign(polygonPoints[flatTop + j]);
                        }

                        flatPoints[flatPoints.length - 1].set(flatPoints[0].getX(), slip);
                    }
                    else if (i == topCount)
                    {
                        flatPoints = Point.createArray(i - flatTop + 1);
                        for (int j = 0; j < flatPoints.length - 1; ++j)
                        {
                            flatPoints[j].assign(polygonPoints[flatTop + j]);
                        }

                        flatPoints[flatPoints.length - 1].set(polygonPoints[(flatTop + flatPoints.length) - 1].getX(), slip);
                    }
                    else
                    {
                        flatPoints = Point.createArray(i - flatTop);
                        for (int j = 0; j < flatPoints.length; ++j)
                        {
                            flatPoints[j].assign(polygonPoints[flatTop + j]);
                        }

                    }
                }

                gc.graphics.drawPolygon(brush, pen, flatPoints);
                isFlat = true;
            }
        }

        Area.paintSegmentLines3D(gc, paintState, logicalItems, fromIndex, toIndex, pen, top);
    }

    /**
     * Fills a vertical face at x1 from y1 to y2 across the depth range; a zero-height face, y1
     * equal to y2, is skipped.
     */
    private static void paintLateralFace(PaintContext gc, int x1, int y1, int y2, int topLimit, int bottomLimit, Pen pen, Brush brush)
    {
        if (y1 != y2)
        {
            Point3D[] lateralFace = new Point3D[] { new Point3D(x1, y1, topLimit), new Point3D(x1, y2, topLimit), new Point3D(x1, y2, bottomLimit), new Point3D(x1, y1, bottomLimit) };
            // The part name is set only for this fill and cleared right after.
            gc.graphics.setPartName("Lateral");
            gc.engine3D.fillPolygon(gc.graphics, lateralFace, 4, brush, pen);
            gc.graphics.setPartName("");
        }
    }

    private void saveBuffer()
    {
        this.createTemplateBuffer().store(this.propertyManager);
    }

    /**
     * Visits this node first, then runs a batch visitor one level deeper over the template buffer;
     * flagB and flagC are cleared beforehand so they report only this visit's results.
     */
    private void applyState(PropertyState buffer)
    {
        this.propertyManager.visit(buffer.owner, buffer.level, buffer.index);
        buffer.flagC = false;
        buffer.flagB = buffer.flagC;
        PropertyManager.PropertyState.PropertyBatchVisit visitor = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, buffer.owner, buffer.level + 1, 0, buffer.flagA, buffer.flagB, buffer.flagC);
        this.createTemplateBuffer().visit(visitor);
        buffer.flagB = visitor.modified;
        buffer.flagC = visitor.complete;
    }

    /**
     * Inserts the item into this manager, then into the template buffer one level deeper, carrying
     * flagA.
     */
    private void applyItemFlags(ChartItem item, int flags1, int flags2, boolean flagA)
    {
        this.propertyManager.insert(item, flags1, flags2);
        this.createTemplateBuffer().insert(this.propertyManager, item, flags1 + 1, 0, flagA);
    }

    /**
     * Writes only the template, and only when the property manager allows id 0 to be written.
     */
    private void writeProperties(IPersistWriter writer)
    {
        this.propertyManager.beginWrite(writer);
        int baseKey = (writer.getStyle() & 2) != 0 ? 1 : 0;
        if (this.propertyManager.shouldWrite(writer, 0))
        {
            writer.writeProperty("Template", this.template, Type.fromClass(VectorAreaValue.class));
        }
    }


    public void read(IPersistReader reader)
    {
        this.readProperties(reader);
    }

    public void write(IPersistWriter writer)
    {
        this.writeProperties(writer);
    }

    public void onLoad()
    {
        this.loadBuffer();
    }

    public void onSave()
    {
        this.saveBuffer();
    }

    /**
     * args.recursive becomes flagA for the visit; modified and complete come back from the batch
     * visitor.
     */
    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args)
    {
        PropertyState buffer = new PropertyState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        this.applyState(buffer);
        args.modified = buffer.flagB;
        args.complete = buffer.flagC;
    }

    public void loadData(ChartItem item, int flags1, int flags2, boolean flagA)
    {
        this.applyItemFlags(item, flags1, flags2, flagA);
    }

    @Override
    public String ToString()
    {
        return "Area";
    }

    /**
     * The template and its parsed form are shared with the source, while property manager state is
     * copied into this object's own manager.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
    {
        super._shallowCopyFrom((Area) object);
        this.templateData = ((Area) object).templateData;
        this.template = ((Area) object).template;
        this.propertyManager.copyFrom(((Area) object).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        this.resetPropertyManager();
    }

    /**
     * Replaces the manager with a new one that has no registered names, unlike the constructor.
     */
    public void resetPropertyManager()
    {
        this.propertyManager = new PropertyManager();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

    /**
     * Its one name is registered in the constructor; template access elsewhere always uses
     * property id 0.
     */
    private static String[] PROPERTY_NAMES = null;
    static {
        Area.PROPERTY_NAMES = new String[] { "Template" };
    }
}

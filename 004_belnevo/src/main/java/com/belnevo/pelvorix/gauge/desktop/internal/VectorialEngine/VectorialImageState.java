/*
 * Loads a vectorial image from an XML stream or from a package entry and keeps the parsed shapes,
 * brushes, document size, two bounding boxes and preferred element locations. Loading always goes
 * through readContent, which resets the collections, skips to the first element, reads size
 * attributes from the root, then optional metadata, and then walks the child elements, building a
 * shape or brush reader for each recognised element name while a stack tracks nested scopes. After
 * parsing, bounds are computed twice: once from the plain shape bounds and once widened by each
 * shape's own pen. createSnapshot packages per-shape bounds with the brushes and one of the two
 * boxes. State moves through an ObjectSerializer key by key, or through Java serialization in a
 * fixed field order, with a nested Version enum carrying the file version that serialize checks.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeType;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.GaugeInnerElement;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PreferredLocationState;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.RectangleFState;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.SizeFState;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialImageSnapshot;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialPathShape;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageTypeSerializer;
import com.belnevo.pelvorix.gauge.desktop.internal.XmlReaderOptions;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialTextShape;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeBoundsEntry;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialGroupShape;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialImageShape;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialShapeReader;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeStyleState;
import com.belnevo.pelvorix.gauge.desktop.internal.TypeNameMapper;
import com.belnevo.pelvorix.gauge.desktop.internal.ElementScope;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.SvgArchive;
import com.belnevo.sfxnet.internal.PackageReader;
import com.belnevo.sfxnet.internal.XmlParseException;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.TransformState;
import com.belnevo.sfxnet.internal.Convertible;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.StreamXmlReader;
import com.belnevo.sfxnet.internal.EntryStream;
import com.belnevo.sfxnet.internal.InputStreamSource;
import com.belnevo.sfxnet.internal.ImageVersionException;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.XmlReader;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.XmlNodeType;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ImageLoadException;
import com.belnevo.sfxnet.internal.EmptyImageException;

import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Holds the state built by loading, copied by copyFrom and persisted by serialize or Java
 * serialization; a new instance starts with empty shape and brush collections because the
 * constructor runs init.
 */
public class VectorialImageState extends Object implements Persistable, Copyable, Serializable {

    /**
     * Two file versions, 0 and 1; each constant owns an Underlying wrapper holding its integer,
     * and Underlying carries the operator-style helpers used when versions are compared.
     */
    private enum Version {
        NotSpecified(0),
        InitialVersion(1);

        /**
         * Mutable integer wrapper: the arithmetic, bitwise and comparison helpers return new
         * objects, while the assign overloads change their left argument in place.
         */
        public static class Underlying extends Enum {
            public static final int NotSpecified = 0;

            public static final int InitialVersion = 1;

            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int mValue) {
                this.mValue = mValue;
            }

            /**
             * Copies the integer out of the constant's wrapper through copyFrom, so the new object
             * does not share the enum constant's mutable wrapper.
             */
            public Underlying(Version value) {
                this.assignFrom(value.mUnderlyingValue);
            }

            @Override
            public Object copyFrom(Object other) {
                super.copyFrom(other);
                this.mValue = ((Underlying) other).mValue;
                return this;
            }

            public Underlying assignFrom(Underlying other) {
                return ((Underlying) this.copyFrom((Object) other));
            }

            public Underlying cloneUnderlying() {
                return (Underlying) this.memberwiseClone();
            }

            /**
             * Writes the right value into left, changing the caller's object, then returns a clone
             * rather than left itself.
             */
            public static Underlying assign(Underlying left, Underlying right) {
                left.mValue = right.mValue;
                return left.cloneUnderlying();
            }

            public static Underlying bitwiseAnd(Underlying left, Underlying right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying bitwiseOr(Underlying left, Underlying right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying and(Underlying left, Underlying right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying or(Underlying left, Underlying right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Underlying left, Underlying right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying add(Underlying left, Underlying right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying subtract(Underlying left, Underlying right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static Boolean equal(Underlying left, Underlying right) {
                return new Boolean(left.mValue == right.mValue);
            }

            public static Boolean notEqual(Underlying left, Underlying right) {
                return new Boolean(left.mValue != right.mValue);
            }

            public static Boolean lessOrEqual(Underlying left, Underlying right) {
                return new Boolean(left.mValue <= right.mValue);
            }

            public static Boolean greaterOrEqual(Underlying left, Underlying right) {
                return new Boolean(left.mValue >= right.mValue);
            }

            public static Boolean lessThan(Underlying left, Underlying right) {
                return new Boolean(left.mValue < right.mValue);
            }

            public static Boolean greaterThan(Underlying left, Underlying right) {
                return new Boolean(left.mValue > right.mValue);
            }

            /**
             * Returns the old value and changes the argument; with right at 1 the result holds 1
             * and right becomes 2.
             */
            public static Underlying postIncrement(Underlying right) {
                return new Underlying(right.mValue++);
            }

            public static Underlying preIncrement(Underlying right) {
                return new Underlying(++right.mValue);
            }

            public static Underlying postDecrement(Underlying right) {
                return new Underlying(right.mValue--);
            }

            public static Underlying preDecrement(Underlying right) {
                return new Underlying(--right.mValue);
            }

            public static Underlying assign(Underlying left, Int32 right) {
                left.mValue = right.mValue;
                return left.cloneUnderlying();
            }

            public static Underlying bitwiseAnd(Underlying left, Int32 right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying bitwiseOr(Underlying left, Int32 right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying and(Underlying left, Int32 right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying or(Underlying left, Int32 right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Underlying left, Int32 right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying add(Underlying left, Int32 right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying subtract(Underlying left, Int32 right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static Boolean equal(Underlying left, Int32 right) {
                return new Boolean(left.mValue == right.mValue);
            }

            public static Boolean notEqual(Underlying left, Int32 right) {
                return new Boolean(left.mValue != right.mValue);
            }

            public static Boolean lessOrEqual(Underlying left, Int32 right) {
                return new Boolean(left.mValue <= right.mValue);
            }

            public static Boolean greaterOrEqual(Underlying left, Int32 right) {
                return new Boolean(left.mValue >= right.mValue);
            }

            public static Boolean lessThan(Underlying left, Int32 right) {
                return new Boolean(left.mValue < right.mValue);
            }

            public static Boolean greaterThan(Underlying left, Int32 right) {
                return new Boolean(left.mValue > right.mValue);
            }

            /**
             * Changes the Int32 passed as left and returns its copy(), matching the Underlying
             * assign overloads.
             */
            public static Int32 assign(Int32 left, Underlying right) {
                left.mValue = right.mValue;
                return left.copy();
            }

            public static Int32 bitwiseAnd(Int32 left, Underlying right) {
                return new Int32(left.mValue & right.mValue);
            }

            public static Int32 bitwiseOr(Int32 left, Underlying right) {
                return new Int32(left.mValue | right.mValue);
            }

            public static Underlying and(Int32 left, Underlying right) {
                return new Underlying(left.mValue & right.mValue);
            }

            public static Underlying or(Int32 left, Underlying right) {
                return new Underlying(left.mValue | right.mValue);
            }

            public static Underlying xor(Int32 left, Underlying right) {
                return new Underlying(left.mValue ^ right.mValue);
            }

            public static Underlying add(Int32 left, Underlying right) {
                return new Underlying(left.mValue + right.mValue);
            }

            public static Underlying subtract(Int32 left, Underlying right) {
                return new Underlying(left.mValue - right.mValue);
            }

            public static Boolean equal(Int32 left, Underlying right) {
                return new Boolean(left.mValue == right.mValue);
            }

            public static Boolean notEqual(Int32 left, Underlying right) {
                return new Boolean(left.mValue != right.mValue);
            }

            public static Boolean lessOrEqual(Int32 left, Underlying right) {
                return new Boolean(left.mValue <= right.mValue);
            }

            public static Boolean greaterOrEqual(Int32 left, Underlying right) {
                return new Boolean(left.mValue >= right.mValue);
            }

            public static Boolean lessThan(Int32 left, Underlying right) {
                return new Boolean(left.mValue < right.mValue);
            }

            public static Boolean greaterThan(Int32 left, Underlying right) {
                return new Boolean(left.mValue > right.mValue);
            }

            public static Underlying fromInt32(Int32 value) {
                return new Underlying(value.mValue);
            }

            public static Int32 toInt32(Underlying value) {
                return new Int32(value.mValue);
            }

            public Underlying complement() {
                return new Underlying(~this.mValue);
            }

            public static Underlying complement(Underlying value) {
                return new Underlying(~value.mValue);
            }

            public boolean isTrue() {
                return false;
            }

            public static Underlying fromVersion(Version value) {
                return value.mUnderlyingValue;
            }

            /**
             * ORs the values of every member in the set; for the set of both members the result is
             * 0 | 1 = 1, and an empty set gives 0.
             */
            public static Underlying fromEnumSet(EnumSet<Version> value) {
                int sum = 0;
                for (Version number : value)
                    sum |= number.mUnderlyingValue.mValue;
                return new Underlying(sum);
            }

            /**
             * Linear search over the two constants; any value other than 0 or 1, such as 2, ends
             * in IllegalArgumentException.
             */
            public static Version toEnum(Underlying value) {
                for (Version item : Version.values())
                    if (item.mUnderlyingValue.mValue == value.mValue)
                        return item;
                throw new IllegalArgumentException();
            }

            /**
             * Walks the constants in their natural order and adds each whose bits are all present
             * in the remaining value. A member whose value is 0 passes the mask test for any
             * input, so for an input of 1 both NotSpecified and InitialVersion are returned, with
             * 0 left over.
             */
            public static EnumSet<Version> toEnumSet(Underlying value) {
                Version[] items = Version.values();
                Arrays.sort(items);

                EnumSet<Version> ret = EnumSet.noneOf(Version.class);
                int leftover = value.mValue;
                for (Version item : items)
                    if ((item.mUnderlyingValue.mValue & leftover) == item.mUnderlyingValue.mValue) {
                        leftover -= item.mUnderlyingValue.mValue;
                        ret.add(item);
                    }
                return ret;
            }

            public java.lang.Enum<?> toEnum() {
                return Version.Underlying.toEnum(this);
            }

            public EnumSet<?> toEnumSet() {
                return Version.Underlying.toEnumSet(this);
            }

            /**
             * Equality needs the exact Underlying class, so null or any other class, subclasses
             * included, compares unequal whatever its value.
             */
            protected Boolean valueEquals(Object obj) {
                if (obj == null)
                    return new Boolean(false);

                if (!obj.getClass().equals(Underlying.class))
                    return new Boolean(false);

                return new Boolean(this.mValue == ((Underlying) obj).mValue);
            }


            /**
             * Hash is the class hash plus the value, so equal values give equal hashes, in line
             * with valueEquals.
             */
            protected Int32 hashCodeValue() {
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WinForms_Gauge();
            }


            public com.belnevo.sfxnet.System.Enum toSystemEnum() {
                return this.cloneUnderlying();
            }


            public Convertible toLibraryValue() {
                return this.cloneUnderlying();
            }
        }

        public final Underlying mUnderlyingValue;

        Version(int value) {
            this.mUnderlyingValue = new Underlying(value);
        }

    }

    /**
     * Version 1, the InitialVersion value; serialize clones it before use, so the local copy it
     * mutates never alters this shared static.
     */
    private static final VectorialImageState.Version.Underlying currentVersion = new VectorialImageState.Version.Underlying(1);

    /**
     * Both collections are null only until init runs, which the constructor does, so later methods
     * use them without null checks.
     */
    private VectorialShapeStateCollection shapes = (VectorialShapeStateCollection) null;
    private VectorialBrushCollection brushes = (VectorialBrushCollection) null;
    private SizeCollection size = new SizeCollection();
    /**
     * Plain shape bounds, set by readContent; penBoundingBox is the same union with shapes that
     * own a pen measured including that pen.
     */
    private RectangleConverter boundingBox = new RectangleConverter();
    private RectangleConverter penBoundingBox = new RectangleConverter();
    private PreferredLocationState preferredLocation = (PreferredLocationState) null;

    private static final long serialVersionUID = 416446958L;

    /**
     * Creates the location state on first call, so serialize and readMetadata always get a
     * non-null object even after Java deserialization stored a null.
     */
    public PreferredLocationState getPreferredLocation() {
        if (PreferredLocationState.equal(this.preferredLocation, (PreferredLocationState) null).mValue)
            this.preferredLocation = new PreferredLocationState();
        return this.preferredLocation;
    }

    /** The document's size, from the SVG's width and height. */
    public SizeCollection getSize() {
        return this.size;
    }

    /**
     * Size part of the plain bounding box, not of the pen-widened one.
     */
    public SizeCollection getBoundingBoxSizes() {
        return this.boundingBox.getSize();
    }

    /**
     * Returns the location point of the plain bounding box.
     */
    public PointF getBoundingBoxRect() {
        return this.boundingBox.getLocation();
    }

    public VectorialImageState() {
        this.init();
    }


    /**
     * Clears any existing collections before replacing them. On the first call both are null and
     * dispose does nothing. Because copyFrom shares these collections between instances, clearing
     * here also empties them for any instance that copied from this one.
     */
    private void init() {
        this.dispose();

        this.shapes = new VectorialShapeStateCollection();
        this.brushes = new VectorialBrushCollection();
    }


    /**
     * Empties the collections but keeps the objects; each null check lets this run before init has
     * created them.
     */
    public void dispose() {
        if (VectorialShapeStateCollection.notEqual(this.shapes, (VectorialShapeStateCollection) null).mValue)
            this.shapes.Clear();
        if (VectorialBrushCollection.notEqual(this.brushes, (VectorialBrushCollection) null).mValue)
            this.brushes.Clear();
    }


    /**
     * Pairs each shape state with a fresh bounds object from createBounds, and passes the brush
     * collection with the copy of one box: the pen-widened box when the flag is true, the plain
     * box otherwise.
     */
    public VectorialImageSnapshot createSnapshot(Boolean bounds_includePen) {
        VectorialShapeCollection shapesCopy = new VectorialShapeCollection();
        try
        {
            Enumerator iter = ((Enumerable) this.shapes).getEnumerator();
            while (Boolean.equal(iter.moveNext(), new Boolean(true)).mValue) {
                IVectorialShapeState shapeState = (IVectorialShapeState) iter.getCurrent();
                shapesCopy.addShape(new ShapeBoundsEntry(shapeState, shapeState.createBounds()));
            }
        }
        catch (Throwable e)
        {
            throw e;
        }
        return new VectorialImageSnapshot(
                shapesCopy,
                this.brushes,
                (bounds_includePen.mValue ? this.penBoundingBox : this.boundingBox).copy()
        );
    }

    /**
     * Exchanges fields in a fixed order: ImageType, FileVersion, Shapes, Brushes, Size,
     * BoudingBox, PenBoudingBox, PrefLoc. The writer hands values back and they are assigned to
     * the fields, so reordering the steps or renaming a key (spelling included) breaks matching
     * with data already stored. The type and version checks run only when includePen is false.
     */
    public void serialize(Boolean includePen, ObjectSerializer writer) {
        // Full type name of this class, sent under the ImageType key; whatever the exchange hands
        // back is read from the property afterwards.
        String currentType = this.getNetType().getFullName();

        ObjectSerializer.ImageTypeProperty actualImageType = new ObjectSerializer.ImageTypeProperty(new String("ImageType"), currentType);
        writer.exchange(actualImageType).copy();
        String serializedType = actualImageType.value;
        // The stored name is mapped through TypeNameMapper before it is compared with the current
        // full type name.
        String hypoCurrentType = new TypeNameMapper().map(serializedType);

        if (Boolean.not(includePen).mValue) {
            if (String.notEqual(hypoCurrentType, this.getNetType().getFullName()).mValue)
                throw new ImageVersionException(String.format(
                        new String("The deserialization is done against a non-obfuscated version of the library when the serialization was done on a obfsucated version of the library (or vice-versa). CurrentType: {0} - SerializedType: {1}"),
                        new Object[]{
                            this.getNetType().getFullName(),
                            hypoCurrentType
                        }
                    ));
        }

        // Starts from a clone of the current version so that assignFrom below changes only this
        // local object.
        VectorialImageState.Version.Underlying fileVersion = VectorialImageState.currentVersion.cloneUnderlying();
        // The exchange gets the current version and NotSpecified (0) as its extra argument;
        // whatever comes back overwrites fileVersion, and a returned 0 fails the check below when
        // includePen is false.
        fileVersion.assignFrom((VectorialImageState.Version.Underlying) writer.exchange(new String("FileVersion"), fileVersion.cloneUnderlying(), VectorialImageState.Version.NotSpecified.mUnderlyingValue.cloneUnderlying()));
        if (Boolean.not(includePen).mValue)
            if (VectorialImageState.Version.Underlying.notEqual(fileVersion, VectorialImageState.currentVersion).mValue)
                throw new ImageVersionException(new String("Mismatch version in the serialization of the vectorial image."));

        // Shapes and brushes go through with Reuse and Collection ORed together as flags, passing
        // the existing collection objects.
        writer.exchange(new String("Shapes"), this.shapes, (String) null, ObjFlags.Underlying.or(ObjFlags.Reuse.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue).cloneUnderlying());
        writer.exchange(new String("Brushes"), this.brushes, (String) null, ObjFlags.Underlying.or(ObjFlags.Reuse.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue).cloneUnderlying());

        // Size and both rectangles follow one pattern: wrap the field in an args object, let the
        // static helper exchange it, then assign the args' result back into the field.
        SizeFState.SizeArgs sizeArgs = new SizeFState.SizeArgs(includePen, writer, this.size, new String("Size"));
        SizeFState.serializeSize(sizeArgs);
        this.size.assign(sizeArgs.size);

        RectangleFState.RectangleArgs boundingBoxF = new RectangleFState.RectangleArgs(includePen, writer, this.boundingBox, new String("BoudingBox"));
        RectangleFState.serializeRect(boundingBoxF);
        this.boundingBox.assign(boundingBoxF.rect);

        RectangleFState.RectangleArgs penBoundingBoxF = new RectangleFState.RectangleArgs(includePen, writer, this.penBoundingBox, new String("PenBoudingBox"));
        RectangleFState.serializeRect(penBoundingBoxF);
        this.penBoundingBox.assign(penBoundingBoxF.rect);

        // Sent through getPreferredLocation so the exchange always gets a non-null object, created
        // on demand.
        writer.exchange(new String("PrefLoc"), this.getPreferredLocation(), (String) null, ObjFlags.Reuse.mUnderlyingValue.cloneUnderlying());

    }

    /**
     * The reader is closed in finally even when readContent throws; the null check covers a
     * failing constructor, when no reader exists.
     */
    public void load(InputStreamSource stream) {
        StreamXmlReader reader = (StreamXmlReader) null;
        try {
            reader = new StreamXmlReader(stream);
            reader.setSettings(new XmlReaderOptions());
            this.readContent(reader);
        } finally {
            if (StreamXmlReader.notEqual(reader, (StreamXmlReader) null).mValue)
                reader.close();
        }
    }

    /**
     * Reads the first entry returned for the svg name, index 0, and closes the archive in finally
     * whatever readContent does.
     */
    public void loadSvg(PackageReader package_) {
        SvgArchive writer = (SvgArchive) null;
        try {
            EntryStream entry = package_.getEntries(new String("svg")).get(new Int32(0));

            writer = new SvgArchive(entry);
            this.readContent(writer);
        } finally {
            if (SvgArchive.notEqual(writer, (SvgArchive) null).mValue)
                writer.close();
        }
    }


    /**
     * Starts from fresh collections through init, so a reload discards earlier shapes and brushes;
     * size, boxes and preferred locations are only changed by the steps below.
     */
    private void readContent(XmlReader reader) {
        this.init();
        try {
            Stack stack = new Stack();
            ElementScope scope = new ElementScope();

            // Skips prolog and other non-element nodes until the reader stands on the first
            // element.
            while (!XmlNodeType.Underlying.equal(reader.moveToContent(), XmlNodeType.Element.mUnderlyingValue).mValue)
                reader.read();

            // Only a root element with this name is parsed; any other root leaves the shape
            // collection empty, which the count check below rejects.
            if (String.equal(reader.getLocalName(), new String("svg")).mValue) {
                this.readSize(reader);
                // Moves past the root start tag and onto its first content node, which
                // readMetadata then inspects.
                reader.read();

                reader.moveToContent();

                this.readMetadata(reader);
                readElements(reader, scope, stack);
            }

            // Rejects an image whose elements produced no non-empty shape state, before any bounds
            // are computed.
            if (Int32.equal(this.shapes.getCount(), new Int32(0)).mValue)
                throw new EmptyImageException(new String("The image does not contain any svg layer."));

            // Bounds are computed only after all shapes are read: first the plain union, then the
            // union with pen widths counted.
            this.boundingBox.assign(computeBounds(new Boolean(false), this.shapes));
            this.penBoundingBox.assign(computeBounds(new Boolean(true), this.shapes));
        } catch (XmlParseException ex) {
            this.shapes.Clear();
            this.brushes.Clear();
            throw new ImageLoadException(new String("Error when loading the image."), ex);
        }
    }

    /**
     * With no attributes on the root it returns at once and leaves size as it was. Otherwise size
     * is first set to Empty, so an attribute that is absent keeps Empty's value for that
     * dimension.
     */
    private void readSize(XmlReader reader) {
        if (Boolean.not(reader.moveToFirstAttribute()).mValue)
            return;

        this.size.assign(SizeCollection.Empty);

        while (true) {
            String name = reader.getLocalName();
            // Attribute local names are matched by their hash code; one case parses width and the
            // other parses height with Single.parse, and unmatched attributes are ignored.
            switch (name.hashCode()) {
                case 113126854:
                    this.size.setWidth(Single.parse(reader.getValue()));
                    break;
                case -1221029593:
                    this.size.setHeight(Single.parse(reader.getValue()));
                    break;
            }

            // Stops after the last attribute, leaving the reader on it; the read() in readContent
            // then moves to the next node.
            if (Boolean.not(reader.moveToNextAttribute()).mValue)
                break;
        }
    }

    /**
     * Metadata is optional and must be the first content node after the root start; any other name
     * returns with the reader untouched.
     */
    private void readMetadata(XmlReader reader) {
        if (String.notEqual(reader.getLocalName(), new String("metadata")).mValue)
            return;

        Boolean metadataClosed = new Boolean(false);
        // Entries are appended to the existing location list, and readContent does not reset it,
        // so loading again adds to earlier entries.
        List preferredLocations = this.getPreferredLocation().getLocations();

        while (Boolean.not(metadataClosed).mValue) {
            reader.read();

            String currentName = reader.getLocalName();
            // Node names are matched by hash code: one case ends the loop, and another reads a
            // preferred-location entry from its target, elementID and value attributes.
            switch (currentName.hashCode()) {
                case -450004177:
                    metadataClosed = new Boolean(true);
                    break;
                case -1413299531:
                    String strGaugeType = reader.getAttribute(new String("target"));
                    GaugeType.Underlying gaugeType = getGaugeType(strGaugeType).cloneUnderlying();

                    String strElementID = reader.getAttribute(new String("elementID"));
                    GaugeInnerElement.Underlying elementID = getElementId(strElementID).cloneUnderlying();

                    String strValue = reader.getAttribute(new String("value"));
                    // The value is split on commas and the first two parts become x and y, so
                    // 12.5,40 gives the point (12.5, 40); fewer than two parts makes the array
                    // index throw.
                    String[] valueCoordsStr = strValue.split(new Char[]{new Char(',')});
                    PointF value = new PointF(Single.parse(valueCoordsStr[0]).copy(), Single.parse(valueCoordsStr[1]).copy());

                    preferredLocations.Add(new PreferredLocationMetaDatum(elementID.cloneUnderlying(), value.copy(), gaugeType.cloneUnderlying()));
                    break;
            }
        }

        // Steps past the closing node and onto the next content node, where readElements begins.
        reader.read();
        reader.moveToContent();
    }

    /**
     * Turns an attribute string into an element id through Enum.parse on the Underlying type,
     * passing true as the flag argument.
     */
    private GaugeInnerElement.Underlying getElementId(String str) {
        return ((GaugeInnerElement.Underlying) Enum.parse(Type.fromClass(GaugeInnerElement.Underlying.class), str, new Boolean(true)));
    }

    /**
     * Same parse as getElementId but for the gauge type, and public and static so it needs no
     * instance.
     */
    public static GaugeType.Underlying getGaugeType(String str) {
        return (GaugeType.Underlying) Enum.parse(Type.fromClass(GaugeType.Underlying.class), str, new Boolean(true));
    }

    /**
     * Builds one bounds object per shape, measures it, adds the rectangle to an accumulator as its
     * own closed figure, and returns the accumulator's overall bounds. The short-circuit && means
     * the cast to ShapeStyleState inside the flag test runs only on the pen pass.
     */
    private static RectangleConverter computeBounds(Boolean computeForPen, VectorialShapeStateCollection shapes) {
        BoundsAccumulator acc = new BoundsAccumulator();
        try
        {
            Enumerator iter = ((Enumerable) shapes).getEnumerator();
            while (Boolean.equal(iter.moveNext(), new Boolean(true)).mValue) {
                IVectorialShapeState iShape = (IVectorialShapeState) iter.getCurrent();

                BoundsAccumulator transform = iShape.createBounds();

                RectangleConverter crtBounds = new RectangleConverter();
                // Pen widening applies only to shapes whose flags include OwnPen; every other
                // shape, and every shape on the plain pass, uses plain bounds.
                if (computeForPen.mValue
                        && VectorialShapeFlags.Underlying.notEqual(VectorialShapeFlags.Underlying.and(((ShapeStyleState) iShape).getFlags(), VectorialShapeFlags.OwnPen.mUnderlyingValue), new VectorialShapeFlags.Underlying(0)).mValue) {
                    // Builds a Pen from the shape's pen color and thickness and measures with a
                    // freshly reset transform; both are disposed once the rectangle is taken.
                    Pen penGraphics = new Pen(((ShapeStyleState) iShape).getPen().getColor().copy(), ((ShapeStyleState) iShape).getPen().getThickness().copy());
                    TransformState penTransform = new TransformState();
                    penTransform.reset();

                    crtBounds.assign(transform.getBounds(penTransform, penGraphics));

                    penTransform.dispose();
                    penGraphics.dispose();
                } else {
                    crtBounds.assign(transform.getBounds());
                }
                acc.addRectangle(crtBounds.copy());

                acc.closeFigure();

                // Each shape's bounds object is disposed once its rectangle has been added.
                transform.dispose();
            }
        }
        catch (Throwable e)
        {
            throw e;
        }

        // The result is read before the accumulator is disposed.
        RectangleConverter totalBounds = acc.getBounds().copy();

        acc.dispose();
        return totalBounds;
    }

    /**
     * Reads sibling elements at the starting depth and their content, ending once the reader rises
     * above that depth. currentScope is reassigned locally as groups open and close, and the stack
     * holds the parent scopes.
     */
    private void readElements(XmlReader reader, ElementScope currentScope, Stack parentScopeStack) {
        Int32 elementDepth = reader.getDepth().copy();

        do {
            VectorialShapeReader shapeReader = null;
            VectorialBrush brushReader = null;

            String localName = reader.getLocalName();
            // Local names are matched by hash code: some cases create a shape reader, two create a
            // brush reader, one only steps into the element with read() so its children are
            // visited, one handles scope nesting, and any other element is skipped with its
            // subtree.
            switch (localName.hashCode())
            {
                case -1360216880:
                    shapeReader = new VectorialPathShape();
                    break;
                case -916589195:
                    brushReader = new VectorialLinearBrush();
                    break;
                case -889473228:
                    reader.read();
                    break;
                case -397519558:
                    shapeReader = new VectorialGroupShape();
                    break;
                case 3433509:
                    shapeReader = new VectorialTextShape();
                    break;
                case 3496420:
                    shapeReader = new VectorialImageShape();
                    break;
                case 763377263:
                    brushReader = new VectorialRadialBrush();
                    break;
                case 103:
                    // A group start pushes a new scope, its end restores the parent one
                    if (XmlNodeType.Underlying.equal(reader.getNodeType(), XmlNodeType.Element.mUnderlyingValue).mValue) {
                        parentScopeStack.push(currentScope);
                        currentScope = new ElementScope(currentScope, reader);
                    } else {
                        currentScope = (ElementScope) parentScopeStack.pop();
                    }
                    // In both scope branches read() moves past the tag, so the scope node is
                    // consumed before the depth test.
                    reader.read();
                    break;
                default:
                    reader.skip();
            }

            // A shape reader parses with the current scope; its state is kept only if not empty,
            // and read() then moves past the element.
            if (VectorialShapeReader.notEqual(shapeReader, (VectorialShapeReader) null).mValue) {
                shapeReader.read(reader, currentScope);
                if (Boolean.not(shapeReader.getShapeState().isEmpty()).mValue) {
                    shapes.addState(shapeReader.getShapeState());
                }
                reader.read();
            }

            // Every parsed brush is added, empty or not, and no extra read() follows its parse.
            if (VectorialBrush.notEqual(brushReader, (VectorialBrush) null).mValue) {
                brushReader.parseContent(reader, currentScope);
                brushes.Add(brushReader);
            }

            // Lands on the next content node so the depth test compares against a real element or
            // end tag.
            reader.moveToContent();
        } while (!Int32.lessThan(reader.getDepth(), elementDepth).mValue);
    }


    /**
     * Shares the shape and brush collections and the preferred-location object with the source
     * instead of copying them, while size and both boxes are assigned into this object's own
     * instances.
     */
    @Override
    public Object copyFrom(Object other) {
        super.copyFrom(((Object) other));

        VectorialImageState src = (VectorialImageState) other;
        this.shapes = src.shapes;
        this.brushes = src.brushes;
        this.size.assign(src.size);
        this.boundingBox.assign(src.boundingBox);
        this.penBoundingBox.assign(src.penBoundingBox);
        this.preferredLocation = src.preferredLocation;

        return this;
    }


    /**
     * Resets the base fields first, then replaces size and both boxes through reset.
     */
    public void resetState() {
        super.resetFields();
        this.reset();
    }


    /**
     * Replaces size and both boxes with new objects; shapes, brushes and preferred locations stay
     * as they are.
     */
    public void reset() {
        this.size = new SizeCollection();
        this.boundingBox = new RectangleConverter();
        this.penBoundingBox = new RectangleConverter();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * One version byte followed by six objects; readObject must read them in this same order.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.write(1); // Version

        out.writeObject(this.shapes);
        out.writeObject(this.brushes);
        out.writeObject(this.size);
        out.writeObject(this.boundingBox);
        out.writeObject(this.penBoundingBox);
        out.writeObject(this.preferredLocation);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        // The leading version byte is read and its value ignored.
        in.readByte();

        // reset runs first, and every field is then overwritten from the stream; preferredLocation
        // may come back null, which getPreferredLocation replaces on first use.
        this.reset();
        this.shapes = (VectorialShapeStateCollection) in.readObject();
        this.brushes = (VectorialBrushCollection) in.readObject();
        this.size = (SizeCollection) in.readObject();
        this.boundingBox = (RectangleConverter) in.readObject();
        this.penBoundingBox = (RectangleConverter) in.readObject();
        this.preferredLocation = (PreferredLocationState) in.readObject();
    }
}

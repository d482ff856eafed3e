/*
 * Implements a polygon or polyline annotation whose corners live in a Point array that can hold
 * more slots than the live vertex count. Drawing a new shape starts in getHitDistance, which
 * appends vertices. Vertex handles found by hitTestHandles are then moved in applyAnchoredResize,
 * which starts from the position saved in lastPoint and recomputes the bounds. Flip, offset and
 * scale calls change the vertices in place, and scaleBy keeps a copy that revertBounds can
 * restore. A PropertyManager records the Vertices and Closed properties, which readProperties and
 * writeProperties move through the persist reader and writer.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;

public final class AnnotationPolygon extends AnnotationBase implements IPropertyManagerContainer {      
	
	/**
	 * Side length in pixels of the square handle drawn and hit-tested at each vertex; setVertex
	 * also uses it as the step by which the array grows.
	 */
	private static final int HANDLE_SIZE = 4;
    /**
     * Number of slots in vertices, which can be more than numVertex after setVertex grows the
     * array in steps.
     */
    private int vertexCapacity = 0;
    private boolean closed = false;
    /**
     * True while vertices are still being added, which makes paint draw an open polyline and hides
     * the vertex handles.
     */
    private boolean appending = false;
    /**
     * Index of the vertex that applyAnchoredResize moves, or -1 when none is selected.
     */
    private int selectedVertex = 0;
    /**
     * Base position for a drag, taken from the picked vertex or the last hit point and copied back
     * into the vertex before each offset.
     */
    private Point lastPoint = new Point();
    private boolean dragging = false;
    /**
     * Live vertex count; only the entries below this index are read by painting, bounds and
     * transforms.
     */
    private int numVertex = 0;
    private Point[] vertices = null;
    /**
     * Copy of the vertices taken by scaleBy so that revertBounds can restore them.
     */
    private Point[] savedVertices = null;

    private PropertyManager properties = new PropertyManager();
    
	public AnnotationPolygon(Point[] vertices) {
    	this();
    	this.setVertices(vertices);
    }
    
    /**
     * Index constants into propertyNames and into the PropertyManager slots, so the same index
     * names the same property in both places.
     */
    static final class PolygonProperties extends com.belnevo.sfxnet.System.Object {
    	private PolygonProperties() {}
    	public static final int verticesIndex = 0;
    	public static final int Closed = verticesIndex + 1;

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Annotation_8();
        }
    }

    private static String[] propertyNames = null;
    
    static {
    	propertyNames = new String[1 + 1];
    	propertyNames[PolygonProperties.verticesIndex] = "Vertices";
    	propertyNames[PolygonProperties.Closed] = "Closed";
    }

    /**
     * Starts with no vertices, no selected vertex and closed set to true, after giving the
     * property manager the two property names.
     */
    public AnnotationPolygon() {
    	String[] names = propertyNames;
    	int[] suppressRunTimeValues = new int[1];
        properties.initialize(names, suppressRunTimeValues);
        this.selectedVertex = -1;
        
        this.numVertex = 0;
        this.vertices = null;
        this.vertexCapacity = 0;
        
        this.closed = true;
    }

    @Override
    protected String getTypeLabel() {
        return "AnnotationPolygon";
    }
    
    public boolean isClosed() {
        return this.closed;
    }

    public void setClosed(boolean value) {
        // The property manager stores the value and hands back the one kept in the field.
        this.closed = (Boolean) properties.setProperty(Boolean.valueOf(value), PolygonProperties.Closed);
    }
    
    public int getNumVertex() {
        return this.numVertex;
    }

    public Point[] getVertices() {
        return this.vertices;
    }

    /**
     * Copies the given points into a new exactly sized array, so the vertex count and capacity
     * both equal value.length, then recomputes the bounds.
     */
    public void setVertices(Point[] value) {
        vertices = (Point[])properties.setProperty(Point.createArray(value.length), PolygonProperties.verticesIndex);
        Array.fromArray(value).copyTo(Array.fromArray(vertices), 0);
        this.numVertex = vertices.length;
        this.vertexCapacity = numVertex;
        this.updateGeometry();   
    }

    @Override
    public int getHitDistance(int x, int y) {
		lastPoint.setX(x);
		lastPoint.setY(y);

		setVertex(numVertex, x, y);
		if (numVertex == 1)
			setVertex(numVertex, x, y);
		selectedVertex = numVertex - 1;
		updateGeometry();

        return 32768;
    }

    private void resetAppending(IPersistReader pReader) {
    	appending = false;
    }

    /**
     * Needs at least one vertex, because it starts from vertices[0]; for example (3,7), (9,2) and
     * (5,5) give left 3, top 2, right 9, bottom 7.
     */
    private void calculateBounds() {
        int minX = vertices[0].getX();
        int maxX = vertices[0].getX();
        int minY = vertices[0].getY();
        int maxY = vertices[0].getY();

        for (int i = 1; i < this.numVertex; i++) {
            minX = MathHelper.min(minX, vertices[i].getX());
            maxX = MathHelper.max(maxX, vertices[i].getX());
            minY = MathHelper.min(minY, vertices[i].getY());
            maxY = MathHelper.max(maxY, vertices[i].getY());
        }

        objectBounds.setTo(Rectangle.fromLTRB(minX, minY, maxX, maxY));
    }

    @Override
    public void flipAround(boolean vertically, int position) {
        super.flipAround(vertically, position);
        // Without a position, each vertex is mirrored about the middle of the current bounds,
        // rounded up: left 0 and right 5 give 3; a non-negative position is used as the axis on
        // both X and Y.
        Point flipPos = (Point.Empty.clone());
    	if (position < 0) {
            Rectangle bounds = (objectBounds.toRectangle());
            flipPos.setX((bounds.getLeft() + bounds.getRight() + 1) / 2);
            flipPos.setY((bounds.getTop() + bounds.getBottom() + 1) / 2);
        }
        else {
            flipPos.setY(position);
            flipPos.setX(position);
        }

        for (int i = 0; i < this.numVertex; i++) {
            // A vertical flip mirrors only Y: with the axis at 10, y 14 becomes 6 and y 6 becomes
            // 14.
            if (vertically) vertices[i].setY(flipPos.getY() - (vertices[i].getY() - flipPos.getY()));
            else vertices[i].setX(flipPos.getX() - (vertices[i].getX() - flipPos.getX()));
        }
    }

    private PropertyManager.PropertyState createPersistState() {
    	return null;
    }
    
    @Override
    protected void paint(IGraphicsEx g, Brush fill, Pen stroke, boolean dragging, Rectangle bounds) {
    	Color.Empty.copyColor();
        
        // Draws nothing with fewer than two vertices; an open polyline is drawn while appending,
        // when the shape is not closed or when it has only two points, otherwise a filled polygon.
        if (this.numVertex > 1) {
          if (this.appending || !this.closed || this.numVertex <= 2) {
        	  for (int i = 0, l = this.numVertex - 1; i < l; i++) {
        		  g.drawLine(stroke, this.vertices[i].getX(), this.vertices[i].getY(), this.vertices[i + 1].getX(), this.vertices[i + 1].getY());
        	  }	
          }
          else {
        	  g.drawPolygon(fill, stroke, this.vertices);
          }
        }
    }

    @Override
    public int hitTestHandles(Point pt) {
    	int hit = 0;
        // Handles are live only when the shape is visible, highlighted, has flag bit 0 set, and is
        // neither being appended nor dragged.
        if (this.visible && this.highlighted && (this.flags & 1) == 1 && !this.appending && !this.dragging) {
            for (int i = 0; i < this.numVertex; i++) {
				// The handle square is centered on the vertex: a vertex at (10,10) gives a 4 by 4
				// square from (8,8); the first vertex that matches wins.
				if (new Rectangle(vertices[i].getX() - HANDLE_SIZE / 2, vertices[i].getY() - HANDLE_SIZE / 2, HANDLE_SIZE, HANDLE_SIZE).contains(pt.clone())) {
                    this.selectedVertex = i;
                    // Saving the vertex position here lets applyAnchoredResize add the drag
                    // offsets to this start point.
                    this.lastPoint.copyPoint(vertices[i]);
                    hit = 2630;
                    break;
                }
            }
        }
        return hit;
    }

    @Override
    protected void readProperties(IPersistReader pReader) {
        super.readProperties(pReader);
        properties.beginRead(pReader);
        // Style bit 0 clear means any property missing from the input is reset: Vertices becomes
        // null with zero count and capacity, and Closed goes back to true.
        boolean forceDefaultValues = (pReader.getStyle() & 2) != 0;
        boolean forceReset = (pReader.getStyle() & 1) == 0;
        boolean found;

        found = false;
        if (properties.canRead(pReader, AnnotationPolygon.PolygonProperties.verticesIndex)) {
            IPersistReader.ArrayArgs p = new IPersistReader.ArrayArgs("Vertices", null, Type.fromClass(Point[].class), null, found);
            Array val = pReader.readArray(p);
            found = p.found;
            Point[] _val = (Point[])Array.unwrap(val);
            if (found) {
                setVertices(_val);
            }
        }
        if (forceReset && !found) {
            this.vertices = (Point[])properties.resetProperty(PolygonProperties.verticesIndex, null);
            this.numVertex = 0;
            this.vertexCapacity = 0;
        }
        found = false;
        if (properties.canRead(pReader, AnnotationPolygon.PolygonProperties.Closed)) {
            IPersistReader.BooleanArgs p = new IPersistReader.BooleanArgs("Closed", (boolean)false);
            found = pReader.readBoolean(p);
            boolean val = p.value;
            if (found) {
                this.closed = (Boolean) properties.setProperty(Boolean.valueOf(val), PolygonProperties.Closed);
            }
        }
        if (forceReset && !found) {
            initClosed();
        }
        // A loaded polygon is always treated as finished, so it is not left in append mode.
        resetAppending(pReader);
    }

    @Override
    protected void loadState() {
        super.loadState();
        properties.loadState();
    }

    @Override
    public void offsetBounds(int dx, int dy, boolean dirtyAreaAdded, boolean raiseResizeEvent) {
        Rectangle bounds = (objectBounds.toRectangle());
        Rectangle defBounds = (defaultBounds.toRectangle());
		
		// The shift applied is dx minus how far the bounds have already moved from the default
		// bounds: if the left edge is already 5 right of default and dx is 8, each vertex moves 3.
		int defBoundsDeltaX = bounds.getLeft() - defBounds.getLeft();
    	int defBoundsDeltaY = bounds.getTop() - defBounds.getTop();

        if (this.vertices != null) {
            for (int i = 0; i < this.numVertex; i++) {
            	vertices[i].setX(vertices[i].getX() + (dx - defBoundsDeltaX));
                vertices[i].setY(vertices[i].getY() + (dy - defBoundsDeltaY));
            }
        }

        super.offsetBounds(dx, dy, dirtyAreaAdded, raiseResizeEvent);
    }
        
    @Override
    public void paintFrame(IGraphicsEx g) {
        // Draws each edge in black, then the closing edge back to vertex 0 only for a closed,
        // finished shape with more than two vertices.
        int l = this.numVertex - 1;
        int i = 0;
		Point p1 = null;
		Point p2 = null;

        while (i < l) {
            p1 = vertices[i].clone();
            p2 = vertices[i+1].clone();
            g.drawLine(GraphicsPens.black(), p1.getX(), p1.getY(), p2.getX(), p2.getY());
            i++;
        }

        if (this.closed && this.numVertex > 2 && !this.appending) {
            p1 = vertices[l].clone();
            p2 = vertices[0].clone();
			g.drawLine(GraphicsPens.black(), p1.getX(), p1.getY(), p2.getX(), p2.getY());
        }

        super.invalidateArea();
    }
    
    @Override
    protected void saveState() {
        super.saveState();
        properties.saveState();
    }

    @Override
    public void applyAnchoredResize(int newPointX, int newPointY, boolean interactive, int anchor, boolean raiseResizeEvent) {
        // With no vertices yet, the shape goes into append mode.
        if (this.numVertex == 0) this.appending = true;
        if (this.selectedVertex >= 0) {
        	this.dragging = !interactive;
			
			// Each call starts from the saved start point, so the offsets are totals from the drag
			// start rather than steps added on top of each other.
			vertices[this.selectedVertex].copyPoint(lastPoint);

            // Either of the two anchor bit patterns in each pair gives the same shift, so each
            // axis is moved at most once.
            if ((anchor & 0x140) == 0x140)
            	vertices[this.selectedVertex].setY(vertices[this.selectedVertex].getY() + newPointY);
            else if ((anchor & 0x240) == 0x240)
            	vertices[this.selectedVertex].setY(vertices[this.selectedVertex].getY() + newPointY);

            if ((anchor & 0x440) == 0x440)
            	vertices[this.selectedVertex].setX(vertices[this.selectedVertex].getX() + newPointX);
            else if ((anchor & 0x840) == 0x840)
            	vertices[this.selectedVertex].setX(vertices[this.selectedVertex].getX() + newPointX);

            if (interactive) {
                // A finished interactive drag ends append mode by dropping the last vertex and
                // trimming the array to the remaining count.
                if (this.appending) {
                    this.appending = false;
                    numVertex--;
                    this.vertexCapacity = this.numVertex;
                    Point[] rVal = Point.createArray(vertexCapacity);
                    Array.copyElements(Array.fromArray(vertices), 0, Array.fromArray(rVal), 0, numVertex);
                    this.vertices = rVal;
                }

                this.calculateBounds();
                updateLayout(raiseResizeEvent);
            }
        }
    }

    @Override
    protected void handleCommand(AnnotationBase.PersistFrame frame) {
        // This class's properties are visited at the frame's level, the base class at the next
        // level, and the changed and removed flags from both are combined.
        properties.visit(frame.item, frame.level, frame.index);
		AnnotationBase.PersistFrame f2 = new AnnotationBase.PersistFrame(frame.item, frame.level + 1,  0, frame.hasValue, frame.changed, frame.removed);
        super.handleCommand(f2);
    	frame.changed = f2.changed;
    	frame.removed = f2.removed;
        frame.changed = properties.isChanged() || frame.changed;
        frame.removed = properties.isRemoved() || frame.removed;
    }

    @Override
    public void revertBounds() {
        // Restores the array saved by scaleBy if there is one; otherwise moves the vertices back
        // by the gap between the previous and normalized bounds. Either way the saved copy is then
        // dropped.
        if (this.savedVertices != null) {
            super.revertBounds();
            this.vertices = this.savedVertices;
        }
        else {
            Rectangle prev = (previousBounds.toRectangle());
            Rectangle norm = (boundsNormalized.toRectangle());
            offsetBounds(prev.getX() - norm.getX(), prev.getY() - norm.getY(), true, false);
        }
        this.savedVertices = null;
    }

    @Override
    protected void saveItem(ChartItem output, int level, int index, boolean useIndex) {
        // Writes this class's properties at the given level and the base class one level deeper at
        // index 0, the same layout handleCommand reads.
        properties.insert(output, level, index);
        super.saveItem(output, level + 1, 0, useIndex);
    }

    @Override
    public void flipAroundPoint(boolean vertically, Point flipPoint) {
        // An empty point is replaced by the rounded-up center of the bounds; this changes the
        // caller's Point object.
        if (flipPoint.isEmpty()) {
            Rectangle bounds = (objectBounds.toRectangle());
            flipPoint.setX((bounds.getLeft() + bounds.getRight() + 1) / 2);
            flipPoint.setY((bounds.getTop() + bounds.getBottom() + 1) / 2);
        }

        for (int i = 0; i < this.numVertex; i++) {
            Point flipPos = vertices[i].clone();

            // Each offset from the center is turned a quarter turn, and the flag sets the
            // direction: around (0,0), vertex (2,1) becomes (-1,2) when vertically is true and
            // (1,-2) when it is false.
            vertices[i].setX(flipPoint.getX() + (vertically ? -(flipPos.getY() - flipPoint.getY()) : flipPos.getY() - flipPoint.getY()));
            vertices[i].setY(flipPoint.getY() - (vertically ? -(flipPos.getX() - flipPoint.getX()) : flipPos.getX() - flipPoint.getX()));
        }

        super.updateBounds();
    }

    public void updateGeometry() {
        calculateBounds();
        super.updateBounds();
    }

    @Override
    protected void writeProperties(IPersistWriter pWriter) {
        super.writeProperties(pWriter);
        properties.beginWrite(pWriter);
        boolean forceDefaultValues = (pWriter.getStyle() & 2) != 0;
        // The array can have more slots than live vertices, so it is trimmed before writing: with
        // capacity 8 and 5 vertices, only the first 5 are written.
        Point[] written = getVertices();
        if (written != null && written.length != this.numVertex) {
            written = Point.createArray(this.numVertex);
            Array.copyElements(Array.fromArray(getVertices()), 0, Array.fromArray(written), 0, this.numVertex);
        }
        // Vertices are written without a canWrite check, unlike Closed.
        pWriter.writeArray("Vertices", Array.fromArray(written), Type.fromClass(Point[].class), null);
        if (properties.canWrite(pWriter, PolygonProperties.Closed)) {
            pWriter.writeBoolean("Closed", closed);
        }
    }

    @Override
    public boolean scaleBy(Point scaleFactor, Point center) {
        Rectangle bounds = (objectBounds.toRectangle());
        boolean scaled = super.scaleBy(scaleFactor.clone(), center.clone());

		if (vertices != null) {
            if (scaled) {
                // The saved copy lets revertBounds undo the scaling.
                this.savedVertices = Point.createArray(vertices.length);
                Array.fromArray(vertices).copyTo(Array.fromArray(savedVertices), 0);

                for (int i = 0; i < this.numVertex; i++) {
                	// Each coordinate is multiplied by the factor and then divided, in integers,
                	// by the matching component of center: x 10 with factor 3 and center 2 gives
                	// 15.
                	vertices[i].setX(vertices[i].getX() * scaleFactor.getX() / center.getX());
                	vertices[i].setY(vertices[i].getY() * scaleFactor.getY() / center.getY());
                }
            }
            else if (super.hasAttachInfo()) {
                for (int i = 0; i < this.numVertex; i++) {
                	vertices[i].setX(vertices[i].getX() - bounds.getX() + objectBounds.getX());
                	vertices[i].setY(vertices[i].getY() - bounds.getY() + objectBounds.getY());
                }
            }
        }

        return scaled;
    }

    /**
     * Resets Closed to its default of true through the property manager.
     */
    public void initClosed() {
    	this.closed = (Boolean) properties.resetProperty(PolygonProperties.Closed, Boolean.valueOf(true));
    }

    /**
     * Writing at or past the count grows the count to index+1. The capacity is rounded up to a
     * multiple of 4, so a fifth vertex gives 8 slots, and the old slots are copied into the new
     * array.
     */
    public void setVertex(int index, int x, int y) {
        if (index >= this.numVertex) {
            this.numVertex = index + 1;
            if (this.numVertex > this.vertexCapacity) {
            	int oldCapacity = this.vertexCapacity;
                this.vertexCapacity = ((this.numVertex + HANDLE_SIZE - 1) / HANDLE_SIZE) * HANDLE_SIZE;

                if (this.vertices != null) {
                	Point[] newArray = Point.createArray(this.vertexCapacity);
                	Array.copyElements(Array.fromArray(vertices), 0, Array.fromArray(newArray), 0, oldCapacity);
                	this.vertices = newArray;
                }
                else this.vertices = Point.createArray(this.vertexCapacity);
            }
        }

        if (this.vertices != null) {
            this.vertices[index].setX(x);
            this.vertices[index].setY(y);
        }
    }

    private boolean isClosedSet() {
        return properties.isSet(PolygonProperties.Closed);
    }

    @Override
    public void paintNormalized(IGraphicsEx g) {
        // Handles are drawn only once the shape is finished, matching the rule in hitTestHandles.
        if (!this.appending) {
            for (int i = 0; i < this.numVertex; i++) {
                Rectangle r = new Rectangle(this.vertices[i].getX() - HANDLE_SIZE / 2, this.vertices[i].getY() - HANDLE_SIZE / 2, HANDLE_SIZE, HANDLE_SIZE);
                g.drawRectangle(StockBrushes.black(), null, r.toRectangle());
            }
        }
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Annotation_8();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        // The vertex arrays are shared with the source by reference, while lastPoint's coordinates
        // are copied into this object's own point.
        super._shallowCopyFrom((AnnotationPolygon)source);
        this.vertexCapacity = ((AnnotationPolygon)source).vertexCapacity;
        this.closed = ((AnnotationPolygon)source).closed;
        this.appending = ((AnnotationPolygon)source).appending;
        this.selectedVertex = ((AnnotationPolygon)source).selectedVertex;
        this.lastPoint.copyPoint(((AnnotationPolygon)source).lastPoint);
        this.dragging = ((AnnotationPolygon)source).dragging;
        this.numVertex = ((AnnotationPolygon)source).numVertex;
        this.vertices = ((AnnotationPolygon)source).vertices;
        this.savedVertices = ((AnnotationPolygon)source).savedVertices;
        properties.copyFrom(((AnnotationPolygon)source).properties);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
    	super._initializeValueTypeFields();
        initializeFields();
    }

    /**
     * Gives this object its own lastPoint and PropertyManager instead of sharing them.
     */
    @Override
    public void initializeFields() {
        this.lastPoint = new Point();
        this.properties = new PropertyManager();
    }

}

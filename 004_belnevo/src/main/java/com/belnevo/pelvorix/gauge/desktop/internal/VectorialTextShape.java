/*
 * Turns SVG path data into GraphicsPath points and types. parse splits the d attribute into
 * tokens, then walks them while tracking the current point, the start of the current subpath and
 * the last control point. For each segment it appends points to two parallel lists, one of points
 * and one of GDI+ type bytes. addFigure later copies those lists into a GraphicsPath and adds it
 * to the shape's geometry.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.GraphicsPath;

import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an SVG path element: its path data (d) with every command, absolute and relative (M L H V
 * C S Q T A Z). Quadratic curves and elliptical arcs become cubic Béziers, as GDI+ paths hold them.
 * A path with no drawing command adds nothing.
 */
public class VectorialTextShape extends VectorialShapeReader {
    /**
     * A token is either a single command letter or a number with an optional sign, fraction and
     * exponent, so "10-5" splits into 10 and -5, and "0.5.5" into 0.5 and .5.
     */
    private static final Pattern TOKEN = Pattern.compile("[MmLlHhVvCcSsQqTtAaZz]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

    /**
     * Always the same length as types: the byte at each index gives the type of the point at that
     * index.
     */
    private final ArrayList<PointF> points = new ArrayList<>();
    private final ArrayList<java.lang.Byte> types = new ArrayList<>();

    @Override
    protected boolean readGeometry(java.lang.String name, java.lang.String value) {
        if (!name.equals("d"))
            return false;
        this.parse(value);
        return true;
    }

    @Override
    protected void addFigure(BoundsAccumulator geometry) {
        // A lone move draws nothing.
        if (this.points.size() < 2)
            return;
        // GraphicsPath needs a primitive byte array, so the boxed Bytes are unboxed one by one.
        byte[] t = new byte[this.types.size()];
        for (int i = 0; i < t.length; i++)
            t[i] = this.types.get(i);
        geometry.getPath().addPath(new GraphicsPath(this.points.toArray(new PointF[0]), t), false);
    }

    private void parse(java.lang.String data) {
        ArrayList<java.lang.String> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(data);
        while (m.find())
            tokens.add(m.group());

        // The subpath start is kept so that Z can return the current point to it.
        float x = 0, y = 0, startX = 0, startY = 0;
        // The last control point, for the smooth forms S and T.
        float ctrlX = 0, ctrlY = 0;
        char command = ' ', previous = ' ';
        int i = 0;
        while (i < tokens.size()) {
            java.lang.String token = tokens.get(i);
            // When a number appears where a command letter is expected, the previous command is
            // repeated; for example "L 1 2 3 4" draws two lines.
            if (Character.isLetter(token.charAt(0))) {
                command = token.charAt(0);
                i++;
                if (command == 'Z' || command == 'z') {
                    this.close();
                    x = startX;
                    y = startY;
                    previous = command;
                    continue;
                }
            } else if (command == 'M') {
                // Coordinates after a move's first pair are lines.
                command = 'L';
            } else if (command == 'm') {
                command = 'l';
            }
            boolean rel = Character.isLowerCase(command);
            // The offset applies to relative commands only: a relative coordinate is added to the
            // point at the start of the segment, while an absolute one is added to 0.
            float ox = rel ? x : 0, oy = rel ? y : 0;
            // If too few numbers follow a command, tokens.get throws IndexOutOfBoundsException.
            float[] a = new float[argumentCount(command)];
            for (int k = 0; k < a.length; k++) {
                java.lang.String arg = tokens.get(i);
                // Arc flags are single digits and may run into what follows them.
                if ((k == 3 || k == 4) && Character.toUpperCase(command) == 'A' && arg.length() > 1
                        && (arg.charAt(0) == '0' || arg.charAt(0) == '1')) {
                    a[k] = arg.charAt(0) - '0';
                    tokens.set(i, arg.substring(1));
                } else {
                    a[k] = Float.parseFloat(arg);
                    i++;
                }
            }
            // The point before the command is saved here because Q, T and A draw from it after x
            // and y have moved.
            float cx = x, cy = y;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    x = ox + a[0];
                    y = oy + a[1];
                    startX = x;
                    startY = y;
                    // Each M starts a new figure.
                    this.add(x, y, GraphicsPath.TYPE_START);
                    break;
                case 'L':
                    x = ox + a[0];
                    y = oy + a[1];
                    this.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + a[0];
                    this.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + a[0];
                    this.lineTo(x, y);
                    break;
                case 'C':
                    // The second control point is kept so that a following S can reflect it.
                    ctrlX = ox + a[2];
                    ctrlY = oy + a[3];
                    x = ox + a[4];
                    y = oy + a[5];
                    this.curveTo(ox + a[0], oy + a[1], ctrlX, ctrlY, x, y);
                    break;
                case 'S': {
                    // Reflects the last control point about the current point; for example,
                    // control (1,2) at point (3,3) gives (5,4). If the previous command was not a
                    // cubic, the first control is the current point itself.
                    boolean smooth = "CcSs".indexOf(previous) >= 0;
                    float x1 = smooth ? 2 * x - ctrlX : x, y1 = smooth ? 2 * y - ctrlY : y;
                    ctrlX = ox + a[0];
                    ctrlY = oy + a[1];
                    x = ox + a[2];
                    y = oy + a[3];
                    this.curveTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'Q':
                    ctrlX = ox + a[0];
                    ctrlY = oy + a[1];
                    x = ox + a[2];
                    y = oy + a[3];
                    this.quadTo(cx, cy, ctrlX, ctrlY, x, y);
                    break;
                case 'T': {
                    // T reflects the quadratic control point in the same way, and the reflected
                    // point becomes ctrlX and ctrlY for a following T.
                    boolean smooth = "QqTt".indexOf(previous) >= 0;
                    ctrlX = smooth ? 2 * x - ctrlX : x;
                    ctrlY = smooth ? 2 * y - ctrlY : y;
                    x = ox + a[0];
                    y = oy + a[1];
                    this.quadTo(cx, cy, ctrlX, ctrlY, x, y);
                    break;
                }
                default:
                    // In an arc, only the endpoint in a[5] and a[6] is offset for relative
                    // commands; the radii, the rotation and the two flags are used as given.
                    x = ox + a[5];
                    y = oy + a[6];
                    this.arcTo(cx, cy, a[0], a[1], a[2], a[3] != 0, a[4] != 0, x, y);
                    break;
            }
            // Recorded so that S and T can tell whether the command before them was of the
            // matching curve type.
            previous = command;
        }
    }

    /**
     * Arcs take 7 numbers: rx, ry, rotation, large-arc flag, sweep flag, x and y.
     */
    private static int argumentCount(char command) {
        switch (Character.toUpperCase(command)) {
            case 'H':
            case 'V':
                return 1;
            case 'M':
            case 'L':
            case 'T':
                return 2;
            case 'S':
            case 'Q':
                return 4;
            case 'C':
                return 6;
            default:
                return 7;
        }
    }

    private void add(float x, float y, byte type) {
        this.points.add(new PointF(x, y));
        this.types.add(type);
    }

    private void lineTo(float x, float y) {
        this.add(x, y, GraphicsPath.TYPE_LINE);
    }

    private void curveTo(float x1, float y1, float x2, float y2, float x, float y) {
        this.add(x1, y1, GraphicsPath.TYPE_BEZIER);
        this.add(x2, y2, GraphicsPath.TYPE_BEZIER);
        this.add(x, y, GraphicsPath.TYPE_BEZIER);
    }

    /** The cubic with the same curve as the quadratic from (x0,y0) through control (qx,qy). */
    private void quadTo(float x0, float y0, float qx, float qy, float x, float y) {
        // Each cubic control lies two thirds of the way from an endpoint toward q; for example
        // (0,0) with q (3,3) to (6,0) gives the controls (2,2) and (4,2).
        this.curveTo(x0 + 2f / 3f * (qx - x0), y0 + 2f / 3f * (qy - y0), x + 2f / 3f * (qx - x), y + 2f / 3f * (qy - y), x, y);
    }

    private void close() {
        // Marks the last point as closing its figure; with no points yet there is nothing to mark
        // and Z does nothing.
        int last = this.types.size() - 1;
        if (last >= 0)
            this.types.set(last, (byte) (this.types.get(last) | GraphicsPath.TYPE_CLOSE));
    }

    /**
     * The SVG elliptical arc from (x0,y0) to (x,y), from its endpoint form to its centre form
     * (SVG 1.1, appendix F.6), drawn as the cubic segments of a Java2D arc. Radii too small for
     * the endpoints are scaled up; a zero radius gives a line.
     */
    private void arcTo(float x0, float y0, float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y) {
        // An arc whose endpoints are the same draws nothing.
        if (x0 == x && y0 == y)
            return;
        if (rx == 0 || ry == 0) {
            this.lineTo(x, y);
            return;
        }
        double rX = Math.abs(rx), rY = Math.abs(ry);
        double phi = Math.toRadians(angle % 360.0);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        // Half the chord is rotated by -phi into the ellipse's own axes, giving (x1, y1).
        double dx2 = (x0 - x) / 2.0, dy2 = (y0 - y) / 2.0;
        double x1 = cos * dx2 + sin * dy2;
        double y1 = -sin * dx2 + cos * dy2;
        // Radii that are too small are scaled up until the endpoints fit; for example from (0,0)
        // to (10,0) with r 2, lambda is 25/4, so the radii become 5 and the centre lands at (5,0).
        double lambda = (x1 * x1) / (rX * rX) + (y1 * y1) / (rY * rY);
        if (lambda > 1) {
            rX *= Math.sqrt(lambda);
            rY *= Math.sqrt(lambda);
        }
        double num = rX * rX * rY * rY - rX * rX * y1 * y1 - rY * rY * x1 * x1;
        double den = rX * rX * y1 * y1 + rY * rY * x1 * x1;
        // The flags choose which of the two possible centres is used; max(0, ...) keeps rounding
        // from taking the square root of a slightly negative number.
        double coef = (largeArc == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        double cx1 = coef * rX * y1 / rY;
        double cy1 = -coef * rY * x1 / rX;
        double cx = cos * cx1 - sin * cy1 + (x0 + x) / 2.0;
        double cy = sin * cx1 + cos * cy1 + (y0 + y) / 2.0;
        double ux = (x1 - cx1) / rX, uy = (y1 - cy1) / rY;
        double vx = (-x1 - cx1) / rX, vy = (-y1 - cy1) / rY;
        double start = Math.toDegrees(Math.atan2(uy, ux));
        // The signed angle from u to v, which is negative when the turn is clockwise.
        double extent = Math.toDegrees(Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy));
        // Sweep 0 needs a negative extent and sweep 1 a positive one, so a whole turn is added or
        // removed when the sign disagrees.
        if (!sweep && extent > 0)
            extent -= 360;
        else if (sweep && extent < 0)
            extent += 360;
        // Java2D measures arc angles counter-clockwise with y up, hence the negated angles.
        Arc2D.Double arc = new Arc2D.Double(-rX, -rY, 2 * rX, 2 * rY, -start, -extent, Arc2D.OPEN);
        AffineTransform toUser = new AffineTransform();
        // The arc is built around the origin, then rotated by phi and moved to the centre.
        toUser.translate(cx, cy);
        toUser.rotate(phi);
        PathIterator it = arc.getPathIterator(toUser);
        double[] c = new double[6];
        for (; !it.isDone(); it.next()) {
            int segment = it.currentSegment(c);
            // The iterator's opening move is skipped, because the path already ends at (x0,y0),
            // where the arc begins.
            if (segment == PathIterator.SEG_CUBICTO)
                this.curveTo((float) c[0], (float) c[1], (float) c[2], (float) c[3], (float) c[4], (float) c[5]);
            else if (segment == PathIterator.SEG_LINETO)
                this.lineTo((float) c[0], (float) c[1]);
        }
    }
}

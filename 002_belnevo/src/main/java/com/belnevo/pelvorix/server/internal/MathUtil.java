/*
 * Static numeric helpers for chart geometry. They cover floor and ceiling with a tolerance for
 * values that land a hair off an integer, angle normalisation and degree-radian conversion, a
 * point placed at an angle around a centre, and distances between points and an ellipse edge.
 * Small holder classes carry inputs and results, and callers read the updated fields after
 * normalizeAngle, rotatePoint or rotateDoublePoint returns. rotatePoint runs the double version
 * and rounds the result, and moveToEllipseEdge builds on ellipseRayDistance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public class MathUtil extends com.belnevo.sfxnet.System.Object {
    /**
     * The 1e-13 margin absorbs rounding error in values such as log10 results before floor or ceil
     * is applied.
     */
    public static final double TOLERANCE = 1.0E-13;

    private MathUtil() {
    }

    /**
     * Example: 2.9999999999999996 plus the tolerance floors to 3, not 2.
     */
    public static double floorTolerant(double x) {
        return MathHelper.floor(x + TOLERANCE);
    }

    /**
     * Example: 3.0000000000000004 minus the tolerance rounds up to 3, not 4.
     */
    public static double ceilTolerant(double x) {
        return MathHelper.ceil(x - TOLERANCE);
    }

    public static double passThrough(double value, int radiusA, int radiusB) {
        return value;
    }

    /**
     * Mutable holder, so normalizeAngle can return its result in place.
     */
    public static class IntAngle {
        public int angle = 0;

        public IntAngle(int angle) {
            this.angle = angle;
        }

        public int getAngle() {
            return this.angle;
        }
    }

    public static class ShortAngle {
        public short angle = 0;

        public ShortAngle(short angle) {
            this.angle = angle;
        }

        public short getAngle() {
            return this.angle;
        }
    }

    /**
     * Brings the angle into 0..359 by whole turns, one turn per loop pass: -30 becomes 330 and 725
     * becomes 5.
     */
    public static void normalizeAngle(ShortAngle angle) {
        while (angle.angle >= 360) {
            angle.angle -= 360;
        }
        while (angle.angle < 0) {
            angle.angle += 360;
        }
    }

    public static void normalizeAngle(IntAngle angle) {
        while (angle.angle >= 360) {
            angle.angle -= 360;
        }
        while (angle.angle < 0) {
            angle.angle += 360;
        }
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    public static class DegreeAngle {
        public double degrees = 0;

        public DegreeAngle(double degrees) {
            this.degrees = degrees;
        }

        public double getDegrees() {
            return this.degrees;
        }
    }

    /**
     * Same rule for doubles, so the result lies in [0, 360): -0.5 becomes 359.5.
     */
    public static void normalizeAngle(DegreeAngle angle) {
        while (angle.degrees >= 360.0) {
            angle.degrees -= 360.0;
        }
        while (angle.degrees < 0.0) {
            angle.degrees += 360.0;
        }
    }

    /**
     * Holds the inputs and output of rotatePoint: degrees, the centre and two radius fields go in,
     * and x and y come out.
     */
    public static class RotationIntPoint {
        public double degrees = 0;
        public int originX = 0;
        public int radiusX = 0;
        public int centerX = 0;
        public int centerY = 0;
        public int x = 0;
        public int y = 0;

        public RotationIntPoint(double degrees, int originX, int radiusX, int centerX, int centerY, int x, int y) {
            this.degrees = degrees;
            this.originX = originX;
            this.radiusX = radiusX;
            this.centerX = centerX;
            this.centerY = centerY;
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return this.x;
        }

        public int getY() {
            return this.y;
        }
    }

    public static class RotationDoublePoint {
        public double degrees = 0;
        public int originX = 0;
        public int radiusX = 0;
        public int centerX = 0;
        public int centerY = 0;
        public double x = 0.0;
        public double y = 0.0;

        public RotationDoublePoint(double degrees, int originX, int radiusX, int centerX, int centerY, double x, double y) {
                this.degrees = degrees;
                this.originX = originX;
                this.radiusX = radiusX;
                this.centerX = centerX;
                this.centerY = centerY;
                this.x = x;
                this.y = y;
        }

        public double getX() {
            return this.x;
        }

        public double getY() {
            return this.y;
        }
    }

    public static void rotateDoublePoint(RotationDoublePoint pt) {
        double angle = toRadians(pt.degrees);
        double sinAngle = MathHelper.sin(angle);
        double cosAngle = MathHelper.cos(angle);
        if ((sinAngle == 0.0) && (cosAngle == 0.0)) {
            sinAngle = 0.0;
            cosAngle = 1.0;
        }
        // The y offset uses radiusX and the x offset uses originX, so unequal values trace an
        // ellipse. At 90 degrees, y is centerY + radiusX and x stays at centerX.
        pt.y = (pt.centerY + pt.radiusX * sinAngle);
        pt.x = (pt.centerX + pt.originX * cosAngle);
    }

    public static void rotatePoint(RotationIntPoint pt) {
        RotationDoublePoint dpt = new RotationDoublePoint(pt.degrees, pt.originX, pt.radiusX, pt.centerX, pt.centerY, 0.0, 0.0);
        rotateDoublePoint(dpt);
        double x = dpt.x;
        // Rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
        pt.y = (int) MathHelper.floor(dpt.y + 0.5);
        pt.x = (int) MathHelper.floor(x + 0.5);
    }

    public static double toRadians(double x) {
        return x * 3.141592653589793D / 180.0D;
    }

    public static double toDegrees(double a) {
        return a * 180.0D / 3.141592653589793D;
    }

    /**
     * Gives the angle of the vector (x, y) in degrees within -180..180: (0, 1) gives 90 and (-1,
     * 0) gives 180.
     */
    public static double angleOf(double x, double y) {
        return toDegrees(MathHelper.atan2(y, x));
    }

    /**
     * Checks the four corners of rect. If any corner lies outside the ellipse, it returns false
     * and leaves rect unchanged. Otherwise it moves rect along direction radPhi (in radians) by
     * half the smallest corner-to-edge distance, truncated to whole pixels.
     */
    public static boolean moveToEllipseEdge(Rectangle rect, Rectangle ellipse, double radPhi) {
        int radiusA = ellipse.getWidth() / 2;
        int radiusB = ellipse.getHeight() / 2;
        int center_x = (ellipse.getX() + ellipse.getRight()) / 2;
        int center_y = (ellipse.getY() + ellipse.getBottom()) / 2;

        double min_r = -1.0D;
        double new_r = ellipseRayDistance(rect.getRight(), rect.getY(), center_x, center_y, radiusA, radiusB);
        if (new_r < 0.0D) {
            return false;
        }
        min_r = new_r;
        new_r = ellipseRayDistance(rect.getRight(), rect.getBottom(), center_x, center_y, radiusA, radiusB);
        if (new_r < 0.0D) {
            return false;
        }
        if (new_r < min_r) {
            min_r = new_r;
        }
        new_r = ellipseRayDistance(rect.getX(), rect.getBottom(), center_x, center_y, radiusA, radiusB);
        if (new_r < 0.0D) {
            return false;
        }
        if (new_r < min_r) {
            min_r = new_r;
        }
        new_r = ellipseRayDistance(rect.getX(), rect.getY(), center_x, center_y, radiusA, radiusB);
        if (new_r < 0.0D) {
            return false;
        }
        if (new_r < min_r) {
            min_r = new_r;
        }
        rect.setX(rect.getX() + (int) (min_r * MathHelper.cos(radPhi) / 2.0D));
        rect.setY(rect.getY() + (int) (min_r * MathHelper.sin(radPhi) / 2.0D));

        return true;
    }

    /**
     * radPhi is read in degrees, since it goes through toRadians. When the radii differ by at most
     * 2, the angle is returned unchanged. Otherwise (a, b) is computed from the radii and the
     * auxiliary angle phi. The result is radPhi, less 180 when invert is set or radPhi lies in
     * [-270, -90), minus the direction of (a, b) in degrees.
     */
    public static double ellipseAdjust(double radPhi, double radiusX, double radiusY, boolean invert) {
        double tolerance = 2.0D;

        if (MathHelper.abs(radiusX - radiusY) <= tolerance) {
            return radPhi;
        }

        double angle = toRadians(radPhi);
        double phi = MathHelper.atan2(-(radiusY * radiusY * MathHelper.tan(angle)), radiusX * radiusX);
        double x0 = MathHelper.sin(phi);
        double y0 = MathHelper.cos(phi);
        double a = radiusX * radiusY * MathHelper.cos(phi + angle) / MathHelper.sqrt(radiusX * radiusX * x0 * x0 + radiusY * radiusY * y0 * y0);
        double b = radiusX * radiusY * MathHelper.sin(phi + angle) / MathHelper.sqrt(radiusX * radiusX * x0 * x0 + radiusY * radiusY * y0 * y0);

        if (invert || radPhi < -90.0D && radPhi >= -270.0D) {
            radPhi -= 180.0D;
        }
        return radPhi - angleOf(a, b);
    }

    // Distance from the point to the ellipse edge along the ray from the center; negative when outside.
    public static double ellipseRayDistance(int x, int y, int chart_x, int chart_y, int radiusA, int radiusB) {
        int dx = x - chart_x;
        int dy = y - chart_y;
        double d;
        // On either axis through the center, dx or dy is 0 and the radius along that axis is used;
        // at the center the smaller radius is returned. Example: radii 4 and 2, offset (1,1) gives 2.53 - 1.41 = 1.11.
        if ((dx != 0) && (dy != 0)) {
            double angle = MathHelper.atan((double) dy / dx);
            double sinAngle = MathHelper.sin(angle);
            double cosAngle = MathHelper.cos(angle);
            double a2 = (double) radiusA * radiusA;
            double b2 = (double) radiusB * radiusB;
            d = MathHelper.sqrt(a2 * b2 / (a2 * sinAngle * sinAngle + b2 * cosAngle * cosAngle))
                    - MathHelper.sqrt((double) dx * dx + (double) dy * dy);
        } else if (dx != 0) {
            d = radiusA - Math.abs(dx);
        } else if (dy != 0) {
            d = radiusB - Math.abs(dy);
        } else {
            d = MathHelper.min(radiusA, radiusB);
        }

        return d;
    }

    /**
     * Euclidean distance computed from int coordinate differences: (0, 0) and (3, 4) give 5.
     */
    public static double distance(Point pt1, Point pt2) {
        return MathHelper.sqrt(
                (pt1.getX() - pt2.getX()) * (pt1.getX() - pt2.getX()) + (pt1.getY() - pt2.getY()) * (pt1.getY() - pt2.getY()));
    }
}

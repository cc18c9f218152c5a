/*
 * Drawing style of a layout node: four points, a stroke color and a fill color, a fill mode, a
 * decoration, a line style and width, and an owner. The no-argument constructor supplies defaults,
 * and the full constructor falls back to the same default colors when it is given an empty color
 * string. The color getters return their strings lowercased.
 */
package ad.render;

import android.graphics.Point;

import java.util.Locale;

public class Style {
    public String backgroundColor;
    public String color;
    public Point cornerPoint;
    public Point centerPoint;
    public Point endPoint;
    public String fillMode;
    public String decoration;
    public Point startPoint;
    public com.inmobi.media.k_2 owner;
    public String lineStyle;
    public float lineWidth;

    public final String getDecoration() {
        return decoration;
    }

    public final String getLineStyle() {
        return lineStyle;
    }

    public final float getLineWidth() {
        return lineWidth;
    }

    public final String getColor() {
        // Locale.US keeps lowercasing independent of the device locale, so "#FFAABB00" always
        // becomes "#ffaabb00".
        return color.toLowerCase(Locale.US);
    }

    public String getBackgroundColor() {
        return backgroundColor.toLowerCase(Locale.US);
    }

    public final String getFillMode() {
        return fillMode;
    }

    public final com.inmobi.media.k_2 getOwner() {
        return owner;
    }

    public Style(int centerX, int centerY, int startX, int startY, int cornerX, int cornerY, int endX, int endY, String decoration, String cap, String strokeColor, String fillColor, com.inmobi.media.k_2 owner) {
        // This form passes "fill" as the fill mode and the rest of its arguments to the full
        // constructor.
        this(centerX, centerY, startX, startY, cornerX, cornerY, endX, endY, "fill", decoration, cap, strokeColor, fillColor, owner);
    }

    public Style() {
        this.startPoint = new Point(0, 0);
        this.centerPoint = new Point(0, 0);
        this.endPoint = new Point(0, 0);
        this.cornerPoint = new Point(0, 0);
        this.decoration = "none";
        this.lineStyle = "straight";
        // Width is fixed at 10.0 here and in the full constructor; no constructor takes a width.
        this.lineWidth = 10.0f;
        this.color = "#ff000000";
        this.backgroundColor = "#00000000";
        this.fillMode = "fill";
        this.owner = null;
    }

    public Style(int centerX, int centerY, int startX, int startY, int cornerX, int cornerY, int endX, int endY, String fillMode, String decoration, String cap, String strokeColor, String fillColor, com.inmobi.media.k_2 owner) {
        // Each argument pair is x then y, stored by role: center, start, corner and end.
        this.startPoint = new Point(startX, startY);
        this.endPoint = new Point(endX, endY);
        this.centerPoint = new Point(centerX, centerY);
        this.cornerPoint = new Point(cornerX, cornerY);
        this.decoration = decoration;
        this.lineStyle = cap;
        this.lineWidth = 10.0f;
        this.fillMode = fillMode;
        // An empty string falls back to the default, while null throws from length().
        this.color = strokeColor.length() == 0 ? "#ff000000" : strokeColor;
        this.backgroundColor = fillColor.length() != 0 ? fillColor : "#00000000";
        this.owner = owner;
    }
}

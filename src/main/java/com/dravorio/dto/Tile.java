/*
 * Plain holder for one puzzle piece: its bitmap, a Point of coordinates and an int rightPosition,
 * all set and read through accessors with no checks.
 */
package com.dravorio.dto;

import android.graphics.Bitmap;
import android.graphics.Point;

public class Tile {
    private Bitmap bmp;

    private Point coords;

    private int rightPosition;

    public int getRightPosition() {
        return rightPosition;
    }

    public void setRightPosition(int rightPosition) {
        this.rightPosition = rightPosition;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }

    public Point getCoords() {
        return coords;
    }

    public void setCoords(Point coords) {
        this.coords = coords;
    }

    public void setCoords(int x, int y) {
        this.coords = new Point(x, y);
    }

    /**
     * getX and getY read coords directly, so a setCoords overload must run first or they throw
     * NullPointerException.
     */
    public int getX() {
        return this.coords.x;
    }

    public int getY() {
        return this.coords.y;
    }
}

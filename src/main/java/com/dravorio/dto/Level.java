package com.dravorio.dto;

import java.io.Serializable;

/**
 * One puzzle level: its number, the asset path of its image, the tile padding in pixels
 * (stroke) and the colour of that padding (a string for Color.parseColor).
 */
public class Level implements Serializable {
	private static final long serialVersionUID = 1L;

	private int levelNumber;
	private String imagePath;
	private int stroke;
	private String borderColor;

	public Level(int levelNumber, String imagePath, int stroke, String borderColor) {
		this.levelNumber = levelNumber;
		this.imagePath = imagePath;
		this.stroke = stroke;
		this.borderColor = borderColor;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public String getImagePath() {
		return imagePath;
	}

	public int getStroke() {
		return stroke;
	}

	public String getBorderColor() {
		return borderColor;
	}
}

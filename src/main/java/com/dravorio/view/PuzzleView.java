/*
 * Draws a picture puzzle on a SurfaceView and lets the user rearrange its tiles by drag and drop.
 * setPuzzle stores the level and grid size. cargarPuzzle then cuts the scaled image into padded
 * tiles, shuffles them and shows the full picture for three seconds before drawing the tiles. On
 * each drop the dragged tile swaps with the one under the finger, and when every tile is in its
 * home slot the GameListener is told.
 */
package com.dravorio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dravorio.dto.Level;
import com.dravorio.dto.Tile;

import java.io.InputStream;
import java.util.Random;

public class PuzzleView extends SurfaceView implements SurfaceHolder.Callback 
{	
	public interface GameListener {
		void puzzleSolved();
	}
	
	/* Atributos */
	//Dimensiones
	private int mTileWidth, mTileHeight;
	private int mRows, mColumns;
	//Drag & Drop
	private int mSelectedTileIndex = -1;
	private int xDistance, yDistance;
	//Componentes
	private Tile[] mTiles;
	/**
	 * mTiles and mRegions are both indexed by slot: mTiles[i] is the tile now shown in slot i, and
	 * mRegions[i] is that slot's fixed screen rectangle.
	 */
	private Rect[] mRegions;
	private Bitmap mBitmap;
	private Bitmap mStaticTilesBitmap;
	private Level mLevel;
	private GameListener mGameListener;
	private SurfaceHolder mHolder;
	private Context mContext;
	//Estado del juego
	private boolean mIsLoaded;
	private boolean mIsSolved;
	
	public PuzzleView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		mContext = context;
		mHolder = getHolder();
		mHolder.addCallback(this);
	}
	
	////////////////////////////// Getters ///////////////////////////////
	public int getTileWidth()
	{
		return mTileWidth;
	}
	
	public int getTileHeight()
	{
		return mTileHeight;
	}
	
	/////////////////////////// Setters //////////////////////////////
	public void setPuzzle(Level level, int rows, int columns, GameListener gameListener)
	{
		mIsSolved = false;
		mLevel = level;
		mRows = rows;
		mColumns = columns;
		mGameListener = gameListener;
		
		// While the surface is still being created, surfaceCreated will do the loading, so it is
		// skipped here to avoid building the puzzle twice.
		if(!mHolder.isCreating())
		{
			cargarPuzzle();
		}
	}
	
	//////////////////////////// Callback del SurfaceView //////////////////////////
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	public void surfaceCreated(SurfaceHolder holder) {
		
		cargarPuzzle();	
	}

	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		// Clearing the flag first makes drawUnselectedTiles and onTouchEvent do nothing until the
		// next load rebuilds the bitmaps recycled below.
		mIsLoaded = false;
		
		if(mStaticTilesBitmap != null)
		{
			mStaticTilesBitmap.recycle();
			mStaticTilesBitmap = null;
		}
		
		if (mTiles != null) 
		{
			for (Tile t : mTiles) 
			{
				t.getBmp().recycle();
			}
			System.gc();
		}
	}

	/////////////////////// Lógica del Rompecabezas ////////////////////////////
	/**
	 * Se encarga de generar el rompecabezas del <code>nivel</code> con la dificultad: <code>rows x columns</code>
	 */
	private void cargarPuzzle()
	{
		int surfaceWidth = mHolder.getSurfaceFrame().width();
		int surfaceHeight = mHolder.getSurfaceFrame().height();
		// Any exception, such as a missing asset, is swallowed, so the caller gets no sign that
		// loading failed.
		try 
		{
			String imgPath = mLevel.getImagePath();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			InputStream is = mContext.getAssets().open(imgPath);
			Bitmap bitmapAux = BitmapFactory.decodeStream(is, null, options);
			is.close();
			
			if(mStaticTilesBitmap != null)
			{
				mStaticTilesBitmap.recycle();
			}
			mStaticTilesBitmap = Bitmap.createScaledBitmap(bitmapAux, surfaceWidth, surfaceHeight, true);
			// createPuzzle cuts tiles from mStaticTilesBitmap, so it must run after the scaled
			// copy is assigned and before showHint replaces that bitmap.
			createPuzzle(mRows, mColumns);
			bitmapAux.recycle();
			mIsLoaded = true;
			showHint();
			//Esperamos 3 segundos
			Thread draw = new Thread()
			{
				public void run() 
				{
					drawUnselectedTiles();
				}
			};
			// The Thread is used only as a Runnable: the Handler runs its run method on this
			// thread's looper after 3000 ms, so the full image stays visible as a preview until
			// then.
			new Handler().postDelayed(draw, 3000);
			
		} 
		catch (Exception e) 
		{
			//se produjo un error
		}
	}

	/**
	 * Descompone la imagen original en las piezas del rompecabezas
	 */
	public void createPuzzle(int rows, int columns) 
	{
		mBitmap = mStaticTilesBitmap;
		mRows = rows;
		mColumns = columns;
		
		mTiles = new Tile[mRows * mColumns];
		mRegions = new Rect[mRows * mColumns];
		int wStroke = 5;
		int hStroke = 5;
		// Example: width 1080 and 3 columns give 1080/3 - 5 = 355, so the slots span x 5-360,
		// 360-715 and 715-1070.
		mTileWidth = (mBitmap.getWidth() / mColumns) - wStroke;
		mTileHeight = mBitmap.getHeight() / mRows - hStroke;
		
		int x = 0, y = 0;
		for (int i = 0; i < mTiles.length; i++) 
		{
			Tile tile = new Tile();
			mRegions[i] = new Rect(
						wStroke + x * mTileWidth, 
						hStroke + y * mTileHeight, 
						mTileWidth + (wStroke + x * mTileWidth), 
						mTileHeight + (hStroke + y * mTileHeight)
						);
			
			Bitmap puzzleSquare = Bitmap.createBitmap(mBitmap, (wStroke + x * mTileWidth), (hStroke + y * mTileHeight),
					mTileWidth, mTileHeight);
			// Each tile bitmap grows by the level's stroke in both dimensions, so it is drawn
			// slightly larger than its region.
			puzzleSquare = padBitmap(puzzleSquare);
			tile.setBmp(puzzleSquare);
			tile.setRightPosition(i);
			
			mTiles[i] = tile;
			// x and y walk the grid row by row, so rightPosition records slot i as the tile's
			// home.
			if (x == mColumns - 1) 
			{
				x = 0;
				++y;
			} 
			else
				++x;
		}
		randomize();
	}

	/**
	 * Aleatoriamente cambia la ubicación de las piezas
	 */
	private void randomize() 
	{
		Random rnd = new Random();

		// Makes 2n random swaps over n slots. A pick may swap a slot with itself, and the result
		// can, by chance, still be the solved order.
		for (int i = 0; i < mTiles.length * 2; i++) 
		{
			int buscar = rnd.nextInt(mTiles.length);
			int remplazar = rnd.nextInt(mTiles.length);

			Tile t = mTiles[buscar];
			mTiles[buscar] = mTiles[remplazar];
			mTiles[remplazar] = t;
		}
	}
	
	// Dibuja todas las piezas a excepción de la seleccionada
	public void drawUnselectedTiles() 
	{
		if (!mIsLoaded)
		{
			return;
		}
		
		Canvas canvas = mHolder.lockCanvas();
		// Draws into the cached bitmap rather than straight to the surface, so drawSelectedTile
		// can reuse this frame under the dragged tile without redrawing every tile.
		Canvas aux = new Canvas(mStaticTilesBitmap);
		aux.drawColor(Color.BLACK);
		
		for (int i = 0; i < mTiles.length; i++)
		{ 
			if (i != mSelectedTileIndex) 
			{
				Tile tile = mTiles[i];
				Rect tileArea = mRegions[i];
				aux.drawBitmap(tile.getBmp(), tileArea.left, tileArea.top, null);
			}
		}
		canvas.drawBitmap(mStaticTilesBitmap, 0, 0, null);
		mHolder.unlockCanvasAndPost(canvas);
	}

	/**
	 *  Dibuja sobre las piezas sin seleccionar.
	 */
	private void drawSelectedTile() 
	{
		if (mSelectedTileIndex == -1)
			return;

		Tile cuadro = mTiles[mSelectedTileIndex];
		Canvas canvas = mHolder.lockCanvas();
		canvas.drawBitmap(mStaticTilesBitmap, 0, 0, null);
		canvas.drawBitmap(cuadro.getBmp(), cuadro.getX(), cuadro.getY(), null);
		mHolder.unlockCanvasAndPost(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{	
		if(mIsSolved || !mIsLoaded)
		{
			return false;
		}
		
		int action = (event.getAction() & MotionEvent.ACTION_MASK);
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (action) 
		{
		case MotionEvent.ACTION_DOWN:
			mSelectedTileIndex = getTileIndexAt(x, y);
			if (mSelectedTileIndex != -1) 
			{
				// Example: touching (400, 100) in a slot whose top-left is (360, 5) stores offsets
				// 40 and 95; moving to (500, 300) then draws the tile at (460, 205).
				xDistance = Math.abs(x - mRegions[mSelectedTileIndex].left);
				yDistance = Math.abs(y - mRegions[mSelectedTileIndex].top);
				drawUnselectedTiles();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (mSelectedTileIndex != -1) 
			{
				Tile cuadro = mTiles[mSelectedTileIndex];
				cuadro.setCoords(x - xDistance, y - yDistance);
				drawSelectedTile();
			}
			break;

		case MotionEvent.ACTION_UP:
			accommodateTiles(x, y);
			checkPuzzleSolved();
			break;
		}
		return true;
	}

	private void checkPuzzleSolved() 
	{
		// Solved means that, for every i, slot i holds the tile whose rightPosition is i. Once
		// true, onTouchEvent ignores input until setPuzzle resets the flag.
		mIsSolved = true;
		for (int i = 0; i < mTiles.length; i++) 
		{
			if (i != mTiles[i].getRightPosition()) 
			{
				mIsSolved = false;
				break;
			}
		}
		
		if (mIsSolved) 
		{
			showHint();
			mGameListener.puzzleSolved();
		}
	}

	private void accommodateTiles(int x, int y) {
		if (mSelectedTileIndex != -1) {
			int index = getTileIndexAt(x, y);
			// A drop outside every region makes getTileIndexAt return the selected index itself,
			// so no swap happens and the tile goes back to its slot.
			if (index != mSelectedTileIndex) {
				Tile cuadro = mTiles[mSelectedTileIndex];
				mTiles[mSelectedTileIndex] = mTiles[index];
				mTiles[index] = cuadro;
			}
			Point position = getRightPosition(x, y);
			mTiles[mSelectedTileIndex].setCoords(position);
			mSelectedTileIndex = -1;
			drawUnselectedTiles();
		}
	}

	private int getTileIndexAt(int x, int y) 
	{
		for (int i = 0; i < mRegions.length; i++) 
		{
			if (mRegions[i].contains(x, y)) 
			{
				return i;
			}
		}
		return mSelectedTileIndex;
	}

	private Point getRightPosition(int x, int y) 
	{
		for (int i = 0; i < mTiles.length; i++) 
		{
			if (mRegions[i].contains(x, y)) 
			{
				return new Point(x, y);
			}
		}
		return null;
	}
	
	public void showHint() 
	{
		try 
		{
			String imgPath = mLevel.getImagePath();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			InputStream is = mContext.getAssets().open(imgPath);
			Bitmap bitmapAux = BitmapFactory.decodeStream(is, null, options);
			is.close();
			
			if(mStaticTilesBitmap != null)
			{
				mStaticTilesBitmap.recycle();
			}
			// Scales to the view's size rather than the surface frame, replacing the cached frame
			// so the complete picture shows at load and after solving.
			mStaticTilesBitmap = Bitmap.createScaledBitmap(bitmapAux, getWidth(), getHeight(), true);
			bitmapAux.recycle();
			
			Canvas canvas = mHolder.lockCanvas();
			canvas.drawBitmap(mStaticTilesBitmap, 0, 0, null);
			mHolder.unlockCanvasAndPost(canvas);

		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public Bitmap padBitmap(Bitmap bitmap) 
	{
		int widthPadding = mLevel.getStroke();
		int heightPadding = mLevel.getStroke();
		
		int paddedWidth = bitmap.getWidth() + widthPadding;
		int paddedHeight = bitmap.getHeight() + heightPadding;
		
		Bitmap paddedBitmap = Bitmap.createBitmap(paddedWidth, paddedHeight, Bitmap.Config.RGB_565);
		
		Canvas canvas = new Canvas(paddedBitmap);
		canvas.drawColor(Color.parseColor(mLevel.getBorderColor()));
		// Centers the tile in the padding: a stroke of 5 gives 2 px of border at left and top and
		// 3 px at right and bottom.
		int left = (widthPadding != 0) ? widthPadding / 2 : 0;
		int top = (heightPadding != 0) ? heightPadding / 2 : 0;
		canvas.drawBitmap(bitmap, left, top, new Paint(Paint.FILTER_BITMAP_FLAG));
		
		return paddedBitmap;
    }
}

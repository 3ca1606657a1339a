/*
 * Lists the levels in a grid. From a context menu on a level, the user either opens it in
 * FotoActivity or sets its image as the device wallpaper. onResume reloads the levels and builds a
 * new adapter each time the screen returns to the front. A tap or a long press opens the same
 * menu, whose handler reads the position from the menu info.
 */
package com.dravorio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.dravorio.bo.LevelsBo;
import com.dravorio.dto.Level;
import com.pelvivex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class WallpaperActivity extends Activity 
{	
	/**
	 * Passed to LevelsAdapter as its third argument.
	 */
	private static final int WALLPAPER = 1;
	private LevelsAdapter adapter;
	private GridView gvLevels;
	private List<Level> levels;
	private Level clickedLevel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_levels);
		// Shows the interstitial held in HomeActivity's static field each time this screen is
		// created.
		HomeActivity.interstitial.show(); 
		
		initViews();
		// Registering the grid makes a long press open the context menu with
		// AdapterContextMenuInfo, which onContextItemSelected relies on for the position.
		registerForContextMenu(gvLevels);
	}
	
	@Override
	protected void onResume() 
	{	
		super.onResume();
		loadData();
	}
	
	private void loadData() 
	{
		Context context = getApplicationContext();
		LevelsBo levsBusiness = new LevelsBo(context);
		
		levels = levsBusiness.getLevels();
		adapter = new LevelsAdapter(context, levels, WALLPAPER);
		gvLevels.setAdapter(adapter);
	}
	
	///////////////////////////////////////// Encabezado ///////////////////////////////////////
	private void initViews() 
	{
		// Referenciamos los view
		gvLevels = (GridView) findViewById(R.id.gvLevels);
			
		gvLevels.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{
				gvLevelsOnItemClick(position, v);
			}
		});
	}

	private void gvLevelsOnItemClick(int position, View v) 
	{
		// A plain tap stores the level and opens the context menu by hand; the menu sets
		// clickedLevel again from its own position, which a long press also gives.
		clickedLevel = adapter.getItem(position);
		openContextMenu(v);
	}
	
	///////////////////////////////////////// Menú Contextual ///////////////////////////////////////
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater myMenuInflater = getMenuInflater();
		myMenuInflater.inflate(R.menu.context_menu, menu);
		menu.setHeaderTitle(R.string.ttlCabecera);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int position = info.position;
		switch (item.getItemId()) 
		{
			case R.id.mnVerImagen:
				Intent intent = new Intent(this, FotoActivity.class);
				// FotoActivity receives only the grid position under the key "posicion", not the
				// level itself.
				intent.putExtra("posicion", position);
				startActivity(intent);
				break;
			
			case R.id.mnSetWallpaper:
				clickedLevel = adapter.getItem(position);
				setAsWallpaper();
				break;
		}
		
		return super.onContextItemSelected(item);
	}
	
	private void setAsWallpaper() 
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inPreferredConfig = Bitmap.Config.RGB_565;
	
	    InputStream is;
	    try 
	    {
		    is = getAssets().open(clickedLevel.getImagePath());
		    // RGB_565 uses two bytes per pixel, half the memory of a default ARGB_8888 decode.
		    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
		    is.close();
		    getApplication().setWallpaper(bitmap);
		    // The bitmap is recycled only after setWallpaper has returned with it.
		    bitmap.recycle();
		    
		    // The toast is reached only after the asset opens and setWallpaper returns; an
		    // IOException skips it and is only printed.
		    Toast.makeText(getApplicationContext(), R.string.txtWallpaperSet, Toast.LENGTH_LONG).show();
			
		} 
	    catch (IOException e) 
	    {
			e.printStackTrace();
	    }
	}
}

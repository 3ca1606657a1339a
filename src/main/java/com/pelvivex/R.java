package com.pelvivex;

public final class R {
  public static final class anim {
    public static final int botones_down=0x7f010000;
    public static final int botones_up=0x7f010001;
    public static final int slide_left_in=0x7f010002;
    public static final int slide_left_out=0x7f010003;
  }
  public static final class attr {
    public static final int adSize=0x7f020000;
    public static final int adSizes=0x7f020001;
    public static final int adUnitId=0x7f020002;
  }
  public static final class color {
    public static final int textoSettings=0x7f030000;
  }
  public static final class drawable {
    public static final int button_bg=0x7f040000;
    public static final int fondo=0x7f040001;
    public static final int ic_locked=0x7f040002;
    public static final int icon=0x7f040003;
    public static final int thumb=0x7f040004;
    public static final int titulo=0x7f040005;
  }
  public static final class id {
    public static final int btnBack=0x7f050000;
    public static final int btnExit=0x7f050001;
    public static final int btnNextLevel=0x7f050002;
    public static final int btnPlay=0x7f050003;
    public static final int btnRetry=0x7f050004;
    public static final int btnSave=0x7f050005;
    public static final int btnSetAsWallpaper=0x7f050006;
    public static final int btnSettings=0x7f050007;
    public static final int btnShowHint=0x7f050008;
    public static final int gvLevels=0x7f050009;
    public static final int ivLock=0x7f05000a;
    public static final int ivThumb=0x7f05000b;
    public static final int llBotones=0x7f05000c;
    public static final int mainLayout=0x7f05000d;
    public static final int mnSetWallpaper=0x7f05000e;
    public static final int mnVerImagen=0x7f05000f;
    public static final int puzzleView=0x7f050010;
    public static final int skbColumns=0x7f050011;
    public static final int skbRows=0x7f050012;
    public static final int txtColumns=0x7f050013;
    public static final int txtNroColumns=0x7f050014;
    public static final int txtNroRows=0x7f050015;
    public static final int txtRows=0x7f050016;
    public static final int viewpager=0x7f050017;
  }
  public static final class integer {
    public static final int google_play_services_version=0x7f060000;
  }
  public static final class layout {
    public static final int lyt_foto=0x7f070000;
    public static final int lyt_game=0x7f070001;
    public static final int lyt_home=0x7f070002;
    public static final int lyt_imagen=0x7f070003;
    public static final int lyt_levels=0x7f070004;
    public static final int lyt_levels_item=0x7f070005;
    public static final int lyt_settings=0x7f070006;
  }
  public static final class menu {
    public static final int context_menu=0x7f080000;
    public static final int context_menu_wallpaper=0x7f080001;
  }
  public static final class string {
    public static final int BANNER_ADMOB=0x7f090000;
    public static final int INTER_ADMOB=0x7f090001;
    public static final int app_name=0x7f090002;
    public static final int btnBack=0x7f090003;
    public static final int btnExit=0x7f090004;
    public static final int btnHint=0x7f090005;
    public static final int btnMore=0x7f090006;
    public static final int btnNext=0x7f090007;
    public static final int btnOk=0x7f090008;
    public static final int btnPlay=0x7f090009;
    public static final int btnRetry=0x7f09000a;
    public static final int btnSave=0x7f09000b;
    public static final int btnSettings=0x7f09000c;
    public static final int btnWallpaper=0x7f09000d;
    public static final int common_google_play_services_unknown_issue=0x7f09000e;
    public static final int hello=0x7f09000f;
    public static final int s1=0x7f090010;
    public static final int s2=0x7f090011;
    public static final int s3=0x7f090012;
    public static final int s4=0x7f090013;
    public static final int s5=0x7f090014;
    public static final int s6=0x7f090015;
    public static final int s7=0x7f090016;
    public static final int ttlCabecera=0x7f090017;
    public static final int txtColumns=0x7f090018;
    public static final int txtNoMoreLevels=0x7f090019;
    public static final int txtRows=0x7f09001a;
    public static final int txtWallpaperSet=0x7f09001b;
  }
  public static final class style {
    public static final int Theme_IAPTheme=0x7f0a0000;
    public static final int styleButton=0x7f0a0001;
  }
  public static final class styleable {
    /** 
 <p>This symbol is the offset where the {@link com.pelvivex.R.attr#adSize}
  attribute's value can be found in the {@link #AdsAttrs} array.
         */
    public static final int AdsAttrs_adSize=0;
    public static final int AdsAttrs_adSizes=1;
    public static final int AdsAttrs_adUnitId=2;
    /** Attributes that can be used with a AdsAttrs.
       <p>Includes the following attributes:</p>
       <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #AdsAttrs_adSize com.pelvivex:adSize}</code></td><td></td></tr>
      <tr><td><code>{@link #AdsAttrs_adSizes com.pelvivex:adSizes}</code></td><td></td></tr>
      <tr><td><code>{@link #AdsAttrs_adUnitId com.pelvivex:adUnitId}</code></td><td></td></tr>
       </table>
       @see #AdsAttrs_adSize
       @see #AdsAttrs_adSizes
       @see #AdsAttrs_adUnitId
     */
    public static final int[] AdsAttrs={0x7f020000, 0x7f020001, 0x7f020002};
  };
}

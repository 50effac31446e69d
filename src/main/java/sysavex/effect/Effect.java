/*
 * Decodes a byte stream of drawing, interface and sound commands into Effect objects and runs them
 * on an AWT component. extract reads one kind byte and picks the matching subclass, whose
 * constructor reads its own operands from the same ByteSequence; run later acts on the component.
 * State carried from one effect to the next, such as the current point, the open polygon and the
 * button colours, lives in static fields here, so it is shared by every effect and every
 * component.
 */
package sysavex.effect;

import sysavex.base.ByteSequence;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Polygon;
import java.awt.Toolkit;

public abstract class Effect {

	/**
	 * One kind byte per effect; ELSE, FI and POLYGON_END only close a block, and each _SHORT kind
	 * selects the byte-operand form of its pair.
	 */
	public static final byte
		ELSE			=  1,
		FI				=  2,
		IF_FOUND		=  3,
		FAIL_TEXT		=  4,
		ABORT			=  5,
		CALL			=  6,
		PLACE_CURSOR	=  7,
		PLACE_CURSOR_SHORT	=  8,
		REMOVE_CURSOR	=  9,
		SET_CURSOR_PEN	= 10,
		SET_CURSOR_PATTERN	= 11,
		ADD_BUTTON		= 12,
		ERASE_BUTTON	= 13,
		CLEAR_BUTTONS	= 14,
		ADD_REGION		= 15,
		ERASE_REGION	= 16,
		CLEAR_REGIONS	= 17,
		SET_BUTTON_PEN	= 18,
		SET_PEN			= 19,
		SET_COLOUR		= 20,
		RESET_COLOURS	= 21,
		CLEAR			= 22,
		PIXEL			= 23,
		PIXEL_ROW		= 24,
		ABS_MOVE		= 25,
		ABS_MOVE_SHORT	= 26,
		REL_MOVE		= 27,
		REL_MOVE_SHORT	= 28,
		ABS_DRAW		= 29,
		ABS_DRAW_SHORT	= 30,
		REL_DRAW		= 31,
		REL_DRAW_SHORT	= 32,
		RECTANGLE		= 33,
		CIRCLE			= 34,
		ELLIPSE			= 35,
		POLYGON_START	= 36,
		POLYGON_END		= 37,
		DEFINE_TILE		= 38,
		DEFINE_OVERLAY	= 39,
		DISPLAY_TILE	= 40,
		SET_TEXT_COLOUR	= 41,
		TEXT			= 42,
		LOAD_BACKGROUND	= 43,
		SET_IMAGE		= 44,
		SHOW_IMAGE		= 45,
		SHOW_IMAGE_PIXELS	= 46,
		SHOW_BRUSH		= 47,
		SCROLL_RECTANGLE= 48,
		SET_ICON_PEN	= 49,
		NEW_ICON		= 50,
		SHOW_ICON		= 51,
		REMOVE_ICON		= 52,
		DELETE_ICON		= 53,
		RESET_ICONS		= 54,
		SOUND_VOLUME	= 55,
		PLAY_SOUND		= 56,
		PARAMS			= 57,
		V_RESET			= 58,
		VOICE_VOLUME	= 59,
		NARRATE			= 60,
		MUSIC_VOLUME	= 61,
		PLAY_SONG		= 62;

	/**
	 * Subclasses cast component to the type they need, such as BackedCanvas or ButtonPanel, so
	 * running one on another kind of component throws ClassCastException.
	 */
	public abstract void run( Component component ) throws EffectException;
	
	/**
	 * Consumes exactly one effect, its kind byte and operands, leaving the cursor on the next
	 * effect.
	 */
	public static Effect extract( ByteSequence in ) throws EffectException {
	
		byte kind;
		
		try {
			kind = in.getByte();
			switch( kind ) {
				// These bytes are valid only as block ends, which EffectSequence stops at without
				// consuming; reaching them here means no open block was waiting for them.
				case ELSE:
					throw new EffectFormException( "unmatched ELSE" );
				case FI:
					throw new EffectFormException( "unmatched FI" );
				case IF_FOUND:
					return new IfFound( in );
				case FAIL_TEXT:
					return new FailText( in );
				case ABORT:
					return new Abort( in );
				case CALL:
					return new Call( in );
				case PLACE_CURSOR:
					return new PlaceCursor( in, true );
				case PLACE_CURSOR_SHORT:
					return new PlaceCursor( in, false );
				case REMOVE_CURSOR:
					return new RemoveCursor( in );
				case SET_CURSOR_PEN:
					return new SetCursorPen( in );
				case SET_CURSOR_PATTERN:
					return new SetCursorPattern( in );
				case ADD_BUTTON:
					return new AddButton( in );
				case ERASE_BUTTON:
					return new EraseButton( in );
				case CLEAR_BUTTONS:
					return new ClearButtons( in );
				case ADD_REGION:
					return new AddRegion( in );
				case ERASE_REGION:
					return new EraseRegion( in );
				case CLEAR_REGIONS:
					return new ClearRegions( in );
				case SET_BUTTON_PEN:
					return new SetButtonPen( in );
				case SET_PEN:
					return new SetPen( in );
				case SET_COLOUR:
					return new SetColour( in );
				case RESET_COLOURS:
					return new ResetColours( in );
				case CLEAR:
					return new Clear( in );
				case PIXEL:
					return new Pixel( in );
				case PIXEL_ROW:
					return new PixelRow( in );
				case ABS_MOVE:
					return new AbsMove( in, true );
				case ABS_MOVE_SHORT:
					return new AbsMove( in, false );
				case REL_MOVE:
					return new RelMove( in, true );
				case REL_MOVE_SHORT:
					return new RelMove( in, false );
				case ABS_DRAW:
					return new AbsDraw( in, true );
				case ABS_DRAW_SHORT:
					return new AbsDraw( in, false );
				case REL_DRAW:
					return new RelDraw( in, true );
				case REL_DRAW_SHORT:
					return new RelDraw( in, false );
				case RECTANGLE:
					return new Rectangle( in );
				case CIRCLE:
					return new Circle( in );
				case ELLIPSE:
					return new Ellipse( in );
				case POLYGON_START:
					return new PolygonStart( in );
				case POLYGON_END:
					throw new EffectFormException( "unmatched POLYGON_END" );
				// The overlay form reads one more short, the mask value, before the size; the
				// plain form sets it to -1.
				case DEFINE_TILE:
					return new DefineTile( in, false );
				case DEFINE_OVERLAY:
					return new DefineTile( in, true );
				case DISPLAY_TILE:
					return new DisplayTile( in );
				case SET_TEXT_COLOUR:
					return new SetTextColour( in );
				case TEXT:
					return new Text( in );
				case LOAD_BACKGROUND:
					return new LoadBackground( in );
				case SET_IMAGE:
					return new SetImage( in );
				case SHOW_IMAGE:
					return new ShowImage( in );
				case SHOW_IMAGE_PIXELS:
					return new ShowImagePixels( in );
				case SHOW_BRUSH:
					return new ShowBrush( in );
				case SCROLL_RECTANGLE:
					return new ScrollRectangle( in );
				case SET_ICON_PEN:
					return new SetIconPen( in );
				case NEW_ICON:
					return new NewIcon( in );
				case SHOW_ICON:
					return new ShowIcon( in );
				case REMOVE_ICON:
					return new RemoveIcon( in );
				case DELETE_ICON:
					return new DeleteIcon( in );
				case RESET_ICONS:
					return new ResetIcons( in );
				case SOUND_VOLUME:
					return new SoundVolume( in );
				case PLAY_SOUND:
					return new PlaySound( in );
				case PARAMS:
					return new Params( in );
				case V_RESET:
					return new VReset( in );
				case VOICE_VOLUME:
					return new VoiceVolume( in );
				case NARRATE:
					return new Narrate( in );
				case MUSIC_VOLUME:
					return new MusicVolume( in );
				case PLAY_SONG:
					return new PlaySong( in );
				default:
					throw new EffectFormException( "unknown effect kind " + kind );
			}
		}
		catch( ArrayIndexOutOfBoundsException e ) {
			throw new EffectFormException( "EOS while extracting effect" );
		}
	}
	
	/**
	 * Loads an image from the directory named by the ImageDir system property, blocking until
	 * loading finishes, and records in d_foundFlag whether it loaded.
	 */
	public static Image fetchImage( String name, Component component ) {
	
		StringBuffer path = new StringBuffer(System.getProperty( "ImageDir", "" ));
		path.append("/");
		path.append(name);
		MediaTracker tracker = new MediaTracker( component );
		Image image = Toolkit.getDefaultToolkit().getImage( path.toString() );
		tracker.addImage( image, 0 );
		try {
			tracker.waitForAll();
		}
		catch( InterruptedException e ) {
			// An interrupted wait counts as not found, and no image is returned.
			d_foundFlag = false;
			return null;
		}
		// On a load error the image is still returned with the flag cleared, so callers must check
		// the flag.
		d_foundFlag = !tracker.isErrorAny();
		
		return image;
	}
	
	/**
	 * Result of the last fetchImage call.
	 */
	protected static boolean d_foundFlag;
	protected static Image d_theImage = null;
	/**
	 * Current point shared by the move, draw and shape effects.
	 */
	protected static int d_ptX, d_ptY;
	/**
	 * Open polygon; while it is non-null, draw effects add vertices to it instead of drawing
	 * lines.
	 */
	protected static Polygon d_polygon;
	protected static int d_iconPen;
	/**
	 * Starting button colours, passed to each new button by AddButton.
	 */
	protected static int d_buttonBackground = 254;
	protected static int d_buttonForeground = 0;
}

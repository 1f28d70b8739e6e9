/*
 * Routes each frame and each touch event to the current screen object, chosen by the static
 * CanvasIndex. InitClass builds one instance for each screen field and then enters the menu. After
 * that, render and upData run once per frame and the onTouch methods once per event, and each
 * switch forwards the call to the matching screen. GotoFace does not set CanvasIndex itself; it
 * passes the load schedule and the current and target indices to the Gaps screen.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Tooltip.FaceGlobalEffect;
import com.hl.firekingsh.yx.MC;

public class FaceManager {
	/**
	 * Screen ids compared against CanvasIndex. Several ids (ChooseMode, Honor, Func, More,
	 * ScoreExchange, HitEgg, Twos, ChooseG, ItemTwos, Quit, ItemBuy) have no case in any switch
	 * below, so while CanvasIndex holds one of them, nothing is drawn, updated or given touches
	 * here.
	 */
	public static final byte Face_Gaps = 0, Face_Logo = 1, Face_Menu = 2, Face_Help = 3,
			Face_ChooseMode = 4, Face_ChooseLv = 5, Face_Game = 6, Face_Past = 7, Face_Fail = 8, Face_Shop = 9, Face_Pays = 10, Face_Pause = 11,
			Face_Honor = 12, Face_DIALOG = 13, Face_Func = 14, Face_Rank = 15,
			Face_More = 16, Face_ScoreExchange = 17, Face_HitEgg = 18,
			Face_Twos = 19, Face_ChooseG = 20, Face_ItemTwos = 21,Face_Quit=22,Face_ItemBuy=23,Face_SetSound=24,Face_Select=25,Face_PetShop=26,Face_Story=27;

	/**
	 * Static, so every screen reads and writes the same value. The start value matches no Face_
	 * constant, so every switch takes its default branch until a screen change sets a real id.
	 */
	public static byte CanvasIndex = -123;
	public FaceSelect select;
	public FaceGaps Gaps;
	public FaceLogo Logo;
	public FaceMenu Menu;
	public FaceChooseLv ChooseLv;
	public FaceSetSound setSound;
	public FaceHelp Help;
	public FaceDialogue Dialog;
	public FaceShop Shop;
	public FacePays Pays;
	public FaceRank rank;
	public FaceGame Game;
	public FaceWin Past;
	public FaceLose lose;
	public FacePause Pause;
	public FacePetShop PetShop;
	public FaceStory Story;

	
	/**
	 * Every screen field must be created before Menu.ComeFace runs, because entering a screen goes
	 * through GotoFace, which uses the Gaps instance.
	 */
	public void InitClass(final MC Mc) {	
		select = new FaceSelect();
		Gaps = new FaceGaps();
		Logo = new FaceLogo();
		Menu = new FaceMenu();
		ChooseLv=new FaceChooseLv();
		setSound=new FaceSetSound();
		Help=new FaceHelp();
		Dialog=new FaceDialogue();
		Shop=new FaceShop();
		Pays=new FacePays();
		rank=new FaceRank();
		Game=new FaceGame();
		Past=new FaceWin();
		lose=new FaceLose();
		Pause =new FacePause();
		PetShop = new FacePetShop();
		Story = new FaceStory();
		Menu.ComeFace(Mc, 0);
	}

	/**
	 * Draws only the current screen. An id with no case draws nothing, and the frame is left as
	 * the caller's canvas already had it.
	 */
	public void render(Canvas g, Paint paint, MC Mc) {
		switch (CanvasIndex) {
		case Face_Gaps:
			Gaps.render(g, paint, Mc);
			break;
		case Face_Logo:
			Logo.render(g,paint,Mc);
			break;
		case Face_Menu:
			Menu.render(g,paint,Mc);
			break;
		case Face_Help:
			Help.render(g,paint, Mc);
			break;
		case Face_ChooseLv:
			ChooseLv.render(g, paint, Mc);
				break;
		case Face_Game:
			Game.render(g, paint, Mc);
			break;
		case Face_Past:
			Past.render(g, paint, Mc);
			break;
		case Face_Fail:
			lose.render(g, paint, Mc);
			break; 
		case Face_Shop:
			Shop.render(g, paint, Mc);
			break;
		case Face_Pays:
			Pays.render(g, paint, Mc);
			break;
		case Face_Pause:
			Pause.render(g, paint, Mc);
			break;
		case Face_DIALOG:
			Dialog.render(g,paint, Mc);
			break;
		case Face_Rank:
			rank.render(g,paint, Mc);
			break;
		case Face_SetSound:
			setSound.render(g,paint, Mc);
			break;
		case Face_Select:
			select.render(g,paint, Mc);
			break;
		case Face_PetShop:
			PetShop.render(g,paint, Mc);
			break;
		case Face_Story:
			Story.render(g,paint, Mc);
			break;	
		default:
			break;
		}
		// Runs after every branch, including default, so colour, alpha or alignment set by one
		// screen does not carry over to the next drawing done with this Paint.
		paint.reset();
	}
	
	

	/**
	 * Advances the current screen by one frame. The ids handled here match render's list, so any
	 * screen that is drawn is also updated.
	 */
	public void upData(MC Mc) {
		switch (CanvasIndex) {
		case Face_Gaps:
			Gaps.upData(Mc);
			break;
		case Face_Logo:
			Logo.upData(Mc);
			break;
		case Face_Menu:
			Menu.upData(Mc);
			break;
		case Face_Help:
			Help.upData(Mc);
			break;
		case Face_ChooseLv:
			ChooseLv.upData(Mc);
			break ;
		case Face_Game:
			Game.upData(Mc);
			break;
		case Face_Past:
			Past.upData(Mc);
			break;
		case Face_Fail:
			lose.upData(Mc);
			break;
		case Face_Shop:
			Shop.upData(Mc);
			break;
		case Face_Pays:
			Pays.upData(Mc);
			break;
		case Face_Pause:
			Pause.upData(Mc);
			break;
		case Face_DIALOG:
			Dialog.upData(Mc);
			break;
		case Face_Rank:
			rank.upData(Mc);
			break;
		case Face_SetSound:
			setSound.upData(Mc);
			break;
		case Face_Select:
			select.upData(Mc);
			break;
		case Face_PetShop:
			PetShop.upData(Mc);
			break;
		case Face_Story:
			Story.upData(Mc);
			break;		
		default:
			break;
		}
	}

	/**
	 * The Gaps screen has no case in any touch switch, so touches made during a screen transition
	 * are ignored.
	 */
	public void onTouchDown(float tx, float ty) {
		// Hides the global effect on press, before the screen sees the touch. Release does the
		// same, but move does not.
		FaceGlobalEffect.setShow(false);
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchDown(tx, ty);
			break;
		case Face_Menu:
			Menu.onTouchDown(tx, ty);
			break;
		case Face_Help:
			Help.onTouchDown(tx, ty);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchDown(tx, ty);
			break;
		case Face_Game:
			Game.onTouchDown(tx, ty);
			break;
		case Face_Past:
			Past.onTouchDown(tx, ty);
			break;
		case Face_Fail:
			lose.onTouchDown(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchDown(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchDown(tx, ty);
			break;
		case Face_Pause:
			Pause.onTouchDown(tx, ty);
			break;
		case Face_DIALOG:
			Dialog.onTouchDown(tx, ty);
			break;
		case Face_Rank:
			rank.onTouchDown(tx, ty);
			break;
		case Face_SetSound:
			setSound.onTouchDown(tx, ty);
			break;
		case Face_Select:
			select.onTouchDown(tx, ty);
			break;
		case Face_PetShop:
			PetShop.onTouchDown(tx, ty);
			break;
		case Face_Story:
			Story.onTouchDown(tx, ty);
			break;
		default:
			break;
		}
	}

	/**
	 * Unlike down and up, this leaves FaceGlobalEffect as it is.
	 */
	public void onTouchMove(float tx, float ty) {

		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchMove(tx, ty);
			break;
		case Face_Menu:
			Menu.onTouchMove(tx, ty);
			break;
		case Face_Help:
			Help.onTouchMove(tx, ty);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchMove(tx, ty);
			break;
		case Face_Game:
			Game.onTouchMove(tx, ty);
			break;
		case Face_Past:
			Past.onTouchMove(tx, ty);
			break;
		case Face_Fail:
			lose.onTouchMove(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchMove(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchMove(tx, ty);
			break;
		case Face_Pause:
			Pause.onTouchMove(tx, ty);
			break;
		case Face_DIALOG:
			Dialog.onTouchMove(tx, ty);
			break;
		case Face_Rank:
			rank.onTouchMove(tx, ty);
			break;
		case Face_SetSound:
			setSound.onTouchMove(tx, ty);
			break;
		case Face_Select:
			select.onTouchMove(tx, ty);
			break;
		case Face_PetShop:
			PetShop.onTouchMove(tx, ty);
			break;
		case Face_Story:
			Story.onTouchMove(tx, ty);
			break;	
		default:
			break;
		}
	}

	public void onTouchUp(float tx, float ty) {
		FaceGlobalEffect.setShow(false);
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchUp(tx, ty);
			break;
		case Face_Menu:
			Menu.onTouchUp(tx, ty);
			break;
		case Face_Help:
			Help.onTouchUp(tx, ty);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchUp(tx, ty);
			break;
		case Face_Game:
			Game.onTouchUp(tx, ty);
			break;
		case Face_Past:
			Past.onTouchUp(tx, ty);
			break;
		case Face_Fail:
			lose.onTouchUp(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchUp(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchUp(tx, ty);
			break;
		case Face_Pause:
			Pause.onTouchUp(tx, ty);
			break;
		case Face_DIALOG:
			Dialog.onTouchUp(tx, ty);
			break;
		case Face_Rank:
			rank.onTouchUp(tx, ty);
			break;
		case Face_SetSound:
			setSound.onTouchUp(tx, ty);
			break;
		case Face_Select:
			select.onTouchUp(tx, ty);
			break;
		case Face_PetShop:
			PetShop.onTouchUp(tx, ty);
			break;
		case Face_Story:
			Story.onTouchUp(tx, ty);
			break;	
		default:
			break;
		}
	}

	public void keyReleased(int pkey, MC Mc) {
	}

	/**
	 * The time array is passed to the Gaps screen as its load schedule. CanvasIndex is read here,
	 * before any change, so Gaps receives the screen being left as well as iFace.
	 */
	public void GotoFace(byte[] time, byte iFace) {
		Gaps.InitTimes(time);
		Gaps.FaceGoto(CanvasIndex, iFace);
	}

}

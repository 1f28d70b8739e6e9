package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Tooltip.FaceGlobalEffect;
import com.hl.firekingsh.yx.MC;

/**
 * Owns one instance of each screen and forwards rendering, updates and touches to the one whose
 * number is in CanvasIndex. Numbers with no case below (4, 12, 14, 16 to 23) get no rendering,
 * updates or touches.
 */
public class FaceManager {
	public static final byte Face_Gaps = 0, Face_Logo = 1, Face_Menu = 2, Face_Help = 3,
			Face_ChooseMode = 4, Face_ChooseLv = 5, Face_Game = 6, Face_Past = 7, Face_Fail = 8, Face_Shop = 9, Face_Pays = 10, Face_Pause = 11,
			Face_Honor = 12, Face_DIALOG = 13, Face_Func = 14, Face_Rank = 15,
			Face_More = 16, Face_ScoreExchange = 17, Face_HitEgg = 18,
			Face_Twos = 19, Face_ChooseG = 20, Face_ItemTwos = 21,Face_Quit=22,Face_ItemBuy=23,Face_SetSound=24,Face_Select=25,Face_PetShop=26,Face_Story=27;

	/**
	 * Static, so every manager shares it. It starts at a value no case matches, so every
	 * dispatcher does nothing until a face is entered.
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
	public FacePause Pass;
	public FacePetShop PetShop;
	public FaceStory Story;

	
	/**
	 * Every face is constructed before the menu is entered, so whatever runs on entry finds the
	 * other faces already assigned.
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
		Pass =new FacePause();
		PetShop = new FacePetShop();
		Story = new FaceStory();
		Menu.ComeFace(Mc, 0);
	}

	/**
	 * Draws only the current face. Any index without a case draws nothing for that frame.
	 */
	public void render(Canvas g, Paint paint, MC Mc) {
		switch (CanvasIndex) {
		case 0:// FaceGaps
			Gaps.render(g, paint, Mc);
			break;
		case 1:// FaceLogo
			Logo.render(g,paint,Mc);
			break;
		case 2:// FaceMenu
			Menu.render(g,paint,Mc);
			break;
		case 3:// FaceHelp
			Help.render(g,paint, Mc);
			break;
		case 5:
			ChooseLv.render(g, paint, Mc);
				break;
		case 6:
			Game.render(g, paint, Mc);
			break;
		case 7:
			Past.render(g, paint, Mc);
			break;
		case 8:
			lose.render(g, paint, Mc);
			break; 
		case 9:
			Shop.render(g, paint, Mc);
			break;
		case 10:
			Pays.render(g, paint, Mc);
			break;
		case 11:
			Pass.render(g, paint, Mc);
			break;
		case 13:// FaceDialogue
			Dialog.render(g,paint, Mc);
			break;
		case 15:
			rank.render(g,paint, Mc);
			break;
		case 24:
			setSound.render(g,paint, Mc);
			break;
		case 25:
			select.render(g,paint, Mc);
			break;
		case 26:
			PetShop.render(g,paint, Mc);
			break;
		case 27:
			Story.render(g,paint, Mc);
			break;	
		default:
			break;
		}
		// Runs after every face, even unmatched ones, so colour, alpha or text settings left by
		// one face do not carry into the next frame.
		paint.reset();
	}
	
	

	/**
	 * Called once per frame for the current face. The transition face (0) is updated here but gets
	 * no touch events.
	 */
	public void upData(MC Mc) {
		switch (CanvasIndex) {
		case 0:// FaceGaps
			Gaps.upData(Mc);
			break;
		case 1:
			Logo.upData(Mc);
			break;
		case 2:
			Menu.upData(Mc);
			break;
		case 3:
			Help.upData(Mc);
			break;
		case 5:
			ChooseLv.upData(Mc);
			break ;
		case 6:// FaceGame
			Game.upData(Mc);
			break;
		case 7:
			Past.upData(Mc);
			break;
		case 8:
			lose.upData(Mc);
			break;
		case 9:
			Shop.upData(Mc);
			break;
		case 10:
			Pays.upData(Mc);
			break;
		case 11:
			Pass.upData(Mc);
			break;
		case 13:// FaceDialogue
			Dialog.upData(Mc);
			break;
		case 15:
			rank.upData(Mc);
			break;
		case 24:
			setSound.upData(Mc);
			break;
		case 25:
			select.upData(Mc);
			break;
		case 26:
			PetShop.upData(Mc);
			break;
		case 27:
			Story.upData(Mc);
			break;		
		default:
			break;
		}
	}

	/**
	 * There is no case 0, so touches during a face transition are dropped.
	 */
	public void onTouchDown(float tx, float ty) {
		// Down and up both hide the global effect before dispatching. Move does not.
		FaceGlobalEffect.setShow(false);
		switch (CanvasIndex) {
		case 1:
			Logo.onTouchDown(tx, ty);
			break;
		case 2:
			Menu.onTouchDown(tx, ty);
			break;
		case 3:
			Help.onTouchDown(tx, ty);
			break;
		case 5:
			ChooseLv.onTouchDown(tx, ty);
			break;
		case 6:// FaceGame
			Game.onTouchDown(tx, ty);
			break;
		case 7:
			Past.onTouchDown(tx, ty);
			break;
		case 8:
			lose.onTouchDown(tx, ty);
			break;
		case 9:
			Shop.onTouchDown(tx, ty);
			break;
		case 10:
			Pays.onTouchDown(tx, ty);
			break;
		case 11:
			Pass.onTouchDown(tx, ty);
			break;
		case 13:// FaceDialogue
			Dialog.onTouchDown(tx, ty);
			break;
		case 15:
			rank.onTouchDown(tx, ty);
			break;
		case 24:
			setSound.onTouchDown(tx, ty);
			break;
		case 25:
			select.onTouchDown(tx, ty);
			break;
		case 26:
			PetShop.onTouchDown(tx, ty);
			break;
		case 27:
			Story.onTouchDown(tx, ty);
			break;
		default:
			break;
		}
	}

	public void onTouchMove(float tx, float ty) {

		switch (CanvasIndex) {
		case 1:
			Logo.onTouchMove(tx, ty);
			break;
		case 2:
			Menu.onTouchMove(tx, ty);
			break;
		case 3:
			Help.onTouchMove(tx, ty);
			break;
		case 5:
			ChooseLv.onTouchMove(tx, ty);
			break;
		case 6:// FaceGame
			Game.onTouchMove(tx, ty);
			break;
		case 7:
			Past.onTouchMove(tx, ty);
			break;
		case 8:
			lose.onTouchMove(tx, ty);
			break;
		case 9:
			Shop.onTouchMove(tx, ty);
			break;
		case 10:
			Pays.onTouchMove(tx, ty);
			break;
		case 11:
			Pass.onTouchMove(tx, ty);
			break;
		case 13:// FaceDialogue
			Dialog.onTouchMove(tx, ty);
			break;
		case 15:
			rank.onTouchMove(tx, ty);
			break;
		case 24:
			setSound.onTouchMove(tx, ty);
			break;
		case 25:
			select.onTouchMove(tx, ty);
			break;
		case 26:
			PetShop.onTouchMove(tx, ty);
			break;
		case 27:
			Story.onTouchMove(tx, ty);
			break;	
		default:
			break;
		}
	}

	public void onTouchUp(float tx, float ty) {
		FaceGlobalEffect.setShow(false);
		switch (CanvasIndex) {
		case 1:
			Logo.onTouchUp(tx, ty);
			break;
		case 2:
			Menu.onTouchUp(tx, ty);
			break;
		case 3:
			Help.onTouchUp(tx, ty);
			break;
		case 5:
			ChooseLv.onTouchUp(tx, ty);
			break;
		case 6:// FaceGame
			Game.onTouchUp(tx, ty);
			break;
		case 7:
			Past.onTouchUp(tx, ty);
			break;
		case 8:
			lose.onTouchUp(tx, ty);
			break;
		case 9:
			Shop.onTouchUp(tx, ty);
			break;
		case 10:
			Pays.onTouchUp(tx, ty);
			break;
		case 11:
			Pass.onTouchUp(tx, ty);
			break;
		case 13:
			Dialog.onTouchUp(tx, ty);
			break;
		case 15:
			rank.onTouchUp(tx, ty);
			break;
		case 24:
			setSound.onTouchUp(tx, ty);
			break;
		case 25:
			select.onTouchUp(tx, ty);
			break;
		case 26:
			PetShop.onTouchUp(tx, ty);
			break;
		case 27:
			Story.onTouchUp(tx, ty);
			break;	
		default:
			break;
		}
	}

	public void keyReleased(int pkey, MC Mc) {
	}

	/**
	 * CanvasIndex is read here before any change, so Gaps receives the face being left and the
	 * target face. The timing array is handed over before the switch starts.
	 */
	public void GotoFace(byte[] time, byte iFace) {
		Gaps.InitTimes(time);
		Gaps.FaceGoto(CanvasIndex, iFace);
	}

}

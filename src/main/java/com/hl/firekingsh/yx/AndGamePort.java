/*
 * Singleton bridge to the GameInterface billing SDK that starts purchases and reacts to their
 * results. pay saves its item number and extra value in payid and payExtra, then starts billing
 * with the property ID at that index; the callback reads both fields back, so a second pay before
 * the first result overwrites them. A result code of 1 goes to GameData.successPay, and any other
 * code runs cancelFun, which looks at payid and the current screen to end the round, offer exit or
 * hide the red flag. Every result shows a toast.
 */
package com.hl.firekingsh.yx;

import android.app.Activity;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;

public class AndGamePort {
	private static AndGamePort gamePort ;
    // 计费点
    public static String[] mPropertyId;
	private int payid = 0;
	private int payExtra = 0;
    public boolean isMusic = true;
    /**
     * One shared callback serves every purchase, so it knows which item it is about only through
     * payid and payExtra.
     */
    GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {
        @Override
        public void onResult(int resultCode, String billingIndex, Object obj) {
            String result = "";
            switch (resultCode) {
                case 1:
                    result = "购买道具成功！";
					GameData.successPay(payid,payExtra);
                    break;
                case 2:
                    result = "购买道具失败！";
                    cancelFun();
                    break;
                default:
                    result = "购买道具取消！";
                    cancelFun();
                    break;
            }
            // Shown after the branch runs, so success and cancel handling finish before the toast
            // appears.
            Toast.makeText(Data.context, result, Toast.LENGTH_SHORT).show();
        }
    };
    static {
        // The index into this array is the item number given to pay, so with 16 entries _option
        // must be 0 to 15 or the lookup throws.
        mPropertyId=new String[] {
        		"001",  "002",  "003", "004","005","006",  
        		"007",  "008",  "009", "010","011","012",  
        		"013",  "014",  "015", "016"
            };
    }
	public AndGamePort() {
        
    }
    
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static AndGamePort getDis()
	{
		if(gamePort==null)
		{
			gamePort = new AndGamePort();
		}
		return gamePort;
	}
	
	public void initAndGamePort(Activity _mid)
	{
		GameInterface.initializeApp(_mid, "火力冒险王", null, null, null, null);
        // Reads the SDK's music setting once here, so isMusic keeps the value from initialisation.
        isMusic = GameInterface.isMusicEnabled();
	}
	
	//支付显示界面 _option为道具序号 
	public void pay(int _option,int _ets)
	{
		payid = _option;
		payExtra = _ets;
    	// Bills through Data.context, which MC sets to the MID activity, not through the activity
    	// passed to initAndGamePort.
    	GameInterface.doBilling(Data.context, 1, 2, mPropertyId[_option], null, billingCallback);
	}
    
	private void cancelFun() {
		// Round-ending follow-ups apply only while FaceManager.CanvasIndex is 6. For item 11, mode
		// 0 loses and any other mode wins; for item 14, only delayToDoType 1 acts, with doID 1
		// winning, 2 losing, and other values doing nothing.
		if(FaceManager.CanvasIndex==6){
            switch (payid) {
                case 11:
                    if (GameData.curMode == 0) {
                        Data.instance.Face.Game.mainUI.gameLose();
                    } else {
                        Data.instance.Face.Game.mainUI.gameWin();
                    }
                    break;
                case 14:
                    if(Data.instance.Face.Game.mainUI.delayToDoType==1){
                        switch(Data.instance.twosPackage.doID){
	                        case 1:
	                        	Data.instance.Face.Game.mainUI.gameWin();
	                            break;
	                        case 2:
	                        	Data.instance.Face.Game.mainUI.gameLose();
	                            break;
                        }
                    }
                    break;
            }
        }
		// These checks run whatever the screen is, so failing or cancelling item 9 opens the exit
		// prompt and item 12 clears GameData.showRed.
		if(payid==9){
			exitTs();
		}
		if (payid == 12) {
			GameData.showRed = false;
		}
	}
	
	public void exitTs(){
        // Confirming calls MID.mid.onDestroy, which saves and ends the process; cancelling leaves
        // the game running as it was.
        GameInterface.exit(Data.context, new GameInterface.GameExitCallback() {
            public void onConfirmExit() {
            	MID.mid.onDestroy();          
            }            
            public void onCancelExit() {  	                
            }
        });		
	}
}

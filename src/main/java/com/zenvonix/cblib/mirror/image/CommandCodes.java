/*
 * Maps numeric command codes to readable names for two separate command tables, and strips
 * trailing zero bytes from a byte array. Both lookups fall back to "CmdUnknown" for any code they
 * do not list.
 */
package com.zenvonix.cblib.mirror.image;

public class CommandCodes 
{
	public static String getCommandName(int command)
	{
		String cmd="";
		// Two codes share each preview name: 71 or 82 give CmdStartPreview, and 72 or 83 give
		// CmdStopPreview.
		switch(command)
		{
			case 31:{
				cmd="CmdLogin";
				break;
			}
			case 216:{
				cmd="CmdSetParam";
				break;
			}
			case 71:
			case 82:{
				cmd="CmdStartPreview";
				break;
			}
			case 72:
			case 83:{
				cmd="CmdStopPreview";
				break;
			}
			case 306:{
				cmd="CmdCapImage";
				break;
			}
			case 891:{
				cmd="CmdLowPower";
				break;
			}
			case 90:{
				cmd="CmdSetLed";
				break;
			}
			case 91:{
				cmd="CmdOilResult";
				break;
			}
			case 92:{
				cmd="CmdUploadLog";
				break;
			}
			case 5139:{
				cmd="CmdUpgrade";
				break;
			}
			case 421:{
				cmd="CmdUploadLog2";
				break;
			}
			case 420:{
				cmd="CmdCapImage2";
				break;
			}
			case 93:{
				cmd="CmdGetLedType";
				break;
			}
			default:{
				cmd="CmdUnknown";
				break;
			}
		}
		return cmd;
	}
	public static String getFlashCommandName(int command)
	{
		String cmd="";
		// This table is separate, so a code listed only in getCommandName, such as 31, gives
		// CmdUnknown here.
		switch(command)
		{
			case 761:{
				cmd="CmdWriteFlash";
				break;
			}
			case 592:{
				cmd="CmdSetWBParam";
				break;
			}
			case 591:{
				cmd="CmdSetExpGainParam";
				break;
			}
			case 590:{
				cmd="CmdSetUUIDParam";
				break;
			}
			case 764:{
				cmd="CmdUpgradeFlashProgress";
				break;
			}
			case 765:{
				cmd="CmdUpgradeFlashFinish";
				break;
			}
			default:{
				cmd="CmdUnknown";
				break;
			}
		}
		return cmd;
	}
	
	// Returns a copy of the data without its trailing zero bytes
	public static byte[] trimTrailingZeros(byte[] data)
	{
		byte[] result=data;
		// Null input is returned as null.
		if(null==result){
			return result;
		}else{
			int i=result.length-1;
			int counter=0;
			// Counts zeros from the end and stops at the first nonzero byte; for {5,0,7,0,0},
			// counter ends at 2 and the result is {5,0,7}.
			for(i=result.length-1;i>=0;i--){
				if(result[i] == 0){
					counter++;
				}else {
					break;
				}
			}
			// Empty or all-zero input yields an empty array, and input with no trailing zero still
			// gets a new copy.
			byte[] newResult=new byte[result.length-counter];
			for(i=0;i<newResult.length;i++){
				newResult[i]=result[i];
			}
			result=newResult;
		}
		return result;
	}
}

/*
 * Unity activity that forwards the answer to a runtime permission request to Unity, and calls
 * THAdsManager after the base onCreate and onStart.
 */
package android.nt.project;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import net.thdl.THAdsManager;

public class NTActivity extends UnityPlayerActivity 
{
	// To apply for permission.

	// 要求結果のコールバック
	@Override
	public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
	{
	    switch( requestCode )
	    {
			// Request code 0 is the one PermissionManager uses. Only the first result is checked,
			// and an empty array is reported as NotPermit.
			case 0:
		        // 許可されたか拒否されたかを問う
		        if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
		        {
		            UnityPlayer.UnitySendMessage( "UniAndroidPermission", "OnPermit", "" );
		        }
		        else
		        {
		            UnityPlayer.UnitySendMessage( "UniAndroidPermission", "NotPermit", "" );
		        }
		        break;
			default:
				break;
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		THAdsManager.a(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		THAdsManager.b("reward");
	}
}

/*
 * Static helpers that report free storage bytes and whether an su process can be started.
 */
package jp.co.norvitra.dataload;

import android.content.Context;
import android.os.Environment;

import java.io.IOException;

public class dataload {

	/**
	 * Uses external storage when it is mounted, including read-only, and otherwise falls back to
	 * the internal data partition.
	 */
	public static long microsd(){
		long msize;
		// 外部ストレージの状態を取得
		String state = Environment.getExternalStorageState();
	
		// 外部ストレージの状態が取得できているか
		if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// 外部ストレージの空き容量
			msize = Environment.getExternalStorageDirectory().getFreeSpace();
		} else {
				// データ領域の空き容量
				msize = Environment.getDataDirectory().getFreeSpace();
		}
		return(msize);
	}
	
	/**
	 * Returns true when exec("su") starts a process without an IOException; the process is
	 * destroyed at once and its output is never read.
	 */
	public static boolean root(Context mContext, String PackageName){
		Runtime runtime = Runtime.getRuntime();
		Process proc;
		boolean flg =false;
		try {
			
			proc = runtime.exec("su");
			
			proc.destroy();
			flg = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return(flg);
	}

}

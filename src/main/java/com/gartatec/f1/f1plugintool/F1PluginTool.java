/*
 * Bridges a Unity game to Android services: Unity calls the public methods on this activity to
 * read device details, use the clipboard, install an APK, pick or scan videos, and work with the
 * app's main OBB expansion file. Init should run first, because it captures the current Unity
 * activity and its base context and opens the OBB as a ZipResourceFile. The clipboard and memory
 * methods dereference that context. UnityFunc stores a target game object and method so that
 * CallUnity can send strings back to Unity. unZipObb copies selected asset folders out of the OBB
 * through unZip, which uses isStartWithStr to choose the entries.
 */
package com.gartatec.f1.f1plugintool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unity plugin activity exposing device info, clipboard, media and OBB helpers.
 */
@SuppressLint("NewApi")
public class F1PluginTool extends UnityPlayerActivity{
	
	/**
	 * Name of the Unity game object that CallUnity messages; it is set only by UnityFunc.
	 */
	String m_gameObjectName;
	String m_funName;
	/**
	 * Path of the form obbDir/main.<versionCode>.<package>.obb, set by Init, or by FileExist when
	 * it is still empty.
	 */
	String m_ObbPath;
	/**
	 * Base context set by Init. GetRomSpace, SetBoardText and GetBoardText dereference it, so they
	 * need Init to have run; isExists returns "" while it is null.
	 */
	private Context con = null;
    /**
     * Filled lazily from UnityPlayer.currentActivity by IsRunning, Init and FileExist.
     * ChoiceVideo, refreshAlbum and unZipObb only read it and do not fetch it.
     */
    private Activity mActivity = null;
    /**
     * Stays null when Init cannot open the OBB; FileExist then tries to open it again on each
     * call.
     */
    ZipResourceFile expansionFile = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    /**
     * Checks running service class names first and process names second, returning true on the
     * first match. is_equals picks an exact match over a substring match: with is_equals false,
     * "com.x" matches the process "com.x:remote". It returns false only after both lists are
     * scanned.
     */
    public boolean IsRunning(String packageName, boolean is_equals) {
        if (mActivity == null)
            mActivity = UnityPlayer.currentActivity;

        Log.d("Unity", "IsRunning Begin");
        ActivityManager manager = (ActivityManager)mActivity.getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many services as the platform will report.
        List<ActivityManager.RunningServiceInfo> run_list = manager.getRunningServices(Integer.MAX_VALUE);
        List<ActivityManager.RunningAppProcessInfo> processList = null;
        Log.d("Unity", "run_list " + run_list.size());
        for (int i=0; i<run_list.size(); i++) {
            ActivityManager.RunningServiceInfo service= run_list.get(i);
            if (service != null) {
                String serviceName = service.service.getClassName();
                Log.d("Unity", serviceName + ", packageName = " + packageName);
                if (is_equals ? serviceName.equals(packageName) : serviceName.contains(packageName))
                    return true;
            }           
        }
        processList = manager.getRunningAppProcesses();
        Log.d("Unity", "processList " + processList.size());
        for (int i=0; i<processList.size(); i++) {
            ActivityManager.RunningAppProcessInfo process= processList.get(i);
            if (process != null) {
                String processName = process.processName;
                Log.d("Unity", processName + ", packageName = " + packageName);
                if (is_equals ? processName.equals(packageName) : processName.contains(packageName))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Returns false only when no Unity activity exists yet. A missing or unreadable OBB is just
     * printed, and the method still returns true.
     */
    public boolean Init()
    {
        if (mActivity == null)
            mActivity = UnityPlayer.currentActivity;
    	
        if(mActivity == null)
        {
            Log.d("Unity", "mActivity == null");
            return false;
        }
        else
        {
        	con = mActivity.getBaseContext();
        	// For example, version code 12 and package com.a.b give obbDir/main.12.com.a.b.obb; if
        	// getVersionCode fails, the path uses main.0.
        	m_ObbPath = mActivity.getObbDir().getPath() + "/main."+ getVersionCode(mActivity) +"."+ mActivity.getPackageName()+".obb";
        	
			try {
				expansionFile = new ZipResourceFile(m_ObbPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
        	
            return true;        	
        }
    }
    
    /**
     * Must be called before CallUnity, otherwise UnitySendMessage receives null names.
     */
    public void UnityFunc(String gameObjectName, String funcName)
    {
    	m_gameObjectName = gameObjectName;
    	m_funName = funcName;
    }
    
    public void CallUnity(String _content)
    {
        UnityPlayer.UnitySendMessage(m_gameObjectName, m_funName, _content);
    }
    
    /**
     * Does nothing when the file is missing. From Android N on, the APK is shared through a
     * FileProvider URI with a read grant; before N, a plain file URI with a new-task flag is used.
     * setFlags replaces all flags, so each branch sets exactly one flag.
     */
    public void InstallApk(String path) {
    	
    	File pFile = new File(path);
    	if (pFile.exists())
    	{
			Intent _intent = new Intent();
			_intent.setAction(Intent.ACTION_VIEW);
			Uri _uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 
			{ 
				_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); 
				// The authority is the package name plus ".fileProvider"; FileProvider throws if
				// no provider with that authority is configured.
				_uri = FileProvider.getUriForFile(UnityPlayer.currentActivity,UnityPlayer.currentActivity.getPackageName()+".fileProvider", pFile); 
			}else
			{
				_uri = Uri.fromFile(pFile);
				_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			}
			
			_intent.setDataAndType(_uri, "application/vnd.android.package-archive");

			UnityPlayer.currentActivity.startActivity(_intent);
    	}
    }

    /**
     * The value goes to Vibrator.vibrate(long), which takes milliseconds, so 500 vibrates for half
     * a second. It uses this activity's own service lookup, not mActivity.
     */
    public void setVibrator(int sec) {
    	Vibrator vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    	vibrator.vibrate(sec);
    }
    
    public String GetMobilePhoneMode()
    {
    	return Build.MODEL;
    }
    
    public String GetCpuInfo()
    {
		return Build.HARDWARE;
    }
    
    /**
     * Returns total device RAM in bytes from MemoryInfo.totalMem; it needs con from Init.
     */
    public long GetRomSpace()
    {
        ActivityManager am = (ActivityManager)con.getSystemService(Context.ACTIVITY_SERVICE);  
        
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();  
        am.getMemoryInfo(mi);  
        return mi.totalMem;
    }
    
    /**
     * Walks every thermal zone, reading its type and then its temperature. Every zone with a
     * readable temperature overwrites the result, so the last zone read decides the value, not the
     * first CPU zone. The type text selects the scaling.
     */
    public String GetCpuTemp()
    {
    	String returnstr = "Unknow";
    	FileReader fr = null;
        BufferedReader br = null;
        try {
            // If the thermal directory is missing, listFiles returns null and the exception lands
            // in the catch, leaving "Unknow". Zones are assumed to be numbered 0 to zoneCount-1.
            int zoneCount = new File("/sys/class/thermal/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return Pattern.matches("thermal_zone[0-9]+", file.getName());
                }
            }).length;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < zoneCount; i++) {
                // Readers are reassigned for each file and closed right after one line is read;
                // the finally block only sees the last pair.
                fr = new FileReader("/sys/class/thermal/thermal_zone" + i + "/type");
                br = new BufferedReader(fr);
                String text = br.readLine();
                br.close();
                
                // keep the previous zone's type when this one can't be read
                if (text != null) {
                    sb.delete(0, sb.length());
                    sb.append(text);
                }
                
                fr = new FileReader("/sys/class/thermal/thermal_zone" + i + "/temp");
                br = new BufferedReader(fr);
                text = br.readLine();
                br.close();

                Log.d("Unity CPU",sb.toString());

                if (text != null) {
                	// Zones typed cpu report millidegrees: 45000 becomes "45.0".
                	if(sb.toString().contains("cpu"))
                	{
                		// Non-numeric text makes parseLong throw, which jumps to the catch, ends
                		// the scan and keeps the value found so far.
                		long temp = Long.parseLong(text);
                		if(temp < 0)
                			returnstr = "Unknow";
                		else
                			returnstr = (float) (temp / 1000.0) + "";
                	}
                	else if(sb.toString().contains("tsens_tz_sensor"))
                	{
                		// A reading above 100 is taken as tenths of a degree, so 452 becomes
                		// "45.2"; 45 is returned as "45". A negative reading gives "Unknow".
                		long temp = Long.parseLong(text);
                		if(temp < 0)
                			returnstr = "Unknow";
                		else if(temp > 100)
                			returnstr = (float) (temp / 10.0) + "";
                		else
                			returnstr = temp + "";
                	}
                	else if(sb.toString().contains("exynos"))
                	{
                		long temp = Long.parseLong(text);
                		if(temp < 0)
                			returnstr = "Unknow";
                		else if(temp > 100)
                			returnstr = (float) (temp / 10.0) + "";
                		else
                			returnstr = temp + "";                		
                	}
                	else
                	{
	            		// Any other zone type is scaled like cpu, from millidegrees.
	            		long temp = Long.parseLong(text);
	            		if(temp < 0)
	            			returnstr = "Unknow";
	            		else
	            			returnstr = (float) (temp / 1000.0) + "";
                	}
                }
            }
        } catch (Exception e) {
            // Any failure stops the scan, and returnstr keeps whatever the earlier zones set.
            Log.d(e.toString(), "first");
        } finally {
            // These readers may already be closed inside the loop; closing them again has no
            // effect.
            if (fr != null) {
                try {
                    fr.close();
                } catch (Exception e) {
                    Log.d(e.toString(), "second");
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    Log.d(e.toString(), "second");
                }
            }
        }
        return returnstr;
    }
	
    /**
     * From API 23 on, when write storage permission is missing, it requests both storage
     * permissions with code 200, first through a rationale dialog when the system asks for one. It
     * then starts the video picker with code 66 without waiting for the permission result. The
     * picker starts only when mActivity is set, and the result goes to that activity's
     * onActivityResult.
     */
    public void ChoiceVideo()
	{
    	final String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };  
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // runtime permissions exist from API 23 on
    		if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {  
    			// should we show an explanation    			
    			if (ActivityCompat.shouldShowRequestPermissionRationale(UnityPlayer.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {  
    				// explain to the user why we need to write the permission    				
    				AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
    				builder.setCancelable(false).setMessage("需要手机存储权限来保存游戏截图！").setNegativeButton("取消", new DialogInterface.OnClickListener() {
    					
                    		@Override
                    		public void onClick(DialogInterface dialog, int which) {
                    			Log.d("Unity", "点击取消");
                    		}
    				})
    				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
    					@Override
    					public void onClick(DialogInterface dialog, int which) {
    						// The permission request and the picker launch happen together on
    						// confirm, so the picker may open before the user answers.
    						ActivityCompat.requestPermissions(UnityPlayer.currentActivity, permissions, 200);
    						Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    						if (mActivity != null)
    						{
    							mActivity.startActivityForResult(i, 66);
    		        		}
    					}
    				}).show();
    			} else {  
    				// Can go ahead and request the permission
    				ActivityCompat.requestPermissions(UnityPlayer.currentActivity, permissions, 200);
    				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    				if (mActivity != null)
    				{
    					mActivity.startActivityForResult(i, 66);
            		}
    			}  
    		} else {
    			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    			if (mActivity != null)
    			{
    				mActivity.startActivityForResult(i, 66);
        		}
    		}

    	} else {
    		Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    		if (mActivity != null)
    		{
    			mActivity.startActivityForResult(i, 66);
    		}
    	}
	}
	/**
	 * Ignores video_filePath. It asks the media scanner to index DCIM/Camera/<video_fileName> so
	 * that gallery apps see the file. A null or empty name does nothing. It needs mActivity to be
	 * set.
	 */
	public void refreshAlbum(String video_filePath,String video_fileName) {
		if(video_fileName!= null && !video_fileName.equals("")){
			File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera", video_fileName);
			Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			scanIntent.setData(Uri.fromFile(file));
			mActivity.sendBroadcast(scanIntent);
		}
	}

	/**
	 * Scans every external video row and returns the DATA path of the first row whose display name
	 * equals videoName exactly. It returns "" when nothing matches or when con is null.
	 */
	public String isExists(String videoName){
		String filePath = "";

		if (con != null) {
			ContentResolver contentResolver = con.getContentResolver();
			Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					null, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String name = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
					String path = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
					if (name.equals(videoName)) {
						filePath = path;
						break;
					}
				}
				cursor.close();
			}
		}
		return filePath;
	}
	/**
	 * 设置剪切板内容
	 */
	public void SetBoardText(String text) {
		// Replaces the primary clip with an unlabeled plain-text clip; it needs con from Init.
		ClipboardManager cm = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData cd = ClipData.newPlainText(null, text);
		cm.setPrimaryClip(cd);
	}

	/**
	 * 获取剪切板内容
	 */
	public String GetBoardText() {
		ClipboardManager cm = (ClipboardManager) con.getSystemService(Context.CLIPBOARD_SERVICE);
		// No clip at all yields "" rather than null.
		if (!(cm.hasPrimaryClip())) {
			return "";
		} else {
			// Only the first clip item is read; an item without text, such as a URI, yields "".
			CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
			return text == null ? "" : text.toString();
		}
	}
    /**
     * Looks up "assets/<srcPath>" in the OBB: "a/b.bundle" is checked as "assets/a/b.bundle". It
     * opens the OBB lazily when Init did not, and any IOException gives false.
     */
    public boolean FileExist(String srcPath)
	{
		if (mActivity == null)  
			mActivity = UnityPlayer.currentActivity;
		boolean ret = false;
		try {
			if(TextUtils.isEmpty(m_ObbPath))
			{
				m_ObbPath = mActivity.getObbDir().getPath() + "/main."+ getVersionCode(mActivity) +"."+ mActivity.getPackageName()+".obb";
			}

            if (expansionFile == null) {
                expansionFile = new ZipResourceFile(m_ObbPath);
            }

			ret = expansionFile.isExists(String.format("assets/%s", srcPath));

		} catch (IOException e) {
		}
		return ret;
	}

	/**
	 * Returns 0 when the package info lookup fails, so callers build a main.0 OBB name in that
	 * case.
	 */
	public  int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Extracts the OBB into dstFolderPath/DataAndroid when that folder is missing, when its
	 * config_dat is missing, or when listing config_dat returns null. Otherwise it counts the data
	 * as already extracted and skips it. An empty config_dat gives an empty array, not null, so it
	 * counts as extracted.
	 */
	public void unZipObb(String dstFolderPath)
	{
		Context context = mActivity;

		if(context == null)
		{
			Log.d("test obb"," context == null");
			return;

		}

		// Built the same way as m_ObbPath in Init, but always recomputed from mActivity.
		String obbFilePath = context.getObbDir().getPath() + "/main."+ getVersionCode(mActivity) +"."+ context.getPackageName()+".obb";
		Log.d("test obb","unZipObb: srcFilePath="+obbFilePath+", dstFolderPath =  "+dstFolderPath);
		try {
			if (obbFilePath.equals("")){
				obbFilePath = getObbFilePath(context);
			}
            if (obbFilePath == null){
                Log.d("test obb"," unZipObb error : obbFilePath == null");
                return;
            }
			File obbFile = new File(obbFilePath);
			if(!obbFile.exists()){
				Log.d("test obb"," unZipObb error : !obbFile.exists()l");
				return;
			}

			// Extracted files land under DataAndroid inside the given folder.
			String dataFolderPath = dstFolderPath+"/DataAndroid";
            File dataFolder = new File(dataFolderPath);
			if (!dataFolder.exists()) {
				dataFolder.mkdirs();
				unZip(obbFile, dataFolder.getAbsolutePath());
			} else {
				String configFolderPath = dataFolderPath + "/config_dat";
				File configFolder = new File(configFolderPath);

                if (!configFolder.exists()) {
                    configFolder.mkdirs();
                    unZip(obbFile, dataFolder.getAbsolutePath());
                }
				else if (configFolder.listFiles()==null){
                    unZip(obbFile, dataFolder.getAbsolutePath());
                }
                else {
                    Log.d("test obb"," unZipObb error : outputFolder.listFiles() != null");
                }
			}

		} catch (Exception e) {
			Log.d("test obb"," unZipObb error : Exception" );
			e.printStackTrace();
		}

	}

    /**
     * Builds <external storage>/Android/obb/<package>/main.<versionCode>.<package>.obb, and
     * returns null if any lookup throws.
     */
    public String getObbFilePath(Context context){
        String obbPath = null;
        try {
            String packageName = context.getPackageName();
            Log.d("test obb"," packetName == "+packageName );
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Log.d("test obb"," absolutePath == "+absolutePath );
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            Log.d("test obb"," versionCode == "+versionCode );
            obbPath = absolutePath + "/Android/obb/" + packageName + File.separator + "main." + versionCode + "." + packageName + ".obb";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return obbPath;
    }

	/**
	 * Creates the folder with any missing parents; the result of mkdirs is ignored.
	 */
	public void createDirectoryIfNeeded(String folderPath) {
		File folder = new File(folderPath);
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
		}
	}

	/**
	 * Writes only the entries accepted by isStartWithStr, with "assets/DataAndroid" cut out of the
	 * name, so "assets/DataAndroid/jit/a.so" becomes <out>/jit/a.so. The doubled separator left by
	 * the leading slash is collapsed by File.
	 */
	public void unZip(File zipFile, String outPathString) {
		if(zipFile != null){
			Log.d("test obb","unZip " + zipFile.getName() + " to " + outPathString);
			ZipFile zf = null;
			BufferedOutputStream bos = null;
			try {
				createDirectoryIfNeeded(outPathString);
				zf = new ZipFile(zipFile);
				// The canonical root ends with a separator, so a sibling such as <out>X does not
				// pass the prefix test below.
				String outRoot = new File(outPathString).getCanonicalPath() + File.separator;
				for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements();) {
					ZipEntry entry = e.nextElement();
					String entryName = entry.getName();
					if(isStartWithStr(entryName)){
					    entryName = entryName.replace("assets/DataAndroid", "");
						// skip entries that would land outside the output folder
						if (!new File(outPathString + File.separator + entryName).getCanonicalPath().startsWith(outRoot)) {
							continue;
						}
						if (entry.isDirectory()) {
							// Directory entries end with "/", which is trimmed before the folders
							// are created.
							entryName = entryName.substring(0,entryName.length()-1);
							File folder = new File(outPathString + File.separator + entryName);
							folder.mkdirs();
						} else {
							File file = new File(outPathString + File.separator + entryName);
							createDirectoryIfNeeded(file.getParent());
							// Any existing file is kept by createNewFile and then truncated by
							// FileOutputStream, so re-extraction overwrites it.
							file.createNewFile();

							FileOutputStream out = new FileOutputStream(file);
							bos = new BufferedOutputStream(out);
							BufferedInputStream bi = new BufferedInputStream(zf.getInputStream(entry));
							// Copies the entry in 8 KB chunks until read returns -1.
							byte[] buffer = new byte[8192];
							int readcount = bi.read(buffer);
							while (readcount != -1) {
								bos.write(buffer, 0, readcount);
								readcount = bi.read(buffer);
							}
							// Each file's stream is closed after its copy; bos still refers to it,
							// so the finally block can close it if a write fails part way.
							bos.close();
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Drop the partly extracted config_dat, so that unZipObb extracts again next time.
				deleteFolder(new File(outPathString, "config_dat"));
			} finally {
				// Closing the zip file also closes the entry streams read from it.
				try {
					if (zf != null)
						zf.close();
					if (bos != null)
						bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Deletes children first, so each directory is empty when its own delete runs. A plain file
	 * has null listFiles and is simply deleted.
	 */
	private void deleteFolder(File folder) {
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteFolder(file);
			}
		}
		folder.delete();
	}

	/**
	 * Accepts only entries under the four assets/DataAndroid prefixes; null or empty names give
	 * false. The test works on string prefixes, so a name like assets/DataAndroid/jitX/... also
	 * passes.
	 */
	public boolean isStartWithStr(String szName)
	{
		if(TextUtils.isEmpty(szName))
			return false;

		return (szName.startsWith("assets/DataAndroid/config_dat")
				||szName.startsWith("assets/DataAndroid/jit")
				||szName.startsWith("assets/DataAndroid/jit64")
				||szName.startsWith("assets/DataAndroid/DataAndroid"));
	}

	/**
	 * Returns the user-visible release string, such as "10", not the API level.
	 */
	public String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}
}
